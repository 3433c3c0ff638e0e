/*
 * Drives the community screen's circle feed against the stub server and checks both the screen's
 * adapters and the rows the server stores. Each test signs in, or stays signed out, and opens the
 * screen with openCommunity. It then finds a page list by its adapter class and polls adapter
 * counts or bean fields with waitFor, because loads finish asynchronously. Paging is checked
 * against the dynamic table, likes and comments against the like and comment tables, and refused
 * routes against the refresh layouts' spinners.
 */
package com.caldanex.work.community;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.caldanex.work.R;
import com.caldanex.work.adapter.AdapterCircle;
import com.caldanex.work.adapter.BkAdapter;
import com.caldanex.work.bean.AllDynamic;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J16: the circle feed, page by page and followed only; like, unlike and comment from it. */
public class CommunityFeedTest extends CommunityTestBase {

    @Test
    public void feedPagesAndTheFollowSubListHoldsOnlyFollowedUsers() {
        signIn("13900007001");
        View root = openCommunity();
        RecyclerView feed = list(root, AdapterCircle.class);
        AdapterCircle adapter = (AdapterCircle) feed.getAdapter();
        // A page holds at most 6 items, so the waits expect min(6, total) and then min(12, total);
        // with 9 stored dynamics that is 6, then 9.
        int total = server.store.table("dynamic").size();
        waitFor(() -> adapter.getItemCount() == Math.min(6, total));
        ((SmartRefreshLayout) feed.getParent()).autoLoadMore();
        waitFor(() -> adapter.getItemCount() == Math.min(12, total));
        Set<String> ids = new HashSet<>();
        for (AllDynamic.ListBean d : adapter.getDatas()) {
            ids.add(d.getD_id());
        }
        // Equal sizes show the second page added no d_id already on the first; a duplicate would
        // leave the set smaller than the adapter count.
        assertEquals(adapter.getItemCount(), ids.size());

        Set<String> followed = new HashSet<>();
        // The followed ids are read straight from the follow table, so the expected count does not
        // depend on what the app shows.
        for (Map<String, Object> f : server.store.where("follow", "user_id", "7001")) {
            followed.add(f.get("follow_id").toString());
        }
        int mine = 0;
        for (Map<String, Object> d : server.store.table("dynamic")) {
            mine += followed.contains(d.get("user_id").toString()) ? 1 : 0;
        }
        // The followed-only view loads one page, so the expectation is capped at 6; with 2
        // dynamics by followed authors it is 2.
        final int expected = Math.min(6, mine);
        ((View) feed.getParent().getParent()).findViewById(R.id.tvGuanzhu).performClick();
        // tvGuanzhu sits two levels above the list. The same adapter reference is polled, so the
        // switch is expected to refill this adapter rather than replace it.
        waitFor(() -> adapter.getItemCount() == expected);
        for (AllDynamic.ListBean d : adapter.getDatas()) {
            // Every row left must be by a followed author and carry the follow flag "Y".
            assertTrue(followed.contains(d.getUser_id()));
            assertEquals("Y", d.getIs_follow());
        }
    }

    @Test
    public void aDynamicIsLikedUnlikedAndCommentedFromTheFeed() {
        signIn("13900000777");
        View root = openCommunity();
        RecyclerView feed = list(root, AdapterCircle.class);
        AdapterCircle adapter = (AdapterCircle) feed.getAdapter();
        waitFor(() -> adapter.getItemCount() > 0);
        // The bean is kept rather than re-read, because the waits below poll its is_like and
        // expect the like tap to change it in place.
        AllDynamic.ListBean item = adapter.getDatas().get(0);
        String did = item.getD_id();
        int likes = server.store.where("dynamic_like", "d_id", did).size();

        // A first tap likes: one more dynamic_like row and the count text rises by one, e.g. 3
        // becomes 4. A second tap unlikes and restores both.
        row(feed, 0).findViewById(R.id.llZan).performClick();
        waitFor(() -> "Y".equals(item.getIs_like()));
        assertEquals(likes + 1, server.store.where("dynamic_like", "d_id", did).size());
        // row() lays the list out again, so the view read here is the one bound after the change.
        assertEquals(String.valueOf(likes + 1), ((TextView) row(feed, 0).findViewById(R.id.tvZnum)).getText().toString());
        row(feed, 0).findViewById(R.id.llZan).performClick();
        waitFor(() -> "N".equals(item.getIs_like()));
        assertEquals(likes, server.store.where("dynamic_like", "d_id", did).size());
        assertEquals(String.valueOf(likes), ((TextView) row(feed, 0).findViewById(R.id.tvZnum)).getText().toString());

        View page = (View) feed.getParent().getParent();
        View rlSend = page.findViewById(R.id.rlSend);
        // The comment button reveals the page-level send bar, not an input inside the row.
        row(feed, 0).findViewById(R.id.llPing).performClick();
        assertEquals(View.VISIBLE, rlSend.getVisibility());
        // Sending with the box empty only raises the input toast and leaves the bar open.
        page.findViewById(R.id.tvSend).performClick();
        assertEquals("请输入评论内容", lastToast());
        ((EditText) page.findViewById(R.id.etMsg)).setText("好 a");
        // Mixed Chinese, a space and ASCII text; the bar hides once the send completes.
        page.findViewById(R.id.tvSend).performClick();
        waitFor(() -> rlSend.getVisibility() == View.GONE);
        Map<String, Object> c = server.store.find("comment", "topic_id", did);
        // Comments on dynamics are stored with type 2, and after this single comment the row's
        // count is expected to read 1.
        assertEquals("2", c.get("type"));
        assertEquals("1", ((TextView) row(feed, 0).findViewById(R.id.tvPnum)).getText().toString());
    }

    @Test
    public void failedFeedAndHotGoodsLoadsStopTheirSpinners() {
        signIn("13900007001");
        View root = openCommunity();
        RecyclerView feed = list(root, AdapterCircle.class);
        RecyclerView goods = list(root, BkAdapter.class);
        // Both lists need a first page before the routes fail, so the failures hit load-more and
        // refresh, not the initial load.
        waitFor(() -> feed.getAdapter().getItemCount() > 0 && goods.getAdapter().getItemCount() > 0);
        failRoute("Dynamic/getAllDynamic");
        failRoute("Tbk/getHotGoodsList");
        SmartRefreshLayout feedRefresh = (SmartRefreshLayout) feed.getParent();
        SmartRefreshLayout goodsRefresh = (SmartRefreshLayout) goods.getParent();
        feedRefresh.autoLoadMore();
        goodsRefresh.autoRefresh();
        // Passes only if each layout stops its loading animation even though its request was
        // refused.
        waitFor(() -> !spinning(feedRefresh) && !spinning(goodsRefresh));
    }

    @Test
    public void signedOutTheFeedAsksToSignInAndLoadsNothing() {
        // No signIn here: opening shows the sign-in toast, hot goods still load, and the feed gets
        // nothing.
        View root = openCommunity();
        assertEquals("请先去登录", lastToast());
        BkAdapter goods = (BkAdapter) list(root, BkAdapter.class).getAdapter();
        waitFor(() -> goods.getItemCount() > 0);
        // Checked only after goods have loaded, so the feed has had the same time to load had it
        // been going to.
        assertEquals(0, list(root, AdapterCircle.class).getAdapter().getItemCount());
    }
}
