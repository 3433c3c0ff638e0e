/*
 * Lists influence records, one per row. Each row shows an icon chosen by the adapter-wide type,
 * the action label, the creation time and the signed effect amount.
 */
package com.caldanex.work.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldanex.work.R;
import com.caldanex.work.bean.YXliBean;

import java.util.List;

public class AdapterYingxl extends BaseQuickAdapter<YXliBean.DataBean.ListBean, BaseViewHolder> {
    private Context context;
    /**
     * Fixed for the whole list at construction. 1, 2 and 3 each pick an icon, and any other value
     * sets none, leaving civHead as the layout or an earlier bind set it.
     */
    private int type;

    public AdapterYingxl(Context context, int layoutResId, @Nullable List<YXliBean.DataBean.ListBean> data, int type) {
        super(layoutResId, data);
        this.context = context;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, YXliBean.DataBean.ListBean item) {
        switch (type) {
            case 1:
                helper.setImageResource(R.id.civHead, R.mipmap.icon_yxl1);
                break;
            case 2:
                helper.setImageResource(R.id.civHead, R.mipmap.icon_yxl2);
                break;
            case 3:
                helper.setImageResource(R.id.civHead, R.mipmap.icon_yxl3);
                break;
        }
        helper.setText(R.id.tvTitle, item.getAction_zh());
        helper.setText(R.id.tvTime, item.getCreate_time());
        // Sign and amount are concatenated as text, e.g. "+" and "5" give "+5".
        helper.setText(R.id.tvEfect, item.getAction_symbol() + item.getEffect());
    }
}
