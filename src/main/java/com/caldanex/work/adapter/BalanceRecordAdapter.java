package com.caldanex.work.adapter;

import android.content.Context;

import com.caldanex.work.R;
import com.caldanex.work.bean.BalanceRecordListBean;
import com.caldanex.work.utils.DateUtils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

/**
 * Balance history rows for an AbsListView.
 */
public class BalanceRecordAdapter extends CommonAdapter<BalanceRecordListBean.BalanceRecordListChildBean> {
    public BalanceRecordAdapter(Context context, int layoutId, List<BalanceRecordListBean.BalanceRecordListChildBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, BalanceRecordListBean.BalanceRecordListChildBean d, int position) {
        holder.setText(R.id.tv_one, d.getAction_zh());
        holder.setText(R.id.tv_two, "");
        holder.setText(R.id.tv_three, "");
        holder.setText(R.id.tv_four, "");
        // Recharge and withdrawal rows show only the action label (the three fields stay empty,
        // also in a reused row). Every other action also fills amount, time and balance, e.g.
        // "-" and "10" give "-10元". getAction must be non-null for the string switch.
        switch (d.getAction()) {
            case "recharge": //充值
                break;
            case "draw"://提现
                break;
            default:
                holder.setText(R.id.tv_two, d.getAction_symbol()+ d.getMoney()+"元");
                holder.setText(R.id.tv_three, DateUtils.format_yyyy_MMstr(d.getPay_time()));
                holder.setText(R.id.tv_four, "余额："+ d.getAll_money());
                break;
        }

    }

}
