/*
 * Drives the influence-record screen and its invite flow in Robolectric against the stub server,
 * after a seeded member is signed in through MemberTestBase. Each tab is found as a YingXLFragment
 * keyed by its "type" argument, and a tab's row count is read from its RecyclerView adapter. The
 * tests wait until all three tabs exist and have loaded before they check the totals, paging and
 * refresh, or follow the invite button into YaoqingActivity.
 */
package com.caldanex.work.member;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.caldanex.work.R;
import com.caldanex.work.activity.YXiangLActivity;
import com.caldanex.work.activity.YaoqingActivity;
import com.caldanex.work.fragments.YingXLFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J31: influence records (YXiangLActivity + YingXLFragment); J32: invite (YaoqingActivity). */
public class InfluenceTest extends MemberTestBase {
    /**
     * A later fragment with the same type replaces an earlier one in the map, and the map holds
     * fewer than three entries until every tab has been attached.
     */
    private static Map<Integer, Fragment> pages(YXiangLActivity a) {
        Map<Integer, Fragment> out = new HashMap<>();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof YingXLFragment) {
                out.put(f.getArguments().getInt("type"), f);
            }
        }
        return out;
    }

    private static int rows(Fragment f) {
        // Counts adapter items rather than laid-out children, so rows off screen still count; the
        // fragment's view must already exist.
        return ((RecyclerView) f.getView().findViewById(R.id.rlvItem)).getAdapter().getItemCount();
    }

    @Test
    public void recordsListUnderTheThreeTabsWithTheirTotals() {
        Map<String, Object> me = signInWithProfile(LEADER);
        Map<String, Object> today = new HashMap<>();
        today.put("user_id", me.get("id"));
        today.put("type", "2");
        today.put("action_zh", "邀请好友注册");
        today.put("action_symbol", "+");
        today.put("effect", "10");
        today.put("create_time", com.caldanex.work.server.Store.now());
        // Adds a record stamped with the current time, so the screen's today total includes this
        // +10 alongside the seeded records.
        server.store.insert("effect_record", today);

        YXiangLActivity a = start(YXiangLActivity.class, new Intent());
        // Waits for all three tabs to hold two rows each, so the totals below are read only after
        // every list has loaded.
        waitFor(() -> pages(a).size() == 3 && rows(pages(a).get(0)) == 2 && rows(pages(a).get(1)) == 2 && rows(pages(a).get(2)) == 2);
        assertEquals("30", a.tvAll.getText().toString());
        assertEquals("10", a.tvToday.getText().toString());
        assertTrue(texts(pages(a).get(2).getView()).contains("-1"));
    }

    @Test
    public void anEmptyLastPageKeepsTheRowsAndAFailedRefreshStopsTheSpinner() {
        signInWithProfile(LEADER);
        YXiangLActivity a = start(YXiangLActivity.class, new Intent());
        waitFor(() -> pages(a).size() == 3 && rows(pages(a).get(0)) == 2);
        View page = pages(a).get(0).getView();
        SmartRefreshLayout srl = page.findViewById(R.id.srl);
        // Asks for a further page that the stub does not fill, so the two rows must stay and the
        // empty background must remain hidden.
        srl.autoLoadMore();
        waitFor(() -> !spinning(srl));
        assertEquals(2, rows(pages(a).get(0)));
        assertEquals(View.GONE, page.findViewById(R.id.llEmptyBg).getVisibility());

        // The record route now fails, and the refresh must still end its spinner, which the wait
        // checks.
        failRoute("UserEffectRecord/getEffectRecord");
        srl.autoRefresh();
        waitFor(() -> !spinning(srl));
    }

    @Test
    public void theInviteTabOpensTheInviteScreenWithMyCode() {
        signInWithProfile("13700000077"); // a new account: no records yet
        YXiangLActivity a = start(YXiangLActivity.class, new Intent());
        waitFor(() -> pages(a).size() == 3);
        Fragment invite = pages(a).get(1);
        assertTrue(texts(invite.getView()).contains("去邀请"));
        // The new account has no records, so the invite tab shows its button; tapping it must
        // start YaoqingActivity.
        invite.getView().findViewById(R.id.tvBtn).performClick();
        Intent next = nextStarted();
        assertEquals(YaoqingActivity.class.getName(), next.getComponent().getClassName());

        // Starts the invite screen with the same intent the button produced, so any extras it
        // carries reach the screen.
        YaoqingActivity y = start(YaoqingActivity.class, next);
        assertTrue(texts(y.getWindow().getDecorView()).contains("YQ000077"));
    }
}
