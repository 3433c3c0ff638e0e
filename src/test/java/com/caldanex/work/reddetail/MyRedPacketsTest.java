/*
 * Drives the red packet screen against records seeded into the test server's store, and checks its
 * received and sent tabs. Each test signs in, inserts packets and draws through the RedBase
 * helpers, and starts RedPackageActivity. It then waits until both tab fragments exist and their
 * lists fill, and lays the window out before touching rows, because list children exist only after
 * a layout. The first test checks the totals and that a row opens its detail. The second checks
 * that a failed next page is asked for again at the same page number, and the third that a
 * refreshed row drops a picture it showed before.
 */
package com.caldanex.work.reddetail;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldanex.work.R;
import com.caldanex.work.activity.RedDetailActivity;
import com.caldanex.work.activity.RedPackageActivity;
import com.caldanex.work.server.Store;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J14: my received and sent red packets with their totals, each opening its detail. */
public class MyRedPacketsTest extends RedBase {
    /**
     * Reads a TextView's text from the fragment's own view tree; both tabs use the same ids, so
     * looking inside the fragment keeps the two headers apart.
     */
    private static String text(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    /**
     * Both tabs hold their list under R.id.rlvItem, so the list is found inside the given fragment
     * rather than in the activity.
     */
    private static RecyclerView list(Fragment f) {
        return f.getView().findViewById(R.id.rlvItem);
    }

    @Test
    public void receivedAndSentListWithTotalsAndOpenTheirDetail() {
        Map<String, Object> me = signIn("13900007001");
        Store db = server.store;
        // Packets published by users 7002 and 7003, which the signed-in user then draws from; both
        // keep the default add_time, so the received order comes from the draws.
        Map<String, Object> theirs = packet(db, "7002", "好物推荐", "1");
        Map<String, Object> older = packet(db, "7003", "旅行分享", "1");
        draw(db, theirs.get("id"), me.get("id").toString(), "1.50", Store.now());
        // The older draw of 2.00 counts toward the received total, 1.50 + 2.00 = 3.50, but not
        // toward the 1.50 expected at tvRightM, which matches only the draw stamped Store.now().
        draw(db, older.get("id"), me.get("id").toString(), "2.00", "2026-11-01 10:00:00");
        Map<String, Object> mine = packet(db, me.get("id").toString(), "我的小店", "1");
        // Two sent packets of 20.00 each, one paid (status 1) and one unpaid (status 0); the sent
        // tab lists one packet and totals 20.00, so the unpaid one must be left out of both.
        packet(db, me.get("id").toString(), "未支付的红包", "0");
        // Two users draw from the paid packet, which gives the 2 expected under 累计领取人数.
        draw(db, mine.get("id"), "7002", "3.00", Store.now());
        draw(db, mine.get("id"), "7003", "2.00", Store.now());

        RedPackageActivity a = start(RedPackageActivity.class, new Intent());
        layout(a.getWindow().getDecorView());
        // The tab fragments are added after the activity starts, so the test waits for both before
        // indexing them; index 0 is taken as received and index 1 as sent.
        waitFor(() -> a.getSupportFragmentManager().getFragments().size() >= 2);
        List<Fragment> tabs = a.getSupportFragmentManager().getFragments();
        Fragment received = tabs.get(0);
        Fragment sent = tabs.get(1);
        // Both lists load asynchronously: received has one row per draw (2) and sent one per paid
        // packet (1).
        waitFor(() -> list(received).getAdapter().getItemCount() == 2 && list(sent).getAdapter().getItemCount() == 1);
        assertEquals("3.50", text(received, R.id.tvLeftM));
        assertEquals("1.50", text(received, R.id.tvRightM));
        assertEquals("20.00", text(sent, R.id.tvLeftM));
        assertEquals("2", text(sent, R.id.tvRightM));
        assertEquals("累计领取人数", text(sent, R.id.tvRightT));

        // A second layout creates the rows for the items that arrived after the first one.
        layout(a.getWindow().getDecorView());
        assertTrue(texts(list(received)).contains("好物推荐"));
        // Row 0 is the packet drawn most recently, since the draw at Store.now() is newer than the
        // other, so its id must travel to the detail screen in the "id" extra.
        list(received).getChildAt(0).performClick();
        Intent detail = nextStarted();
        assertEquals(RedDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(theirs.get("id"), detail.getStringExtra("id"));
    }

    @Test
    public void aFailedRecordPageStopsTheSpinnerAndIsAskedForAgain() {
        Map<String, Object> me = signIn("13900007001");
        Store db = server.store;
        draw(db, packet(db, "7002", "好物推荐", "1").get("id"), me.get("id").toString(), "1.50", Store.now());
        packet(db, me.get("id").toString(), "我的小店", "1");
        RedPackageActivity a = start(RedPackageActivity.class, new Intent());
        waitFor(() -> a.getSupportFragmentManager().getFragments().size() >= 2);
        List<Fragment> tabs = a.getSupportFragmentManager().getFragments();
        waitFor(() -> list(tabs.get(0)).getAdapter().getItemCount() == 1 && list(tabs.get(1)).getAdapter().getItemCount() == 1);
        // failRoute makes the record route fail and collects the "p" value of each request to it;
        // both tabs are loaded first, so the collected values come only from the load-mores below.
        List<String> asked = failRoute("RedPurse/getRedPurseRecord", "p");
        SmartRefreshLayout srl = tabs.get(0).getView().findViewById(R.id.srl);
        srl.autoLoadMore();
        // The test waits for the spinner to stop before asking again; both requests carry page 2,
        // so the failure did not advance the page counter.
        waitFor(() -> !spinning(srl));
        srl.autoLoadMore();
        waitFor(() -> asked.size() == 2);
        assertEquals(Arrays.asList("2", "2"), asked);
    }

    @Test
    public void aNewerPacketWithoutImagesShowsNoPictureAfterARefresh() {
        Map<String, Object> me = signIn("13900007001");
        Store db = server.store;
        // The sent packet gets a JSON array with one image path, which makes its row load a
        // picture.
        packet(db, me.get("id").toString(), "我的小店", "1").put("img", "[\"red/shop.jpg\"]");
        RedPackageActivity a = start(RedPackageActivity.class, new Intent());
        layout(a.getWindow().getDecorView());
        waitFor(() -> a.getSupportFragmentManager().getFragments().size() >= 2);
        Fragment sent = a.getSupportFragmentManager().getFragments().get(1);
        waitFor(() -> list(sent).getAdapter().getItemCount() == 1);
        layout(a.getWindow().getDecorView());
        // the picture's place is filled (here with the error icon: tests reach no image host)
        waitFor(() -> ((ImageView) list(sent).getChildAt(0).findViewById(R.id.ivImg)).getDrawable() != null);

        // A newer packet with the default empty img; its add_time of now puts it first after the
        // refresh, in row 0, where the older packet's picture was shown.
        packet(db, me.get("id").toString(), "新品上架", "1").put("add_time", Store.now());
        ((SmartRefreshLayout) sent.getView().findViewById(R.id.srl)).autoRefresh();
        waitFor(() -> list(sent).getAdapter().getItemCount() == 2);
        layout(a.getWindow().getDecorView());
        View row = list(sent).getChildAt(0);
        assertTrue(texts(row).contains("新品上架"));
        // The image view must be emptied on rebinding rather than keep the previous item's
        // drawable.
        assertNull(((ImageView) row.findViewById(R.id.ivImg)).getDrawable());
    }
}
