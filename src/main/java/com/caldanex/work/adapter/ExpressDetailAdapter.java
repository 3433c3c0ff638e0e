/*
 * Renders the tracking steps of a shipment as timeline rows of time and remark. The final step
 * gets a red dot and red text, and every other step gets a gray style.
 */
package com.caldanex.work.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldanex.work.R;
import com.caldanex.work.bean.ExpressDetailBean;

import java.util.List;

public class ExpressDetailAdapter extends BaseQuickAdapter<ExpressDetailBean.Item.Child, BaseViewHolder> {
    public ExpressDetailAdapter(int layoutResId, @Nullable List<ExpressDetailBean.Item.Child> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder h, ExpressDetailBean.Item.Child child) {
        ImageView img_point = h.getView(R.id.img_point);
        TextView txt_time = h.getView(R.id.txt_time);
        TextView txt_content = h.getView(R.id.txt_content);
        txt_time.setText(child.datetime);
        txt_content.setText(child.remark);
        // Only the last adapter position gets the red style, e.g. with 4 steps only position 3.
        // Both branches set the dot and both colours, so a reused row never keeps the other style.
        if (h.getAdapterPosition() == mData.size() - 1) {
            img_point.setImageResource(R.drawable.icon_point_red);
            txt_time.setTextColor(mContext.getResources().getColor(R.color.red1));
            txt_content.setTextColor(mContext.getResources().getColor(R.color.red1));
        } else {
            img_point.setImageResource(R.drawable.icon_point_gray);
            txt_time.setTextColor(mContext.getResources().getColor(R.color.col_333));
            txt_content.setTextColor(mContext.getResources().getColor(R.color.darkgray));
        }

    }
}
