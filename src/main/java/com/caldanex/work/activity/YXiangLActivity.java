/*
 * Shows three YingXLFragment pages in a ViewPager under three tab labels, with the selected tab in
 * red and the others in bleak. Each page receives its position as the "type" argument. A tab tap
 * moves the pager, and any page change, by tap or by swipe, recolors the tabs through
 * onPageSelected. The three total views are public so the pages can set them.
 */
package com.caldanex.work.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.caldanex.work.R;
import com.caldanex.work.base.BaseActivity;
import com.caldanex.work.fragments.YingXLFragment;

/**
 * 影响力: the influence totals on top (filled by the YingXLFragment pages through the static
 * context) and three pages of records: red packets (type 0), invites (1) and interaction (2).
 */
public class YXiangLActivity extends BaseActivity {
    /**
     * Reassigned to the newest instance each time initUI runs.
     */
    public static YXiangLActivity context;
    public TextView tvAll, tvToday, tvMonth;
    private ViewPager vPager;
    private TextView[] tabs;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_yxiangl);
        context = this;
        findViewById(R.id.tv_left).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.tv_title)).setText("我的影响力");
        tvAll = (TextView) findViewById(R.id.tvAll);
        tvToday = (TextView) findViewById(R.id.tvToday);
        tvMonth = (TextView) findViewById(R.id.tvMonth);
        vPager = (ViewPager) findViewById(R.id.vPager);
        tabs = new TextView[]{(TextView) findViewById(R.id.tvTab1), (TextView) findViewById(R.id.tvTab2), (TextView) findViewById(R.id.tvTab3)};
    }

    @Override
    protected void initData() {
        // A limit of 2 keeps all three pages alive, so each fragment is created early and can fill
        // the totals without waiting for a swipe.
        vPager.setOffscreenPageLimit(2);
        vPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls getItem only when it holds no fragment for that
                // position, so these arguments are set once per page.
                Bundle args = new Bundle();
                args.putInt("type", position);
                YingXLFragment fragment = new YingXLFragment();
                fragment.setArguments(args);
                return fragment;
            }

            @Override
            public int getCount() {
                // Must equal tabs.length for every page to have a tab to color.
                return 3;
            }
        });
        // The first tab is colored directly because the page-change listener is not attached until
        // initListener, and setting the adapter selects page 0 without firing it.
        selectTab(0);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        for (int i = 0; i < tabs.length; i++) {
            // Copied into a final local so each listener keeps its own index.
            final int position = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    vPager.setCurrentItem(position);
                }
            });
        }
        vPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
    }

    /**
     * Recolors every tab, so only the one at position is red. A position outside 0 to 2 leaves all
     * three bleak.
     */
    private void selectTab(int position) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(getResources().getColor(i == position ? R.color.red : R.color.bleak));
        }
    }
}
