/*
 * Binds balance records: action description, time, and a signed amount built from the action
 * symbol and the money value. Credits show in red and everything else in the bleak color.
 */
package com.caldanex.work.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldanex.work.R;
import com.caldanex.work.bean.BalanceRecordBean;

import java.util.List;

public class AdapterRedPackge extends BaseQuickAdapter<BalanceRecordBean.DataBean.ListBean, BaseViewHolder> {
    private Context context;

    public AdapterRedPackge(Context context, int layoutResId, @Nullable List<BalanceRecordBean.DataBean.ListBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BalanceRecordBean.DataBean.ListBean item) {
        helper.setText(R.id.tvTitle, item.getAction_zh());
        helper.setText(R.id.tvTime, item.getCreate_time());
        // For example, symbol "+" and money "5.00" display "+5.00". A null money value would print
        // as "null".
        helper.setText(R.id.tvMoney, item.getAction_symbol() + item.getMoney());
        // getAction_symbol must be non-null. Only an exact "+" gets red; "-" or any other symbol
        // gets bleak.
        if (item.getAction_symbol().equals("+")) {
            helper.setTextColor(R.id.tvMoney, mContext.getResources().getColor(R.color.red));
        } else {
            helper.setTextColor(R.id.tvMoney, mContext.getResources().getColor(R.color.bleak));
        }
    }
}
