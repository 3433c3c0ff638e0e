/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served in this form:
 * holds its content; a pull down asks for a refresh, a pull up at the end for the next page
 * (autoRefresh and autoLoadMore do the same without the gesture).
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore = true;
    private boolean refreshing;
    private boolean loading;
    private float downY;

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
        return this;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    public boolean autoRefresh() {
        if (refreshing || refreshListener == null) {
            return false;
        }
        refreshing = true;
        // The listener runs at once, inside this call; the library first plays the header's pull
        // animation and calls it afterwards.
        refreshListener.onRefresh(this);
        return true;
    }

    public boolean autoLoadMore() {
        if (loading || !enableLoadMore || loadMoreListener == null) {
            return false;
        }
        loading = true;
        loadMoreListener.onLoadMore(this);
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        // Only clears the flag, so a new refresh can start at once; there is no header here to
        // hide.
        refreshing = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        return this;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_UP && getChildCount() > 0) {
            float dy = ev.getY() - downY;
            // No header is drawn while pulling; the request fires only on release, after more than
            // a quarter of the layout's height.
            if (dy > getHeight() / 4f && !getChildAt(0).canScrollVertically(-1)) {
                autoRefresh();
            } else if (-dy > getHeight() / 4f && !getChildAt(0).canScrollVertically(1)) {
                autoLoadMore();
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
