/*
 * Covers publishing a dynamic through FabuActivity from the community tab, and the refusal to
 * publish when signed out, using helpers from CommunityTestBase. The publish test loads the feed
 * past its first page and starts FabuActivity from the intent MainActivity launched for a result.
 * It supplies a picked image through a faked activity result, then hands RESULT_OK back to
 * MainActivity, which must reload the feed from its first page with the new post on top.
 */
package com.caldanex.work.community;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.caldanex.work.R;
import com.caldanex.work.activity.FabuActivity;
import com.caldanex.work.adapter.AdapterCircle;
import com.caldanex.work.bean.AllDynamic;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J18: publishing a dynamic in FabuActivity puts it at the top of the feed on return. */
public class CommunityFabuTest extends CommunityTestBase {

    @Test
    public void aPublishedDynamicShowsAtTheTopOfTheFeedOnReturn() throws Exception {
        signIn("13900007001");
        View root = openCommunity();
        RecyclerView feed = list(root, AdapterCircle.class);
        AdapterCircle adapter = (AdapterCircle) feed.getAdapter();
        // The first page holds 6 items. Loading more grows the feed, so its later return to 6
        // shows it was reloaded rather than added to.
        waitFor(() -> adapter.getItemCount() == 6);
        ((SmartRefreshLayout) feed.getParent()).autoLoadMore();
        waitFor(() -> adapter.getItemCount() > 6);

        ((View) feed.getParent().getParent()).findViewById(R.id.tvFabu).performClick();
        // The publish screen is started for a result, so its intent comes from the for-result
        // queue. That same intent is later used to deliver the result back to MainActivity.
        ShadowActivity.IntentForResult open = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(FabuActivity.class.getName(), open.intent.getComponent().getClassName());
        FabuActivity fabu = Robolectric.buildActivity(FabuActivity.class, open.intent).setup().get();
        ((EditText) fabu.findViewById(R.id.etContent)).setText("新动态 来了");
        fabu.findViewById(R.id.tvAddImg).performClick();
        // The picked image is a small temporary file; only the upload path the store records is
        // checked, not the file's bytes.
        File img = File.createTempFile("pick", ".jpg");
        Files.write(img.toPath(), new byte[]{1, 2, 3});
        // Answers the picker that FabuActivity started with RESULT_OK, passing the file path under
        // selectItems.
        shadowOf(fabu).receiveResult(shadowOf(fabu).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("selectItems", new ArrayList<>(Collections.singletonList(img.getPath()))));
        fabu.findViewById(R.id.tvRight).performClick();
        // Publishing finishes FabuActivity with RESULT_OK once the upload and post succeed.
        waitFor(fabu::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(fabu).getResultCode());

        // Delivering RESULT_OK to MainActivity triggers the feed reload that the wait below
        // observes.
        shadowOf(main).receiveResult(open.intent, Activity.RESULT_OK, null);
        waitFor(() -> "7001".equals(adapter.getDatas().get(0).getUser_id()));
        assertEquals(6, adapter.getItemCount());
        AllDynamic.ListBean top = adapter.getDatas().get(0);
        // The top item's images must include the path the store recorded for this user's upload.
        assertTrue(top.getImg().contains(server.store.find("dynamic_upload", "user_id", "7001").get("path").toString()));
        assertEquals("新动态 来了", ((TextView) row(feed, 0).findViewById(R.id.tvIntro)).getText().toString());
    }

    @Test
    public void signedOutAPublishIsRefusedAndTheScreenStays() {
        // Nobody is signed in for this test.
        FabuActivity fabu = Robolectric.buildActivity(FabuActivity.class, new Intent()).setup().get();
        ((EditText) fabu.findViewById(R.id.etContent)).setText("没登录");
        fabu.findViewById(R.id.tvRight).performClick();
        waitFor(() -> "请先登录".equals(lastToast()));
        assertFalse(fabu.isFinishing());
        // No dynamic row matching the queried content value may have been stored.
        assertEquals(0, server.store.where("dynamic", "content", "%E6%B2%A1%E7%99%BB%E5%BD%95").size());
    }
}
