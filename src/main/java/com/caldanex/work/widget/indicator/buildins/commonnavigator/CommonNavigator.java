/*
 * Builds a horizontally scrolling strip of title views from the adapter, with the adapter's
 * indicator drawn underneath them. Page events come in from MagicIndicator. onPageScrolled moves
 * the indicator and tells the two neighbouring titles how far the swipe has gone. onPageSelected
 * updates the selection state of every title and scrolls the chosen title to the centre. After
 * each layout, onLayout passes every title's bounds to the indicator. The scroll state recorded by
 * onPageScrollStateChanged decides whether the selection code places the indicator itself or
 * leaves that to the swipe.
 */
package com.caldanex.work.widget.indicator.buildins.commonnavigator;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.caldanex.work.widget.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.caldanex.work.widget.indicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.caldanex.work.widget.indicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.caldanex.work.widget.indicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * A scrollable row of titles from a CommonNavigatorAdapter with its indicator drawn under them.
 * It marks the selected title, tells the two titles a swipe runs between how far it has gone,
 * and keeps the selected title in view.
 */
public class CommonNavigator extends FrameLayout {
    private CommonNavigatorAdapter adapter;
    private boolean skimOver;
    private HorizontalScrollView scrollView;
    private LinearLayout titleContainer;
    private IPagerIndicator indicator;
    private final List<IPagerTitleView> titles = new ArrayList<>();
    /**
     * -1 means no page is selected yet; init resets it to -1, and onLayout skips placing the
     * indicator until a page is selected.
     */
    private int currentIndex = -1;
    /**
     * Updated by onPageScrollStateChanged; onLayout and onPageSelected read it to decide whether
     * to move the indicator themselves.
     */
    private int scrollState = ViewPager.SCROLL_STATE_IDLE;

    public CommonNavigator(Context context) {
        super(context);
    }

    /**
     * On a jump over several pages, the titles passed over are neither entered nor left when set;
     * when not set, each of them is entered and left in turn.
     */
    public void setSkimOver(boolean skimOver) {
        this.skimOver = skimOver;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        // Rebuilds right away only if init has already run, that is, once MagicIndicator has
        // attached this navigator; otherwise the attach will build it.
        if (scrollView != null) {
            init();
        }
    }

    /** Builds the titles and the indicator; MagicIndicator calls it when it takes this navigator. */
    public void onAttachToMagicIndicator() {
        init();
    }

    private void init() {
        // Throws away the old views, the title list and the selection, so a rebuild always starts
        // from the new adapter's count.
        removeAllViews();
        titles.clear();
        currentIndex = -1;
        scrollView = new HorizontalScrollView(getContext());
        scrollView.setHorizontalScrollBarEnabled(false);
        // fillViewport stretches the content to the width of the strip when the titles together
        // are narrower than it.
        scrollView.setFillViewport(true);
        FrameLayout content = new FrameLayout(getContext());
        titleContainer = new LinearLayout(getContext());
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        indicator = adapter == null ? null : adapter.getIndicator(getContext());
        // The indicator is added before the titles, so FrameLayout draws it underneath them.
        if (indicator instanceof View) {
            content.addView((View) indicator, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        content.addView(titleContainer, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        scrollView.addView(content, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(scrollView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = adapter.getTitleView(getContext(), i);
            titles.add(title);
            if (title instanceof View) {
                titleContainer.addView((View) title, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Does nothing before init, or when the adapter supplied no indicator.
        if (indicator == null || titleContainer == null) {
            return;
        }
        List<Rect> bounds = new ArrayList<>();
        List<Rect> contents = new ArrayList<>();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View v = titleContainer.getChildAt(i);
            Rect b = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
            Rect c = new Rect(b);
            // The content's bounds come relative to the title, so they are moved into container
            // coordinates. For example, content at left 10 in a title whose left is 100 ends up at
            // left 110.
            if (v instanceof CommonPagerTitleView) {
                c = ((CommonPagerTitleView) v).getContentBounds();
                c.offset(v.getLeft(), v.getTop());
            }
            bounds.add(b);
            contents.add(c);
        }
        indicator.onPositionDataProvide(bounds, contents);
        // Title positions may have just changed, so while no swipe is running the indicator and
        // the scroll position are set again for the current page.
        if (scrollState == ViewPager.SCROLL_STATE_IDLE && currentIndex >= 0) {
            indicator.onPageScrolled(currentIndex, 0, 0);
            scrollToTitle(currentIndex);
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        int n = titles.size();
        // An offset above 0 means the swipe is between position and position + 1. For example,
        // position 1 with offset 0.3 leaves title 1 by 0.3 and enters title 2 by 0.3. At the last
        // page there is no next title, so the titles get no call.
        if (positionOffset > 0 && position + 1 < n) {
            titles.get(position).onLeave(position, n, positionOffset, true);
            titles.get(position + 1).onEnter(position + 1, n, positionOffset, true);
        }
    }

    public void onPageSelected(int position) {
        int n = titles.size();
        if (position < 0 || position >= n) {
            return;
        }
        int old = currentIndex;
        currentIndex = position;
        // On a jump of more than one page, for example from 1 to 4, titles 2 and 3 are each
        // entered and then left at 1, in the direction of travel. Nothing is sent when there was
        // no earlier selection.
        if (!skimOver && old >= 0 && Math.abs(position - old) > 1) {
            int step = position > old ? 1 : -1;
            for (int i = old + step; i != position; i += step) {
                titles.get(i).onEnter(i, n, 1f, step > 0);
                titles.get(i).onLeave(i, n, 1f, step > 0);
            }
        }
        // Every title is told its state, so the title that was selected before gets its
        // onDeselected.
        for (int i = 0; i < n; i++) {
            if (i == position) {
                titles.get(i).onSelected(i, n);
            } else {
                titles.get(i).onDeselected(i, n);
            }
        }
        if (indicator != null) {
            indicator.onPageSelected(position);
            // During a swipe, onPageScrolled already moves the indicator. When idle, as with
            // bind's first call or a page change without scrolling, the indicator is placed here.
            if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
                indicator.onPageScrolled(position, 0, 0);
            }
        }
        scrollToTitle(position);
    }

    public void onPageScrollStateChanged(int state) {
        scrollState = state;
        if (indicator != null) {
            indicator.onPageScrollStateChanged(state);
        }
    }

    private void scrollToTitle(int index) {
        // Title views that are not Views are never added to the container, so an index can be past
        // its last child; the method then returns without scrolling.
        if (scrollView == null || index >= titleContainer.getChildCount()) {
            return;
        }
        View v = titleContainer.getChildAt(index);
        // Centres the title in the strip: a title with left 300 and width 100 in a 400-wide strip
        // gives 300 + 50 - 200 = 150. A negative result is clamped to 0.
        int x = v.getLeft() + v.getWidth() / 2 - scrollView.getWidth() / 2;
        scrollView.smoothScrollTo(Math.max(0, x), 0);
    }
}
