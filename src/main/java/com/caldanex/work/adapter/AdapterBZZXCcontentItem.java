/*
 * Renders a collapsible list of title and content rows in which only the row at the chosen
 * position can be open. selectItem only records that position, so the caller must refresh the
 * adapter before anything changes on screen.
 */
package com.caldanex.work.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldanex.work.R;
import com.caldanex.work.bean.BzzxContentList;

import java.util.List;

public class AdapterBZZXCcontentItem extends BaseQuickAdapter<BzzxContentList,BaseViewHolder> {
    private Context context;
    /**
     * -1 matches no adapter position, so every row starts collapsed.
     */
    public int position = -1;

    public AdapterBZZXCcontentItem(Context context, int layoutResId, @Nullable List<BzzxContentList> data) {
        super(layoutResId, data);
        this.context = context;
    }
    @Override
    protected void convert(BaseViewHolder helper, BzzxContentList item) {
        helper.setText(R.id.tvTitle,item.getTitle());
        helper.setText(R.id.tvContent,item.getContent());
        // On the selected row the open state flips each time it is bound: an open row hides its
        // content and shows the right arrow, and a closed one shows its content with the down
        // arrow.
        if (position == helper.getAdapterPosition()) {
            if (item.isSelect()){
                helper.setGone(R.id.tvContent,false);
                helper.setImageResource(R.id.ivR,R.mipmap.icon_right_1);
                item.setSelect(false);
            }else {
                helper.setGone(R.id.tvContent,true);
                helper.setImageResource(R.id.ivR,R.mipmap.icon_down_1);
                item.setSelect(true);
            }
        }else {
            // Every other row is forced closed and its select flag cleared, which keeps at most
            // one row open.
            helper.setGone(R.id.tvContent,false);
            helper.setImageResource(R.id.ivR,R.mipmap.icon_right_1);
            item.setSelect(false);
        }
    }

    public void selectItem(int position) {
        this.position = position;
    }
}
