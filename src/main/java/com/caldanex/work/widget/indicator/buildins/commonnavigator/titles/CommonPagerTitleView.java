/*
 * A title whose look is defined by an inflated layout and a listener. Each of the four strip
 * events is passed straight to the listener, or dropped when there is none. getContentBounds gives
 * CommonNavigator the rectangle of the layout inside the title, which LinePagerIndicator uses in
 * MODE_WRAP_CONTENT.
 */
package com.caldanex.work.widget.indicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.caldanex.work.widget.indicator.buildins.commonnavigator.abs.IPagerTitleView;

/** A title made of any layout; what it shows when selected is up to its listener. */
public class CommonPagerTitleView extends FrameLayout implements IPagerTitleView {
    public interface OnPagerTitleChangeListener {
        void onSelected(int index, int totalCount);

        void onDeselected(int index, int totalCount);

        void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

        void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
    }

    private OnPagerTitleChangeListener listener;

    public CommonPagerTitleView(Context context) {
        super(context);
    }

    /** Shows the layout, centred, as this title's content. */
    public void setContentView(int layoutId) {
        // Inflating with this view as parent but without attaching lets the root's attributes be
        // resolved against FrameLayout; the centred wrap-content params below then replace its
        // own.
        View content = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        // Keeps a single child, so getContentBounds can take child 0 as the content.
        removeAllViews();
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        addView(content, lp);
    }

    public void setOnPagerTitleChangeListener(OnPagerTitleChangeListener listener) {
        this.listener = listener;
    }

    /** The content's bounds within this title (the whole title when it has no content). */
    public Rect getContentBounds() {
        // With no content the whole title counts as content, so a WRAP_CONTENT line spans the full
        // title.
        if (getChildCount() == 0) {
            return new Rect(0, 0, getWidth(), getHeight());
        }
        View c = getChildAt(0);
        // These bounds are relative to this title; CommonNavigator.onLayout shifts them by the
        // title's position.
        return new Rect(c.getLeft(), c.getTop(), c.getRight(), c.getBottom());
    }

    @Override
    public void onSelected(int index, int totalCount) {
        // Without a listener the event is dropped and the title's look does not change.
        if (listener != null) {
            listener.onSelected(index, totalCount);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        if (listener != null) {
            listener.onDeselected(index, totalCount);
        }
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        if (listener != null) {
            listener.onLeave(index, totalCount, leavePercent, leftToRight);
        }
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        if (listener != null) {
            listener.onEnter(index, totalCount, enterPercent, leftToRight);
        }
    }
}
