package com.caldanex.work.reddetail;

import android.os.Looper;
import android.view.View;

import com.caldanex.work.AppTest;
import com.caldanex.work.server.Store;

import java.util.HashMap;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/** What the red packet tests share: packets and draws in the stand-in, a laid-out window, taps. */
public abstract class RedBase extends AppTest {
    static Map<String, Object> packet(Store db, String publisher, String content, String status) {
        Map<String, Object> r = new HashMap<>();
        r.put("user_id", publisher);
        r.put("content", content);
        r.put("img", "");
        r.put("num", "10");
        r.put("count", "0");
        r.put("pay_price", "20.00");
        r.put("title", "");
        r.put("link", "");
        r.put("status", status);
        r.put("add_time", "2026-12-01 10:00:00");
        return db.insert("red_purse", r);
    }

    static void draw(Store db, Object redId, String userId, String money, String time) {
        Map<String, Object> d = new HashMap<>();
        d.put("redpurse_id", redId);
        d.put("user_id", userId);
        d.put("draw_money", money);
        d.put("draw_beans", "5");
        d.put("add_time", time);
        db.insert("red_purse_draw", d);
    }

    /** Lays the window out so list rows exist, as a frame would. */
    static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** A tap, then the looper runs what it posted (ButterKnife's debounce lets the next tap through only then). */
    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
