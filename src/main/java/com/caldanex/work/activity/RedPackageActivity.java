/*
 * Shows two tabbed pages of FragmentRedPackage in a ViewPager, with the pages built with the
 * arguments 0 and 1. initUI sets the layout and binds the tab bar and pager. initData fills the
 * pager, links the tabs to it, colours and thickens the selected-tab underline, and then narrows
 * each tab to its text width with fixed side margins.
 */
package com.caldanex.work.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldanex.work.R;
import com.caldanex.work.adapter.FragmentInfoAdapter;
import com.caldanex.work.base.BaseActivity;
import com.caldanex.work.fragments.FragmentRedPackage;

import java.lang.reflect.Field;

public class RedPackageActivity extends BaseActivity {


    @BindView(R.id.tabTitle)
    TabLayout tabTitle;
    @BindView(R.id.vpView)
    ViewPager vpView;


    @Override
    protected void initUI() {
        setContentView(R.layout.activity_red_package);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        //设置ViewPager
        setupViewPager();

        //设置下划线颜色
        tabTitle.setupWithViewPager(vpView);
        // The tabs are created from the pager's adapter, so setupViewPager has to run before this
        // link is made.
        tabTitle.setSelectedTabIndicatorColor(getResources().getColor(R.color.red));
        // The height value is in pixels, not dp.
        tabTitle.setSelectedTabIndicatorHeight(10);
        setTabWidth(tabTitle, 40);
    }

    @Override
    protected void initListener() {

    }


    /**
     * The click set is empty, so this handler is never attached to a view.
     */
    @OnClick({})
    public void onViewClicked(View view) {
        switch (view.getId()) {
        }
    }


    /**
     * 设置ViewPager
     */
    private void setupViewPager() {
        FragmentInfoAdapter adapter = new FragmentInfoAdapter(getSupportFragmentManager());
        // Page 0 lists the red packets received and page 1 those sent, going by the tab titles.
        adapter.addFragment(new FragmentRedPackage().newInstance(0), "抢到的红包");
        adapter.addFragment(new FragmentRedPackage().newInstance(1), "我发的红包");
        vpView.setAdapter(adapter);
    }

    /**
     * 设置tab的间距
     */
    public static void setTabWidth(final TabLayout tabLayout, final int padding) {
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //拿到tabLayout的第一个子View（tab容器）
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);
                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);
                        //拿到tabView的mTextView属性
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        mTextViewField.setAccessible(true);
                        TextView mTextView = (TextView) mTextViewField.get(tabView);
                        tabView.setPadding(0, 0, 0, 0);
                        //获取文字的宽度
                        int width = mTextView.getWidth();
                        if (width == 0) {
                            // A width of 0 means the text has not been laid out yet. measure(0, 0)
                            // asks for an unconstrained measurement, which gives the text's
                            // natural width.
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }
                        //设置tab左右间距
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        params.width = width;
                        params.leftMargin = padding;
                        params.rightMargin = padding;
                        tabView.setLayoutParams(params);
                        tabView.invalidate();
                    }

                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
