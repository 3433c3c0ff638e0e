/*
 * Binds one bean-record row: the action_zh text, the creation time and the signed amount, coloured
 * according to its sign.
 */
package com.caldanex.work.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldanex.work.R;
import com.caldanex.work.bean.BeansRecord;

import java.util.List;

public class AdapterDDDetail extends BaseQuickAdapter<BeansRecord.DataBean.ListBean, BaseViewHolder> {
    private Context context;
    public AdapterDDDetail(Context context, int layoutResId, @Nullable List<BeansRecord.DataBean.ListBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final BeansRecord.DataBean.ListBean item) {
        helper.setText(R.id.tvTitle,item.getAction_zh());
        helper.setText(R.id.tvTime,item.getCreate_time());
        // The amount is action_symbol followed by beans, e.g. "+" and "20" give "+20".
        helper.setText(R.id.tvBeans,item.getAction_symbol()+item.getBeans());

        // Only the exact symbol "+" gets R.color.red, and any other symbol, including "-", gets
        // R.color.bleak; the symbol must be non-null.
        if (item.getAction_symbol().equals("+")) {
            helper.setTextColor(R.id.tvBeans, mContext.getResources().getColor(R.color.red));
        } else {
            helper.setTextColor(R.id.tvBeans, mContext.getResources().getColor(R.color.bleak));
        }
    }
}
