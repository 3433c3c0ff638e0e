/*
 * Stand-in for ParallaxBackLayout's ParallaxHelper (com.github.anzewei.parallaxbacklayout), not
 * served in the form the code uses: hands out each activity's swipe-back layout, made on first
 * ask by wrapping the activity's window content (so nothing needs registering in the Application).
 */
package com.github.anzewei.parallaxbacklayout;

import android.app.Activity;

import java.util.Map;
import java.util.WeakHashMap;

public class ParallaxHelper {
    private static final ParallaxHelper INSTANCE = new ParallaxHelper();
    private final Map<Activity, ParallaxBackLayout> layouts = new WeakHashMap<>();

    public static ParallaxHelper getInstance() {
        return INSTANCE;
    }

    public ParallaxBackLayout getParallaxBackLayout(Activity activity) {
        ParallaxBackLayout layout = layouts.get(activity);
        if (layout == null) {
            layout = new ParallaxBackLayout(activity);
            layouts.put(activity, layout);
        }
        return layout;
    }
}
