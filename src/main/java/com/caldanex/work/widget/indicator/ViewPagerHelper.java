/*
 * Adds a page-change listener to the ViewPager that passes each swipe, selection and scroll-state
 * change on to the indicator.
 */
package com.caldanex.work.widget.indicator;

import android.support.v4.view.ViewPager;

/** Keeps a MagicIndicator in step with a ViewPager's swipes and page changes. */
public class ViewPagerHelper {
    public static void bind(final MagicIndicator magicIndicator, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
        // Reports the pager's current page once, so the indicator shows the selection before any
        // swipe. Each call to bind adds one more listener.
        magicIndicator.onPageSelected(viewPager.getCurrentItem());
    }
}
