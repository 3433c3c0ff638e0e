package com.caldanex.work.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/** The scroll view the detail and mine screens bind as fix_scol. */
public class MyScrollView extends ScrollView {
    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
