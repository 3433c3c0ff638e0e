package com.caldanex.work.map;

import android.content.Intent;
import android.location.Location;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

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

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The area partner's screen (J9), the invite page and the task centre (J11). */
public class PartnerInviteTasksTest extends AppTest {
    @Test
    public void partnerScreenShowsTheProvincePartnerAndItsBids() {
        signIn("13700000011");
        AMapLocation here = new AMapLocation(new Location("gps"));
        here.setProvince("广东省");
        AppStore.aMapLocation = here;
        QyhhrActivity screen = start(QyhhrActivity.class, new Intent());
        waitFor(() -> texts(screen.getWindow().getDecorView()).contains("竞价金额：3000"));
        List<String> shown = texts(screen.getWindow().getDecorView());
        assertTrue(shown.contains("红包官方"));
        assertTrue(shown.indexOf("竞价金额：5000") < shown.indexOf("竞价金额：3000"));
    }

    @Test
    public void invitePageShowsTheUsersRookiePage() {
        Intent intent = new Intent().putExtra("title", "邀请有奖").putExtra("url", "http://redmap.example//wap.php/Rookie/index/uid/7");
        WebViewActivity page = start(WebViewActivity.class, intent);
        assertTrue(texts(page.getWindow().getDecorView()).contains("邀请有奖"));
        WebView web = page.findViewById(R.id.webView);
        assertEquals("http://redmap.example//wap.php/Rookie/index/uid/7", shadowOf(web).getLastLoadedUrl());
    }

    private static View button(RecyclerView list, int row) {
        list.scrollToPosition(row);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tvButtom);
    }

    @Test
    public void eachTaskRowLeadsWhereItsAdapterSays() {
        signIn("13700000012");
        RWCenterActivity tasks = start(RWCenterActivity.class, new Intent());
        RecyclerView list = tasks.findViewById(R.id.rlvItem);
        assertEquals(8, list.getAdapter().getItemCount());
        Class<?>[] expected = {MainActivity.class, MainActivity.class, YaoqingActivity.class, CreateRedActivity.class,
                FabuActivity.class, MainActivity.class, MainActivity.class, MainActivity.class};
        for (int row = 0; row < 8; row++) {
            button(list, row).performClick();
            if (row == 3) {
                PopWindowUtils.popupWindow.getContentView().findViewById(R.id.tvSure).performClick();
            }
            Intent next = nextStarted();
            assertEquals("row " + row, expected[row].getName(), next.getComponent().getClassName());
            if (row == 0 || row == 6) {
                assertEquals(3, next.getIntExtra("type", -1));
            }
        }
        assertEquals(1, AppStore.current);
    }
}
