/*
 * Shows price options as "N元" chips with one highlighted. The highlighted index is the position
 * field, which starts at 0. SelectPosition only stores a new index, so the caller must refresh the
 * adapter before the highlight moves.
 */
package com.caldanex.work.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldanex.work.R;

import java.util.List;

public class AdapterPrice  extends BaseQuickAdapter<String,BaseViewHolder>{
    private Context context;
    public AdapterPrice(Context context, int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        this.context = context;
    }
    private int position = 0;
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tvPrice,item+"元");

        // Each bind sets either the selected style or the plain style. A recycled chip therefore
        // never keeps an old highlight.
        if (position == helper.getPosition()){
            helper.setBackgroundRes(R.id.tvPrice,R.drawable.circle_jianbian_col_fef3db);
            helper.setTextColor(R.id.tvPrice,context.getResources().getColor(R.color.col_D0A78B));
        }else {
            helper.setBackgroundRes(R.id.tvPrice,R.drawable.circle_line_col_gray);
            helper.setTextColor(R.id.tvPrice,context.getResources().getColor(R.color.bleak));
        }
    }

    public void SelectPosition(int position){
        this.position = position;
    }
}
