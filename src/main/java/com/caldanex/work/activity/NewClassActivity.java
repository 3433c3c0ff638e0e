/*
 * Beginner lessons screen. It binds a header, a back button, a title and a RecyclerView inside a
 * SmartRefreshLayout, and sets the title text.
 */
package com.caldanex.work.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.caldanex.work.R;
import com.caldanex.work.base.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/** Beginner lessons. */
public class NewClassActivity extends BaseActivity {
    @BindView(R.id.bg_head)
    LinearLayout bg_head;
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
        setContentView(R.layout.activity_new_class);
        ButterKnife.bind(this);
        tvTitle.setText("新手课堂");
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }

    /**
     * Takes no arguments and just finishes the activity.
     */
    public void onViewClicked() {
        finish();
    }
}
