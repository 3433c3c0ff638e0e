/*
 * Opens RedDetailActivity on packets, draws, comments, likes and follows seeded into the test
 * server's store, and checks what the detail screen shows and sends back. The open helper passes
 * the packet id and the isfirst flag as extras, then waits until the publisher's name is filled,
 * which marks the detail as loaded. Tests lay the window out before reading list rows, and they
 * tap through RedBase.click so the main looper runs what each tap posted. Results are checked both
 * on screen and in the store's comment, comment_like and follow tables, and started intents are
 * taken with nextStarted.
 */
package com.caldanex.work.reddetail;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.caldanex.work.R;
import com.caldanex.work.activity.RedDetailActivity;
import com.caldanex.work.activity.TaskBigImgActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J13: a red packet's detail, its comments and replies, comment likes, following the publisher, the stay after a grab. */
public class RedDetailTest extends RedBase {
    /**
     * isfirst true is the state right after a grab, which the last test shows holds the user on
     * the screen for a while; the other tests pass false.
     */
    private RedDetailActivity open(Object id, boolean first) {
        RedDetailActivity a = start(RedDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), RedDetailActivity.class)
                .putExtra("id", id.toString()).putExtra("isfirst", first));
        // An empty tvName means the detail request has not returned yet; every test that reads the
        // screen relies on this wait.
        waitFor(() -> ((TextView) a.findViewById(R.id.tvName)).getText().length() > 0);
        return a;
    }

    private static RecyclerView comments(RedDetailActivity a) {
        return a.findViewById(R.id.rlvItem);
    }

    @Test
    public void showsPublisherContentAndDrawers() {
        signIn("13900007001");
        Map<String, Object> red = packet(server.store, "7003", "新店开业，欢迎光临", "1");
        // Two drawers give the two entries in rlvHead; the +1.50 and +5 shown come from the first
        // draw's money and from the draw_beans of 5 that RedBase sets on every draw.
        draw(server.store, red.get("id"), "7001", "1.50", "2026-12-01 11:00:00");
        draw(server.store, red.get("id"), "7002", "0.80", "2026-12-01 12:00:00");
        RedDetailActivity a = open(red.get("id"), false);
        List<String> shown = texts(a.getWindow().getDecorView());
        // Passing the list as the message prints everything that was on screen when an expected
        // text is missing.
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("旅行阿杰", "新店开业，欢迎光临", "+1.50", "+5", "关注")));
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.rlvHead)).getAdapter().getItemCount());
    }

    @Test
    public void commentAndReplyArePostedAndListed() {
        signIn("13900007001");
        Map<String, Object> red = packet(server.store, "7002", "新品上市", "1");
        RedDetailActivity a = open(red.get("id"), false);
        // Tapping tvGoPl must reveal the rlSend input bar before anything can be typed.
        click(a.findViewById(R.id.tvGoPl));
        assertEquals(View.VISIBLE, a.findViewById(R.id.rlSend).getVisibility());
        ((EditText) a.findViewById(R.id.etMsg)).setText("红包真不错");
        click(a.findViewById(R.id.tvSend));
        waitFor(() -> comments(a).getAdapter().getItemCount() == 1);

        layout(a.getWindow().getDecorView());
        // Tapping a comment row turns the next send into a reply; the hint names the comment's
        // author, here the signed-in user who wrote it.
        click(comments(a).getChildAt(0));
        assertEquals("回复@圈友阿明", ((EditText) a.findViewById(R.id.etMsg)).getHint().toString());
        ((EditText) a.findViewById(R.id.etMsg)).setText("谢谢支持");
        click(a.findViewById(R.id.tvSend));
        List<Map<String, Object>> posted = server.store.where("comment", "topic_id", red.get("id"));
        // The second clause queries again on each pass, so the wait ends once the reply is stored,
        // whether or not the first list sees later inserts.
        waitFor(() -> posted.size() == 2 || server.store.where("comment", "topic_id", red.get("id")).size() == 2);
        List<Map<String, Object>> rows = server.store.where("comment", "topic_id", red.get("id"));
        // The test expects rows in insertion order, so the reply's reply_id must equal the first
        // comment's id.
        assertEquals(rows.get(0).get("id"), rows.get(1).get("reply_id"));
        waitFor(() -> {
            // Layout runs inside the condition so that a row added by the refreshed list exists
            // before its text is read.
            layout(a.getWindow().getDecorView());
            return texts(comments(a)).contains("谢谢支持");
        });
        assertTrue(texts(comments(a)).contains("红包真不错"));
    }

    @Test
    public void likeAndFollowToggleOnTheSameScreen() {
        Map<String, Object> me = signIn("13900007001");
        Map<String, Object> red = packet(server.store, "7003", "周末特惠", "1");
        // One like from user 7002 is already on the comment, so the counter starts at 1 and the
        // signed-in user's like makes it 2.
        Object cid = comment(red).get("id");
        Map<String, Object> other = new HashMap<>();
        other.put("cid", cid);
        other.put("user_id", "7002");
        server.store.insert("comment_like", other);
        // Already following the publisher: the button must still let the user unfollow.
        Map<String, Object> f = new HashMap<>();
        f.put("user_id", me.get("id"));
        f.put("follow_id", "7003");
        server.store.insert("follow", f);

        RedDetailActivity a = open(red.get("id"), false);
        waitFor(() -> comments(a).getAdapter().getItemCount() == 1);
        layout(a.getWindow().getDecorView());
        TextView likes = comments(a).getChildAt(0).findViewById(R.id.tvZhan);
        assertEquals("1", likes.getText().toString());
        // The first tap adds the signed-in user's like and the second removes it, which leaves
        // only 7002's row in the store.
        click(comments(a).getChildAt(0).findViewById(R.id.llRight));
        waitFor(() -> likes.getText().toString().equals("2"));
        layout(a.getWindow().getDecorView());
        click(comments(a).getChildAt(0).findViewById(R.id.llRight));
        waitFor(() -> server.store.where("comment_like", "cid", cid).size() == 1);
        layout(a.getWindow().getDecorView());
        // tvZhan is looked up again because the row may have been rebound after the unlike, so the
        // earlier likes reference need not be the view now shown.
        waitFor(() -> ((TextView) comments(a).getChildAt(0).findViewById(R.id.tvZhan)).getText().toString().equals("1"));

        TextView gz = a.findViewById(R.id.tvGz);
        // The seeded follow row makes the button start as 已关注; each tap flips the text and deletes
        // or re-adds the user's row in follow.
        assertEquals("已关注", gz.getText().toString());
        click(gz);
        waitFor(() -> gz.getText().toString().equals("关注"));
        assertTrue(server.store.where("follow", "follow_id", "7003").stream().noneMatch(r -> me.get("id").equals(r.get("user_id"))));
        click(gz);
        waitFor(() -> gz.getText().toString().equals("已关注"));
        assertTrue(server.store.where("follow", "follow_id", "7003").stream().anyMatch(r -> me.get("id").equals(r.get("user_id"))));
    }

    @Test
    public void linkAsksThenOpensTheBrowserAndImagesOpenFullScreen() {
        signIn("13900007001");
        Map<String, Object> red = packet(server.store, "7003", "看图进店", "1");
        red.put("title", "进店看看");
        red.put("link", "http://shop.example/item/1");
        // Two comma-separated image paths, which the full-screen viewer shows as two pages.
        red.put("img", "red/a.png,red/b.png");
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("http://shop.example/item/1"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        // Registers an activity for the link's ACTION_VIEW so that this intent resolves on the
        // shadow package manager.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(view, browser);
        RedDetailActivity a = open(red.get("id"), false);

        Button url = a.findViewById(R.id.btnUrl);
        assertEquals("进店看看", url.getText().toString());
        click(url);
        // The link first asks in an AlertDialog; only its positive button starts anything, and
        // what starts is a chooser that wraps the link's ACTION_VIEW.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(view.getData(), ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getData());

        layout(a.getWindow().getDecorView());
        ((RecyclerView) a.findViewById(R.id.rlvImg)).getChildAt(1).performClick();
        Intent big = nextStarted();
        assertEquals(TaskBigImgActivity.class.getName(), big.getComponent().getClassName());
        TaskBigImgActivity pages = start(TaskBigImgActivity.class, big);
        ViewPager pager = pages.findViewById(R.id.big_img_vp);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals("图片", ((TextView) pages.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void linkWaitsForTheDetail() {
        signIn("13900007001");
        Map<String, Object> red = packet(server.store, "7003", "看图进店", "1");
        // With the detail route failing, the packet's link is never loaded, and btnUrl must answer
        // with a toast instead of opening anything.
        failRoute("RedPurse/getRedPurseDetail");
        RedDetailActivity a = start(RedDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), RedDetailActivity.class)
                .putExtra("id", red.get("id").toString()));
        click(a.findViewById(R.id.btnUrl));
        assertEquals("稍后再试", lastToast());
    }

    @Test
    public void aFailedCommentPageStopsTheSpinnerAndIsAskedForAgain() {
        signIn("13900007001");
        Map<String, Object> red = packet(server.store, "7003", "周末特惠", "1");
        comment(red);
        RedDetailActivity a = open(red.get("id"), false);
        waitFor(() -> comments(a).getAdapter().getItemCount() == 1);

        // failRoute records the page number of each comment list request; both load-mores ask for
        // page 2, so a failed page is not counted as loaded.
        List<String> pages = failRoute("Comment/getCommentList", "p");
        SmartRefreshLayout srl = a.findViewById(R.id.srl);
        srl.autoLoadMore();
        waitFor(() -> !spinning(srl));
        srl.autoLoadMore();
        waitFor(() -> !spinning(srl));
        assertEquals(java.util.Arrays.asList("2", "2"), pages);
    }

    @Test
    public void stayAfterAGrabHoldsBackThenLetsGo() {
        signIn("13900007001");
        Map<String, Object> red = packet(server.store, "7002", "刚抢到的红包", "1");
        RedDetailActivity a = open(red.get("id"), true);
        // At first back is refused: a toast appears, the activity stays open and ivBack is hidden.
        a.onBackPressed();
        assertEquals("请稍作停留", lastToast());
        assertFalse(a.isFinishing());
        assertEquals(View.GONE, a.findViewById(R.id.ivBack).getVisibility());
        // Advancing the main looper's clock by ten seconds releases the hold, so ivBack comes back
        // and the next back finishes the screen.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ivBack).getVisibility());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    /** A comment of user 7002 ("不错") on the packet. */
    private Map<String, Object> comment(Map<String, Object> red) {
        // A top-level comment with an empty reply_id; its content is kept percent-encoded in the
        // store.
        Map<String, Object> c = new HashMap<>();
        c.put("topic_id", red.get("id"));
        c.put("type", "1");
        c.put("user_id", "7002");
        c.put("content", "%E4%B8%8D%E9%94%99");
        c.put("reply_id", "");
        c.put("add_time", "2026-12-01 12:00:00");
        return server.store.insert("comment", c);
    }
}
