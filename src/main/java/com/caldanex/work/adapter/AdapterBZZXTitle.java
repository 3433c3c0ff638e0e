/*
 * Renders a row of tab-like titles with one highlighted. selectItem only stores the index, so
 * callers refresh the adapter afterwards to repaint.
 */
package com.caldanex.work.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldanex.work.R;

import java.util.List;

public class AdapterBZZXTitle extends BaseQuickAdapter<String,BaseViewHolder> {
    private Context context;
    /**
     * Defaults to 0, so the first title is highlighted before any selection is made.
     */
    public int position = 0;
    public AdapterBZZXTitle(Context context, int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tvTitle,item);
        // The selected title gets the red rounded background with white text, and the rest get a
        // gray outline with the bleak color.
        if (position==helper.getPosition()){
            helper.setBackgroundRes(R.id.tvTitle,R.drawable.circle_red_30);
            helper.setTextColor(R.id.tvTitle,mContext.getResources().getColor(R.color.white));
        }else {
            helper.setBackgroundRes(R.id.tvTitle,R.drawable.circle_line_gray_30);
            helper.setTextColor(R.id.tvTitle,mContext.getResources().getColor(R.color.bleak));
        }
    }
    public void selectItem(int position) {
        this.position = position;
    }

}
