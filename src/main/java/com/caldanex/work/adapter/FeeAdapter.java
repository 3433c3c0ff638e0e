/*
 * Lists fee options, each with a title and a checkbox that mirrors the item's checked flag. The
 * last row gets its own background image so the list ends differently from the rows above it.
 */
package com.caldanex.work.adapter;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.caldanex.work.R;
import com.caldanex.work.bean.FeeBean;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class FeeAdapter extends CommonAdapter<FeeBean.FeesBean> {
    public FeeAdapter(Context context, int layoutId, List<FeeBean.FeesBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, FeeBean.FeesBean d, int position) {
        holder.setText(R.id.tv_title, d.title);


        LinearLayout ll_head = holder.getView(R.id.ll_head);

        // Only the final row matches size minus 1, e.g. with three fees, position 2 uses
        // icon_gray_fee3.
        if (mDatas.size() - 1 == position) {
            ll_head.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_gray_fee3));
        } else {
            ll_head.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_gray_fee));
        }

        CheckBox rb_one = holder.getView(R.id.rb_one);
        // Set in both branches so a recycled row never keeps the previous item's checked state.
        if (mDatas.get(position).isChecked()) {
            rb_one.setChecked(true);
        } else {
            rb_one.setChecked(false);
        }
    }

}
