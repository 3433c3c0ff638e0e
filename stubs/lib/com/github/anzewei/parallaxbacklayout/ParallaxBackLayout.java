/*
 * Stand-in for ParallaxBackLayout (com.github.anzewei.parallaxbacklayout), not served in the form
 * the code uses: wraps an activity's window content; while the gesture is enabled, a drag from the
 * left edge over a third of the width finishes the activity (no parallax animation).
 */
package com.github.anzewei.parallaxbacklayout;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class ParallaxBackLayout extends FrameLayout {
    private final Activity activity;
    private final int edge;
    private final int slop;
    private boolean enableGesture = true;
    private boolean tracking;
    private float downX;
    private float downY;

    ParallaxBackLayout(Activity activity) {
        super(activity);
        this.activity = activity;
        edge = (int) (20 * activity.getResources().getDisplayMetrics().density);
        slop = ViewConfiguration.get(activity).getScaledTouchSlop();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View content = decor.getChildAt(0);
        if (content != null) {
            decor.removeView(content);
            addView(content);
        }
        decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setEnableGesture(boolean enable) {
        enableGesture = enable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!enableGesture) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                tracking = downX <= edge;
                return false;
            case MotionEvent.ACTION_MOVE:
                return tracking && ev.getX() - downX > slop && Math.abs(ev.getX() - downX) > Math.abs(ev.getY() - downY);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!enableGesture || !tracking) {
            return super.onTouchEvent(ev);
        }
        // The content stays in place during the drag, unlike the library, where it follows the
        // finger; only the release is acted on.
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            tracking = false;
            if (ev.getX() - downX > getWidth() / 3f) {
                activity.finish();
            }
        }
        return true;
    }
}
