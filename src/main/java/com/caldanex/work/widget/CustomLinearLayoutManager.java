package com.caldanex.work.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/** The layout manager type PersonPageActivity declares for its list. */
public class CustomLinearLayoutManager extends LinearLayoutManager {
    public CustomLinearLayoutManager(Context context) {
        super(context);
    }
}
