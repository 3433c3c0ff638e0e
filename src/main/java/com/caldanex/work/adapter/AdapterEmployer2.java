/*
 * Binds one owned staff row: its title, and its expiration date after the fixed label "到期时间：".
 */
package com.caldanex.work.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldanex.work.R;
import com.caldanex.work.bean.StaffBean2;

import java.util.List;

public class AdapterEmployer2 extends BaseQuickAdapter<StaffBean2.DataBean.ListBean, BaseViewHolder> {
    private Context context;
    public AdapterEmployer2(Context context, int layoutResId, @Nullable List<StaffBean2.DataBean.ListBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final StaffBean2.DataBean.ListBean item) {
        helper.setText(R.id.tvTitle,item.getTitle());
        // The date is shown as the bean returns it, with no formatting; a null value appears as
        // "null" through string concatenation.
        helper.setText(R.id.tvTime,"到期时间："+item.getExpiration_date());
    }
}
