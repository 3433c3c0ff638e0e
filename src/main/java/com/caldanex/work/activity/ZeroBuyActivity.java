/*
 * Lays out a titled screen whose views ButterKnife binds; initData and initListener are empty, so
 * the list and refresh layout get no adapter or handlers here.
 */
package com.caldanex.work.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.caldanex.work.R;
import com.caldanex.work.base.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/** Zero-price goods. */
public class ZeroBuyActivity extends BaseActivity {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_zero_buy);
        // Must follow setContentView: the bound views are looked up in the inflated layout, which
        // does not exist before it.
        ButterKnife.bind(this);
        tvTitle.setText("0元购");
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }

    public void onViewClicked() {
        finish();
    }
}
