/*
 * Checks the level screen for the seeded leader: the level shown, the targets of the next level,
 * the level list, recovering a level by paying beans, a refused recovery, and a refresh whose
 * request fails. Each test waits for the level field to read 2 before acting, because the profile
 * and the list arrive asynchronously.
 */
package com.caldanex.work.member;

import android.content.Intent;
import android.widget.TextView;

import com.caldanex.work.R;
import com.caldanex.work.activity.DengjiActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;

/** J27: levels and recovery (DengjiActivity). */
public class LevelTest extends MemberTestBase {
    /**
     * Throws ClassCastException if the id names a view that is not a TextView.
     */
    private static String text(DengjiActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsMyLevelAndTheNextTargetsAndRecoversWithBeans() {
        Map<String, Object> me = signInWithProfile(LEADER);
        DengjiActivity a = start(DengjiActivity.class, new Intent());
        waitFor(() -> text(a, R.id.tvGroupId).equals("2"));
        // level 2 (group 4); the next level (group 5) asks 10 partners and 60 influence
        assertEquals("合伙人≥10", text(a, R.id.tvHhr2));
        assertEquals("影响力≥60", text(a, R.id.tvYxl2));
        assertEquals(5, ((android.support.v7.widget.RecyclerView) a.findViewById(R.id.rlvItem)).getAdapter().getItemCount());

        // Recovery goes through a confirmation popup, and tapping its confirm button sends the
        // request.
        a.findViewById(R.id.btnHf).performClick();
        tapInPopup(R.id.tvSure);
        // The map returned at sign-in reflects the server's changes, which this wait relies on:
        // group 4 becomes 5, and 200 beans become 100, so a recovery costs 100.
        waitFor(() -> "5".equals(me.get("group_id")));
        assertEquals("100", me.get("beans"));
        waitFor(() -> "成功".equals(lastToast()));
    }

    @Test
    public void failedRefreshStopsSpinning() {
        signInWithProfile(LEADER);
        DengjiActivity a = start(DengjiActivity.class, new Intent());
        waitFor(() -> text(a, R.id.tvGroupId).equals("2"));
        // The first load has succeeded; the group list route now fails, so the refresh must stop
        // and the shown level must stay 2.
        failRoute("UserGroup/getGroupList");
        SmartRefreshLayout srl = (SmartRefreshLayout) a.findViewById(R.id.srl);
        srl.autoRefresh();
        waitFor(() -> !spinning(srl));
        assertEquals("2", text(a, R.id.tvGroupId));
    }

    @Test
    public void recoveryIsRefusedWhenTheBeansFallShort() {
        Map<String, Object> me = signInWithProfile(LEADER);
        // One bean short of the 100 that recovery costs in the first test, so the server refuses.
        me.put("beans", "99");
        DengjiActivity a = start(DengjiActivity.class, new Intent());
        waitFor(() -> text(a, R.id.tvGroupId).equals("2"));
        a.findViewById(R.id.btnHf).performClick();
        tapInPopup(R.id.tvSure);
        waitFor(() -> "哆豆不足".equals(lastToast()));
        // A refused recovery changes neither the group nor the beans.
        assertEquals("4", me.get("group_id"));
        assertEquals("99", me.get("beans"));
    }
}
