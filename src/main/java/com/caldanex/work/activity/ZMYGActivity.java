/*
 * Depends on BaseActivity calling initUI, initData and initListener in that order, so the views
 * found in initUI exist before the adapter and listeners use them. Tab clicks and swipes both go
 * through vPager: a click only sets the current item, and the page-change listener recolours the
 * tabs and, on page 1, asks the adapter to rebuild its type-1 page.
 */
package com.caldanex.work.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.caldanex.work.R;
import com.caldanex.work.base.BaseActivity;
import com.caldanex.work.fragments.EmployerFragment;

/**
 * 招募员工: two EmployerFragment pages, the staff that can be hired (page 0) and the staff the user
 * owns (page 1). EmployerFragment turns vPager to page 1 after a hire; the owned page is made anew
 * each time it is selected, so it shows the hire.
 */
public class ZMYGActivity extends BaseActivity {
    /**
     * Static and assigned in initUI, so it refers to the pager of whichever ZMYGActivity instance
     * ran initUI most recently.
     */
    public static ViewPager vPager;
    private TextView tvTab1, tvTab2;
    private FragmentStatePagerAdapter pagerAdapter;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_zmyg);
        findViewById(R.id.tv_left).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.tv_title)).setText("招募员工");
        tvTab1 = (TextView) findViewById(R.id.tvTab1);
        tvTab2 = (TextView) findViewById(R.id.tvTab2);
        vPager = (ViewPager) findViewById(R.id.vPager);
    }

    @Override
    protected void initData() {
        pagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The position is passed on as the fragment's type; getItemPosition below reads
                // the "type" argument, so newInstance must put it in the fragment's arguments or
                // getArguments() is null there.
                return new EmployerFragment().newInstance(position);
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public int getItemPosition(Object object) {
                Fragment fragment = (Fragment) object;
                // POSITION_NONE makes FragmentStatePagerAdapter destroy and recreate that fragment
                // on notifyDataSetChanged; type-0 fragments answer POSITION_UNCHANGED and keep
                // their instance.
                return fragment.getArguments().getInt("type") == 1 ? POSITION_NONE : POSITION_UNCHANGED;
            }
        };
        vPager.setAdapter(pagerAdapter);
        // The page-change listener is only attached in initListener, so the starting colours for
        // page 0 are set here.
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
        tvTab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vPager.setCurrentItem(0);
            }
        });
        tvTab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vPager.setCurrentItem(1);
            }
        });
        vPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
                if (position == 1) {
                    // ViewPager calls onPageSelected only when the item actually changes, so
                    // setting page 1 while already on it rebuilds nothing.
                    pagerAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Red marks the tab whose index equals position and the other gets bleak; for example position
     * 1 gives tvTab1 bleak and tvTab2 red, and any position other than 0 or 1 leaves both bleak.
     */
    private void selectTab(int position) {
        tvTab1.setTextColor(getResources().getColor(position == 0 ? R.color.red : R.color.bleak));
        tvTab2.setTextColor(getResources().getColor(position == 1 ? R.color.red : R.color.bleak));
    }
}
