/*
 * Covers the member centre and the SVIP purchase: a plan menu in a popup, an agreement tick, a
 * pay-method row and a confirm button, with orders written to the server's svip_order table. The
 * tests wait until the screen's private feeBean field, read by reflection, is set before buying. A
 * balance payment is refused when short and succeeds when it covers the fee, WeChat and Alipay
 * leave orders unpaid, and a refused fee list leaves the buy button without a popup. The 我的 tab of
 * MainActivity is checked before and after a purchase.
 */
package com.caldanex.work.member;

import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.caldanex.work.MainActivity;
import com.caldanex.work.R;
import com.caldanex.work.activity.HYCenterActivity;
import com.caldanex.work.server.StubServer;
import com.caldanex.work.utils.PopWindowUtils;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J28: member centre and SVIP purchase (HYCenterActivity). */
public class SvipTest extends MemberTestBase {
    private HYCenterActivity open() {
        HYCenterActivity a = start(HYCenterActivity.class, new Intent());
        waitFor(() -> fieldSet(a));
        return a;
    }

    /**
     * A missing field is turned into an AssertionError, so the test fails at once instead of
     * waiting.
     */
    private static boolean fieldSet(HYCenterActivity a) {
        try {
            java.lang.reflect.Field f = HYCenterActivity.class.getDeclaredField("feeBean");
            f.setAccessible(true);
            return f.get(a) != null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the plan menu, agrees, picks the pay method and confirms the first plan. */
    private static void buy(HYCenterActivity a, int payRow) throws InterruptedException {
        // Sleeps past the screen's 500 ms tap filter, so several purchases in one test are not
        // dropped.
        Thread.sleep(600); // the screen drops taps closer than 500 ms
        a.findViewById(R.id.btnAgen).performClick();
        ((RadioGroup) PopWindowUtils.popupWindow.getContentView().findViewById(R.id.rg)).check(R.id.rb);
        tapInPopup(payRow);
        tapInPopup(R.id.tvSure);
    }

    private List<Map<String, Object>> orders(Object uid) {
        return server.store.where("svip_order", "user_id", uid);
    }

    @Test
    public void shortBalanceIsRefusedAndWechatAndAlipayLeaveItUnpaid() throws Exception {
        Map<String, Object> me = signInWithProfile(LEADER);
        HYCenterActivity a = open();
        assertTrue(texts(a.getWindow().getDecorView()).contains("开通SVIP"));

        buy(a, R.id.rlYer);
        waitFor(() -> "余额不足".equals(lastToast()));
        // The balance stays at the seeded 10.00 because the fee exceeds it.
        assertEquals("10.00", me.get("balance"));

        buy(a, R.id.rlWX);
        waitFor(() -> orders(me.get("id")).size() == 1);
        buy(a, R.id.rlZFB);
        waitFor(() -> orders(me.get("id")).size() == 2);
        // Waits for a toast from the two later purchases, not the earlier balance refusal.
        waitFor(() -> lastToast() != null && !lastToast().equals("余额不足"));
        for (Map<String, Object> o : orders(me.get("id"))) {
            // Neither WeChat nor Alipay completes in the test, so each order stays at status 0 and
            // the member is not SVIP.
            assertEquals("0", o.get("status"));
        }
        assertEquals("N", me.get("is_svip"));
        assertFalse(a.isFinishing());
    }

    @Test
    public void balanceThatCoversTheFeeBuysSvipAndTheMineTabFollows() throws Exception {
        // Signs in without loading the profile, so the 我的 tab of MainActivity loads it itself; the
        // balance is set to 30.00 beforehand.
        Map<String, Object> me = signIn(LEADER);
        me.put("balance", "30.00");
        ActivityController<MainActivity> main = launch(MainActivity.class, new Intent().putExtra("type", 4));
        View mine = main.get().findViewById(R.id.fl_content);
        waitFor(() -> "开通SVIP".equals(text(mine, R.id.tvVip)));
        mine.findViewById(R.id.hy_center).performClick();
        Intent toCenter = nextStarted();
        // Main is paused and stopped as if the centre covered it, and is later restarted and
        // resumed so the tab reloads the profile.
        main.pause().stop();
        HYCenterActivity a = start(HYCenterActivity.class, toCenter);
        waitFor(() -> fieldSet(a));
        buy(a, R.id.rlYer);
        waitFor(() -> "Y".equals(me.get("is_svip")));
        // 30.00 down to 0.00 means the fee took the whole balance.
        assertEquals("0.00", me.get("balance"));
        assertEquals("成功", lastToast());
        assertEquals("1", orders(me.get("id")).get(0).get("status"));

        main.restart().resume();
        waitFor(() -> "SVIP".equals(text(mine, R.id.tvVip)));
        assertEquals("0.00", text(mine, R.id.tvMoney));
    }

    @Test
    public void aRefusedFeeListLeavesTheBuyButtonIdle() throws Exception {
        signInWithProfile(LEADER);
        // The fee route answers with a refusal carrying a message, which the screen shows as a
        // toast.
        server.route("UserSvipRecharge/getFee", req -> {
            throw new StubServer.Refuse("暂无套餐");
        });
        HYCenterActivity a = start(HYCenterActivity.class, new Intent());
        waitFor(() -> "暂无套餐".equals(lastToast()));
        Thread.sleep(600); // the screen drops taps closer than 500 ms
        a.findViewById(R.id.btnAgen).performClick();
        // With no fee list loaded, the buy tap opens no popup.
        assertNull(PopWindowUtils.popupWindow);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
