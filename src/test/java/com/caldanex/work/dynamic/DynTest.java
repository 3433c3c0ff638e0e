package com.caldanex.work.dynamic;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.caldanex.work.AppTest;
import com.caldanex.work.utils.ApiUtils;
import com.caldanex.work.utils.AppStore;

import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/** Helpers for the dynamic, homepage and reply-thread tests. */
abstract class DynTest extends AppTest {
    /** Signs the account in and loads its profile as the app does when it starts. */
    protected Map<String, Object> signInLoaded(String phone) {
        Map<String, Object> u = signIn(phone);
        AppStore.userInfoBean = null;
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        ApiUtils.getUserMsg(a, bean -> {
        });
        waitFor(() -> AppStore.userInfoBean != null);
        return u;
    }

    /** Taps the row at the adapter position once the list has laid it out. */
    protected static void tapRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** A tap, then the main looper runs (ButterKnife's debouncing lets the next tap through). */
    protected static void tap(View v) {
        v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    protected static Map<String, Object> row(String... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put(kv[i], kv[i + 1]);
        }
        return m;
    }

    protected static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }
}
