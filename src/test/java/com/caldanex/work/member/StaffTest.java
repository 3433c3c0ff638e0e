/*
 * Exercises hiring staff paid in beans on a two-page screen whose EmployerFragment pages are told
 * apart by their "type" argument: 0 lists staff to hire and 1 lists staff already owned. A row is
 * driven by binding a fresh view holder from the page's adapter and clicking its hire button, then
 * confirming in the shared popup. The tests check the pager, the server's user_staff rows and the
 * member's beans for a paid hire, a refused hire, a failed list load and a confirmation dismissed
 * without a choice.
 */
package com.caldanex.work.member;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.caldanex.work.R;
import com.caldanex.work.activity.ZMYGActivity;
import com.caldanex.work.fragments.EmployerFragment;
import com.caldanex.work.utils.PopWindowUtils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/** J30: recruit staff (ZMYGActivity + EmployerFragment), paid in beans. */
public class StaffTest extends MemberTestBase {
    /** The list of the page whose "type" argument is type (0 hireable, 1 owned). */
    private static RecyclerView page(ZMYGActivity a, int type) {
        // Skips pages whose view is not yet created, so null is returned until the fragment has
        // its view.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof EmployerFragment && f.getArguments().getInt("type") == type && f.getView() != null) {
                return f.getView().findViewById(R.id.rlvItem);
            }
        }
        return null;
    }

    private static int count(ZMYGActivity a, int type) {
        RecyclerView list = page(a, type);
        // -1 marks a page or adapter that is not ready yet, so a wait that compares with a real
        // count keeps waiting.
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** Taps 招募 on the row at position, which opens the confirmation popup. */
    private static void tapHire(ZMYGActivity a, int position) {
        RecyclerView list = page(a, 0);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        // Creates and binds a holder outside the RecyclerView's own layout, so any row can be
        // tapped whether or not it is on screen; the click handler is attached during binding.
        RecyclerView.ViewHolder h = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(h, position);
        h.itemView.findViewById(R.id.tvZm).performClick();
    }

    /** Taps 招募 on the row at position and confirms. */
    private static void hire(ZMYGActivity a, int position) {
        tapHire(a, position);
        tapInPopup(R.id.tvSure);
    }

    @Test
    public void aHireWithEnoughBeansShowsOnTheOwnedPage() {
        Map<String, Object> me = signInWithProfile(LEADER);
        ZMYGActivity a = start(ZMYGActivity.class, new Intent());
        waitFor(() -> count(a, 0) == 6 && count(a, 1) == 1);
        hire(a, 1); // 文员, 40 beans
        // A successful hire switches the pager to the owned page (index 1), and the owned list
        // grows from 1 row to 2.
        waitFor(() -> ZMYGActivity.vPager.getCurrentItem() == 1 && count(a, 1) == 2);
        // 200 seeded beans minus 40 for the 文员 row leave 160.
        assertEquals("160", me.get("beans"));
        assertEquals("成功", lastToast());
        List<Map<String, Object>> owned = server.store.where("user_staff", "user_id", me.get("id"));
        // Index 1, because this member's seeded staff row comes first.
        assertEquals("文员", owned.get(1).get("title"));
    }

    @Test
    public void aFailedStaffListClosesTheDialogAndSaysSo() {
        signInWithProfile(LEADER);
        failRoute("Staff/getStaffList");
        ZMYGActivity a = start(ZMYGActivity.class, new Intent());
        // The list request fails while the loading dialog shows, so the test waits for the dialog
        // to close and a toast to appear.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing() && lastToast() != null);
        // The list's parent is taken as the page's refresh layout.
        SmartRefreshLayout srl = (SmartRefreshLayout) page(a, 0).getParent();
        srl.autoRefresh();
        waitFor(() -> !spinning(srl));
    }

    @Test
    public void aHireWithTooFewBeansIsRefused() {
        Map<String, Object> me = signInWithProfile(LEADER);
        ZMYGActivity a = start(ZMYGActivity.class, new Intent());
        waitFor(() -> count(a, 0) == 6);
        // 1000 beans exceed the 200 held, so nothing is spent, the pager stays on page 0 and the
        // member keeps one staff row.
        hire(a, 3); // 经理, 1000 beans
        waitFor(() -> "哆豆不足".equals(lastToast()));
        assertEquals("200", me.get("beans"));
        assertEquals(0, ZMYGActivity.vPager.getCurrentItem());
        assertEquals(1, server.store.where("user_staff", "user_id", me.get("id")).size());
    }

    @Test
    public void aConfirmationClosedWithTheBackKeyLeavesTheNextHireItsOwn() {
        Map<String, Object> me = signInWithProfile(LEADER);
        ZMYGActivity a = start(ZMYGActivity.class, new Intent());
        waitFor(() -> count(a, 0) == 6 && count(a, 1) == 1);
        tapHire(a, 3); // 经理, then the user goes back instead of confirming
        // Dismissing directly does what back or a touch outside does; an alpha of 1 shows the
        // window dimming was undone.
        PopWindowUtils.popupWindow.dismiss(); // what the back key or a touch outside does
        assertEquals(1f, a.getWindow().getAttributes().alpha, 0f);

        // The next confirmed hire must buy the row it was tapped on, not the dismissed 经理 row: 200
        // minus 40 leaves 160.
        hire(a, 1); // 文员, 40 beans
        waitFor(() -> count(a, 1) == 2);
        assertEquals("160", me.get("beans"));
        assertEquals("文员", server.store.where("user_staff", "user_id", me.get("id")).get(1).get("title"));
    }
}
