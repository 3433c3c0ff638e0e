/*
 * Covers three screens reached from the map tab, each started directly after signIn: the area
 * partner list, the invite web page and the task centre. The partner screen reads the province
 * from the static AppStore.aMapLocation, so the test sets that before starting it. The invite page
 * is fetched over HTTP from the URL the WebView loaded. The task-centre rows are driven through
 * button, which lays out the RecyclerView so that each row's view holder exists.
 */
package com.caldanex.work.map;

import android.content.Intent;
import android.location.Location;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.caldanex.work.AppTest;
import com.caldanex.work.MainActivity;
import com.caldanex.work.R;
import com.caldanex.work.activity.CreateRedActivity;
import com.caldanex.work.activity.FabuActivity;
import com.caldanex.work.activity.QyhhrActivity;
import com.caldanex.work.activity.RWCenterActivity;
import com.caldanex.work.activity.WebViewActivity;
import com.caldanex.work.activity.YaoqingActivity;
import com.caldanex.work.utils.AppStore;
import com.caldanex.work.utils.PopWindowUtils;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The area partner's screen (J9), the invite page and the task centre (J11). */
public class PartnerInviteTasksTest extends AppTest {
    @Test
    public void partnerScreenShowsTheProvincePartnerAndItsBids() {
        signIn("13700000011");
        AMapLocation here = new AMapLocation(new Location("gps"));
        // Only the province is set; the partner and bids shown depend on it.
        here.setProvince("广东省");
        AppStore.aMapLocation = here;
        QyhhrActivity screen = start(QyhhrActivity.class, new Intent());
        waitFor(() -> texts(screen.getWindow().getDecorView()).contains("竞价金额：3000"));
        List<String> shown = texts(screen.getWindow().getDecorView());
        assertTrue(shown.contains("红包官方"));
        // Bids are listed highest first, with 5000 above 3000.
        assertTrue(shown.indexOf("竞价金额：5000") < shown.indexOf("竞价金额：3000"));
    }

    @Test
    public void invitePageNamesTheInviterAndTheirCode() throws Exception {
        Map<String, Object> me = signIn("13700000013");
        Intent intent = new Intent().putExtra("title", "邀请有奖").putExtra("url", "http://redmap.example//wap.php/Rookie/index/uid/" + me.get("id"));
        WebViewActivity page = start(WebViewActivity.class, intent);
        assertTrue(texts(page.getWindow().getDecorView()).contains("邀请有奖"));
        String url = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
        // The loaded URL is checked against the api.base system property, not against the URL
        // passed in.
        assertTrue(url, url.startsWith(System.getProperty("api.base")));
        // The \A delimiter matches only at the start of input, so next returns the whole page as
        // one token.
        String html = new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A").next();
        assertTrue(html, html.contains(me.get("nickname").toString()) && html.contains(me.get("invite_code").toString()));
    }

    private static View button(RecyclerView list, int row) {
        // Scrolling to the row and then measuring and laying out at 1080x4000 makes the list bind
        // that row; findViewHolderForAdapterPosition returns null for a row that is not laid out.
        list.scrollToPosition(row);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tvButtom);
    }

    @Test
    public void eachTaskRowLeadsWhereItsAdapterSays() {
        signIn("13700000012");
        // A running MainActivity is kept and stopped, so that row 5's intent can later be
        // delivered to it as a new intent.
        ActivityController<MainActivity> main = launch(MainActivity.class, new Intent().putExtra("type", 3));
        main.get().findViewById(R.id.tab_home).performClick();
        main.pause().stop();
        RWCenterActivity tasks = start(RWCenterActivity.class, new Intent());
        RecyclerView list = tasks.findViewById(R.id.rlvItem);
        assertEquals(8, list.getAdapter().getItemCount());
        // The destination each row's button opens, by row index.
        Class<?>[] expected = {MainActivity.class, MainActivity.class, YaoqingActivity.class, CreateRedActivity.class,
                FabuActivity.class, MainActivity.class, MainActivity.class, MainActivity.class};
        Intent browse = null;
        for (int row = 0; row < 8; row++) {
            button(list, row).performClick();
            // Row 3 shows a confirm popup before it opens CreateRedActivity.
            if (row == 3) {
                PopWindowUtils.popupWindow.getContentView().findViewById(R.id.tvSure).performClick();
            }
            Intent next = nextStarted();
            assertEquals("row " + row, expected[row].getName(), next.getComponent().getClassName());
            if (row == 0 || row == 6) {
                assertEquals(3, next.getIntExtra("type", -1));
            }
            // Row 5's intent is kept for the replay into the running MainActivity below.
            browse = row == 5 ? next : browse;
        }
        assertEquals(1, AppStore.current);
        // 去逛逛 comes back to the running MainActivity: 社区, on its 爆款 page.
        main.newIntent(browse).restart().resume();
        assertTrue(main.get().findViewById(R.id.tab_community).isSelected());
        assertEquals(1, ((ViewPager) main.get().findViewById(R.id.view_page)).getCurrentItem());
    }

    @Test
    public void aDynamicPublishedTodayMarksItsTaskDone() {
        signIn("13700000014");
        RecyclerView list = start(RWCenterActivity.class, new Intent()).findViewById(R.id.rlvItem);
        // Row 4 opens FabuActivity; a dynamic published there is what this task checks for.
        button(list, 4).performClick();
        FabuActivity fabu = start(FabuActivity.class, nextStarted());
        ((EditText) fabu.findViewById(R.id.etContent)).setText("今天的动态");
        fabu.findViewById(R.id.tvRight).performClick();
        // The screen finishes once the post has gone through.
        waitFor(fabu::isFinishing);

        RecyclerView again = start(RWCenterActivity.class, new Intent()).findViewById(R.id.rlvItem);
        // A fresh task centre shows the day's state: only row 4 turns to published, while rows 3
        // and 0 keep their prompt labels.
        waitFor(() -> "已发布".equals(((TextView) button(again, 4)).getText().toString()));
        assertEquals("去发布", ((TextView) button(again, 3)).getText().toString());
        assertEquals("去分享", ((TextView) button(again, 0)).getText().toString());
    }
}
