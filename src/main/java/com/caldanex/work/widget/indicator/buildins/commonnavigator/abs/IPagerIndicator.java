package com.caldanex.work.widget.indicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

/** The mark under the selected title. */
public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Each title's bounds, and the bounds of its content, in the strip's coordinates. */
    void onPositionDataProvide(List<Rect> titleBounds, List<Rect> contentBounds);
}
