/*
 * Checks the dynamic detail screen, opened either as the feed opens it (a bean plus is_follow and
 * phone extras) or by a bare did. openFromFeed builds the feed bean from JSON with Gson, starts
 * the screen, and waits until the author's nickname shows. Tests then comment, reply, follow,
 * report and page through comments, and confirm each result both on screen and in server.store
 * rows. The follow is then checked from both accounts through the follows and fans lists.
 */
package com.caldanex.work.dynamic;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.caldanex.work.R;
import com.caldanex.work.activity.JubaoActivity;
import com.caldanex.work.activity.MineGFActivity;
import com.caldanex.work.activity.PersonPage2Activity;
import com.caldanex.work.activity.PersonPageActivity;
import com.caldanex.work.bean.AllDynamic;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J19: a dynamic's detail, opened from the circle feed as CommuitityFragment opens it. */
public class PersonPageTest extends DynTest {
    /**
     * Only the five fields a feed row passes are set. The values go into the JSON text as they
     * are, so callers pass plain strings without quotes or backslashes.
     */
    private PersonPageActivity openFromFeed(String did, String authorId, String nickname, String phone, String isFollow) {
        AllDynamic.ListBean bean = new Gson().fromJson("{\"d_id\":\"" + did + "\",\"user_id\":\"" + authorId
                + "\",\"nickname\":\"" + nickname + "\",\"phone\":\"" + phone + "\",\"is_follow\":\"" + isFollow + "\"}", AllDynamic.ListBean.class);
        // is_follow and phone also travel as separate extras next to the bean.
        PersonPageActivity a = start(PersonPageActivity.class, new Intent().putExtra("bean", bean)
                .putExtra("is_follow", bean.getIs_follow()).putExtra("phone", bean.getPhone()));
        waitFor(() -> texts(a.getWindow().getDecorView()).contains(nickname));
        return a;
    }

    @Test
    public void showsAuthorViewersAndCommentsTakesACommentAndAReplyAndFollowsTheAuthor() {
        // One top-level comment (empty reply_id, type 2 for a dynamic), so the count label reads 1
        // before anything is sent.
        Map<String, Object> first = server.store.insert("comment", row("topic_id", "702", "type", "2", "user_id", "7002", "content", "风景不错", "reply_id", "", "add_time", "2026-12-12 10:00:00"));
        Map<String, Object> me = signInLoaded("13900007001");
        PersonPageActivity a = openFromFeed("702", "7003", "旅行阿杰", "13900007003", "N");
        RecyclerView comments = a.findViewById(R.id.rlvItem);
        RecyclerView viewers = a.findViewById(R.id.rlvHead);
        RecyclerView images = a.findViewById(R.id.rlvImg);
        // Waits for 2 items in the comment list and 1 in the viewers list before reading the
        // screen.
        waitFor(() -> count(comments) == 2 && count(viewers) == 1);
        List<String> shown = texts(a.getWindow().getDecorView());
        // The visible text must include the post body, the comment-count label, the comment itself
        // and the not-yet-followed button.
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("周末去了山里，空气真好", "评论(1)", "风景不错", "关注")));
        assertEquals(2, count(images));

        // tvGoPl opens the input; sending grows the comment list from 2 to 3 items.
        tap(a.findViewById(R.id.tvGoPl));
        ((EditText) a.findViewById(R.id.etMsg)).setText("我也想去");
        tap(a.findViewById(R.id.tvSend));
        waitFor(() -> count(comments) == 3);
        assertTrue(texts(comments).contains("我也想去"));

        // Tapping 风景不错 (now the second comment) replies to it.
        tapRow(comments, 2);
        ((EditText) a.findViewById(R.id.etMsg)).setText("同去");
        // With a comment row tapped first, the send becomes a reply: the stored row carries that
        // comment's id as reply_id and the signed-in user's id.
        tap(a.findViewById(R.id.tvSend));
        waitFor(() -> server.store.where("comment", "topic_id", "702").size() == 3);
        Map<String, Object> reply = server.store.where("comment", "topic_id", "702").get(2);
        assertEquals(first.get("id"), reply.get("reply_id"));
        assertEquals(me.get("id"), reply.get("user_id"));

        TextView follow = a.findViewById(R.id.tvGz);
        // Following flips the button; the next two screens confirm the follow from each account.
        tap(follow);
        waitFor(() -> "已关注".equals(follow.getText().toString()));

        MineGFActivity mine = start(MineGFActivity.class, new Intent().putExtra("type", "我的关注"));
        waitFor(() -> texts(mine.findViewById(R.id.rlvItem)).contains("旅行阿杰"));

        // Signed in as the author, the fans list must include the follower, and tapping the fan
        // opens their homepage with uid 7001.
        signInLoaded("13900007003");
        MineGFActivity fans = start(MineGFActivity.class, new Intent().putExtra("type", "我的粉丝"));
        RecyclerView fanList = fans.findViewById(R.id.rlvItem);
        waitFor(() -> texts(fanList).contains("圈友阿明"));
        // A fan's row opens the fan's homepage.
        tapRow(fanList, 0);
        Intent home = nextStarted();
        assertEquals(PersonPage2Activity.class.getName(), home.getComponent().getClassName());
        assertEquals("7001", home.getStringExtra("uid"));
    }

    @Test
    public void sendsAReportAndRefusesAnEmptyOne() {
        signInLoaded("13900007001");
        PersonPageActivity a = openFromFeed("705", "7003", "旅行阿杰", "13900007003", "N");
        // tv_right opens the report screen.
        tap(a.findViewById(R.id.tv_right));
        Intent report = nextStarted();
        assertEquals(JubaoActivity.class.getName(), report.getComponent().getClassName());
        JubaoActivity j = start(JubaoActivity.class, report);
        // An empty report is refused with a toast and does not close the screen.
        tap(j.findViewById(R.id.tvSubmit));
        assertEquals("请输入举报内容", lastToast());
        ((EditText) j.findViewById(R.id.etReason)).setText("广告刷屏");
        tap(j.findViewById(R.id.tvSubmit));
        // A filled-in report finishes the screen and shows the success toast.
        waitFor(j::isFinishing);
        assertEquals("举报成功", lastToast());
        List<Map<String, Object>> rows = server.store.table("report");
        assertEquals(1, rows.size());
        // The stored report holds the dynamic id, the author's phone taken from the intent, and
        // the reason.
        assertEquals("705", rows.get(0).get("d_id"));
        assertEquals("13900007003", rows.get(0).get("phone"));
        assertEquals("广告刷屏", rows.get(0).get("content"));
    }

    @Test
    public void hidesFollowAndReportOnMyOwnPostOpenedWithoutAPhone() {
        signInLoaded("13900007001");
        // A dynamic by the signed-in user, opened by did alone with no phone extra.
        server.store.insert("dynamic", row("id", "790", "user_id", "7001", "content", "我的第一条动态", "img", "", "add_time", "2026-12-16 08:00:00"));
        PersonPageActivity a = start(PersonPageActivity.class, new Intent().putExtra("did", "790"));
        waitFor(() -> texts(a.getWindow().getDecorView()).contains("我的第一条动态"));
        // On one's own post both the follow and report controls are hidden.
        assertEquals(View.GONE, a.findViewById(R.id.tvGz).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.tv_right).getVisibility());
    }

    @Test
    public void tapsOnThePostBeforeItHasLoadedDoNothing() {
        signInLoaded("13900007001");
        // The detail never loads, so the taps below must start no screen and must not open the
        // send bar.
        failRoute("Dynamic/getDynamicDetail");
        PersonPageActivity a = start(PersonPageActivity.class, new Intent().putExtra("did", "702"));
        tap(a.findViewById(R.id.tvGoPl));
        tap(a.findViewById(R.id.tvGz));
        tap(a.findViewById(R.id.rlPage));
        assertNull(nextStarted());
        assertEquals(View.GONE, a.findViewById(R.id.rlSend).getVisibility());
    }

    @Test
    public void aFailedPageOfCommentsStopsTheSpinnerAndIsAskedForAgain() {
        server.store.insert("comment", row("topic_id", "702", "type", "2", "user_id", "7002", "content", "风景不错", "reply_id", "", "add_time", "2026-12-12 10:00:00"));
        signInLoaded("13900007001");
        PersonPageActivity a = openFromFeed("702", "7003", "旅行阿杰", "13900007003", "N");
        waitFor(() -> count(a.findViewById(R.id.rlvItem)) == 2);
        // Comment pages are refused from here on; the returned list collects each request's p.
        List<String> asked = failRoute("Comment/getCommentList", "p");
        SmartRefreshLayout layout = a.findViewById(R.id.refresh_layout);
        layout.autoLoadMore();
        waitFor(() -> asked.size() == 1 && !spinning(layout));
        layout.autoLoadMore();
        waitFor(() -> asked.size() == 2 && !spinning(layout));
        // Both retries asked for page 2, so a refused page is requested again rather than skipped.
        assertEquals(Arrays.asList("2", "2"), asked);
    }
}
