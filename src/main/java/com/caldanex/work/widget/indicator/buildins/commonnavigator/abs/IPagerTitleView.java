package com.caldanex.work.widget.indicator.buildins.commonnavigator.abs;

/** One title of the strip: told when its page is selected, left or entered. */
public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** leavePercent runs 0..1 as the page scrolls away; leftToRight gives the direction. */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
