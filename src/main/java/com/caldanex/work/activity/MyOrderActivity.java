/*
 * Builds a tabbed pager holding two order lists. Both pages are added to a FragmentInfoAdapter,
 * and the TabLayout takes its labels from that adapter once it is linked to the ViewPager. The
 * back button finishes the screen.
 */
package com.caldanex.work.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.caldanex.work.R;
import com.caldanex.work.adapter.FragmentInfoAdapter;
import com.caldanex.work.base.BaseActivity;
import com.caldanex.work.fragments.MyDDOrderFragment;

/** My bean orders: the two MyDDOrderFragment pages, type 0 in progress and type 1 done. */
public class MyOrderActivity extends BaseActivity {
    private TextView tvLeft;
    private TextView tvTitle;
    private TabLayout tabTitle;
    private ViewPager vpView;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_my_order);
        tvLeft = (TextView) findViewById(R.id.tv_left);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tabTitle = (TabLayout) findViewById(R.id.tabTitle);
        vpView = (ViewPager) findViewById(R.id.vpView);
        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("我的订单");
    }

    @Override
    protected void initData() {
        FragmentInfoAdapter adapter = new FragmentInfoAdapter(getSupportFragmentManager());
        // The order of the addFragment calls sets the page and tab order: the first one added is
        // leftmost and shown first.
        adapter.addFragment(new MyDDOrderFragment().newInstance(0), "进行中");
        adapter.addFragment(new MyDDOrderFragment().newInstance(1), "已完成");
        vpView.setAdapter(adapter);
        // Must run after setAdapter, because setupWithViewPager builds the tabs from the adapter's
        // page titles.
        tabTitle.setupWithViewPager(vpView);
        tabTitle.setSelectedTabIndicatorColor(getResources().getColor(R.color.red));
    }

    @Override
    protected void initListener() {
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
