/*
 * Drives the reply-thread screen of a single comment, opened with the comment's id and,
 * optionally, num. The parent rows (a red packet or dynamic), the parent comment and its replies
 * are inserted straight into server.store before signing in. The header shows the parent comment
 * and its author, and the list shows its replies. Taps like the comment, reply to it or open the
 * author's homepage; after a failed load those same taps must start nothing and store nothing.
 */
package com.caldanex.work.dynamic;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.caldanex.work.R;
import com.caldanex.work.activity.PersonPage2Activity;
import com.caldanex.work.activity.ReplayCommentListActivity;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J21: the reply thread of a comment, here under a red packet (which never sets AppStore.now_dongtai_id). */
public class ReplayCommentListTest extends DynTest {
    @Test
    public void listsLikesAndTakesAReplyUnderTheRedPacket() {
        // A red packet row; comments under it use type 1, while comments on dynamics use type 2.
        Map<String, Object> red = server.store.insert("red_purse", row("user_id", "1", "content", "新店开业", "img", "", "num", "10", "count", "0", "status", "1", "add_time", "2026-12-15 10:00:00"));
        Map<String, Object> c = server.store.insert("comment", row("topic_id", red.get("id").toString(), "type", "1", "user_id", "7002", "content", "红包真大", "reply_id", "", "add_time", "2026-12-15 11:00:00"));
        // One existing reply whose reply_id is the parent's id, so the thread opens with 1 item.
        server.store.insert("comment", row("topic_id", red.get("id").toString(), "type", "1", "user_id", "7003", "content", "同感", "reply_id", c.get("id").toString(), "add_time", "2026-12-15 11:05:00"));
        Map<String, Object> me = signInLoaded("13900007001");

        // The header must show the parent's author and text, and the list its one reply.
        ReplayCommentListActivity a = start(ReplayCommentListActivity.class, new Intent().putExtra("num", "1").putExtra("id", c.get("id").toString()));
        RecyclerView replies = a.findViewById(R.id.rlvItem);
        waitFor(() -> count(replies) == 1 && "好物小美".equals(((TextView) a.findViewById(R.id.tvName)).getText().toString()));
        assertEquals("红包真大", ((TextView) a.findViewById(R.id.tvIntro)).getText().toString());
        waitFor(() -> texts(replies).contains("同感"));

        TextView likes = a.findViewById(R.id.tvZhan);
        assertEquals("0", likes.getText().toString());
        // llRight likes the comment: the count goes from 0 to 1 and one comment_like row appears
        // for its cid.
        tap(a.findViewById(R.id.llRight));
        waitFor(() -> "1".equals(likes.getText().toString()));
        assertEquals(1, server.store.where("comment_like", "cid", c.get("id")).size());

        ((EditText) a.findViewById(R.id.etMsg)).setText("我也抢到了");
        // The reply joins the list, taking it from 1 item to 2, and is stored under the red
        // packet's id as topic with type 1, matching the parent rather than any dynamic.
        tap(a.findViewById(R.id.tvSend));
        waitFor(() -> count(replies) == 2);
        assertTrue(texts(replies).contains("我也抢到了"));
        List<Map<String, Object>> rows = server.store.where("comment", "reply_id", c.get("id"));
        // The second matching row is taken as the new reply, after the reply inserted earlier.
        Map<String, Object> reply = rows.get(1);
        assertEquals(red.get("id"), reply.get("topic_id"));
        assertEquals("1", reply.get("type"));
        assertEquals(me.get("id"), reply.get("user_id"));

        // The comment's author opens their homepage.
        tap(a.findViewById(R.id.rlPage));
        // The header's rlPage opens the parent comment author's homepage, uid 7002.
        Intent home = nextStarted();
        assertEquals(PersonPage2Activity.class.getName(), home.getComponent().getClassName());
        assertEquals("7002", home.getStringExtra("uid"));
    }

    @Test
    public void listsRepliesToRepliesAndDecodesTheTextTheDetailScreenSent() {
        // The parent's content is stored URL-encoded, and the header must show it decoded.
        Map<String, Object> c = server.store.insert("comment", row("topic_id", "701", "type", "2", "user_id", "7003", "content", "%E5%A5%BD%E7%9C%8B", "reply_id", "", "add_time", "2026-12-15 11:00:00"));
        Map<String, Object> r = server.store.insert("comment", row("topic_id", "701", "type", "2", "user_id", "7002", "content", "谢谢", "reply_id", c.get("id").toString(), "add_time", "2026-12-15 11:05:00"));
        // A reply to a reply: the thread lists it next to the direct reply, so the list holds 2
        // items.
        server.store.insert("comment", row("topic_id", "701", "type", "2", "user_id", "7003", "content", "不客气", "reply_id", r.get("id").toString(), "add_time", "2026-12-15 11:06:00"));
        signInLoaded("13900007001");
        ReplayCommentListActivity a = start(ReplayCommentListActivity.class, new Intent().putExtra("id", c.get("id").toString()));
        RecyclerView replies = a.findViewById(R.id.rlvItem);
        waitFor(() -> count(replies) == 2);
        assertEquals("好看", ((TextView) a.findViewById(R.id.tvIntro)).getText().toString());
        waitFor(() -> texts(replies).containsAll(java.util.Arrays.asList("谢谢", "不客气")));
    }

    @Test
    public void tapsAfterTheCommentFailedToLoadDoNothing() {
        Map<String, Object> c = server.store.insert("comment", row("topic_id", "701", "type", "2", "user_id", "7003", "content", "好看", "reply_id", "", "add_time", "2026-12-15 11:00:00"));
        signInLoaded("13900007001");
        // The parent comment never loads. Once its failure toast appears, the like, homepage and
        // send taps must start nothing.
        failRoute("Comment/getCommonChildList");
        ReplayCommentListActivity a = start(ReplayCommentListActivity.class, new Intent().putExtra("id", c.get("id").toString()));
        waitFor(() -> lastToast() != null);
        tap(a.findViewById(R.id.llRight));
        tap(a.findViewById(R.id.rlPage));
        ((EditText) a.findViewById(R.id.etMsg)).setText("我也想去");
        tap(a.findViewById(R.id.tvSend));
        assertNull(nextStarted());
        // Only the one inserted comment exists for topic 701, so the send stored nothing.
        assertEquals(1, server.store.where("comment", "topic_id", "701").size());
    }
}
