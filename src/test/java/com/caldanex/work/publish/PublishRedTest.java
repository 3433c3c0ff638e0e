/*
 * Drives publishing a red packet from the main screen: signing in, reaching CreateRedActivity
 * through the 发红包 tab, picking images through the image picker and a played system picker,
 * choosing a location, filling in the count and agreement, and paying in a popup. The publish
 * screen is held in a controller, so it can be stopped while another screen is in front and
 * restarted to take that screen's result. The results are checked in the stub server's red_purse
 * and balance_record tables, in the list endpoint, and through the WeChat pay entry screen. Static
 * state kept by the screens is cleared before each test.
 */
package com.caldanex.work.publish;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.caldanex.work.AppTest;
import com.caldanex.work.MainActivity;
import com.caldanex.work.R;
import com.caldanex.work.activity.CreateRedActivity;
import com.caldanex.work.activity.LocationActivity;
import com.caldanex.work.bean.RedBean;
import com.caldanex.work.https.HttpUtils;
import com.caldanex.work.utils.AppStore;
import com.caldanex.work.utils.PopWindowUtils;
import com.caldanex.work.wxapi.WXPayEntryActivity;
import com.google.gson.Gson;
import com.lcw.library.imagepicker.activity.ImagePickerActivity;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cz.msebera.android.httpclient.Header;

import java.io.ByteArrayInputStream;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J12 publish a red packet and pay for it; J41 the WeChat pay result. */
public class PublishRedTest extends AppTest {
    /**
     * The publish screen's controller, set by openFromMain; away and back use it to stop and
     * restart the screen.
     */
    private ActivityController<CreateRedActivity> c;
    private CreateRedActivity red;

    /**
     * Static fields persist across tests in one JVM, so the popup, the publish screen's static
     * context and the stored location are reset first.
     */
    @Before
    public void freshStatics() {
        PopWindowUtils.popupWindow = null;
        CreateRedActivity.context = null;
        AppStore.aMapLocation = null;
        AppStore.x_Latitude = "";
        AppStore.y_Longitude = "";
    }

    @Test
    public void publishesFromTheMainEntryAndPaysFromTheBalance() {
        Map<String, Object> user = openFromMain("13911110001");
        // Enough to cover the 11.50 fee for 200 packets.
        user.put("balance", "20.00");
        pickImages(2);
        chooseLocation(R.id.tvAll);
        assertEquals("全国", text(R.id.tvAddress));
        fill("200", true);
        // For 200 packets, 10.00 plus 10% and 5% gives 10.00 + 1.00 + 0.50 = 11.50.
        assertEquals("11.50", text(R.id.tvPrice));
        assertEquals("智能投放", text(R.id.tvWho));

        publishAndPay(R.id.rlYer);
        // A paid packet closes the publish screen.
        waitFor(() -> red.isFinishing());

        Map<String, Object> row = server.store.find("red_purse", "user_id", user.get("id"));
        assertEquals("1", row.get("status"));
        assertEquals("0", row.get("draw_type"));
        assertEquals("3", row.get("type"));
        assertEquals(2, row.get("img").toString().split(",").length);
        // 20.00 - 11.50 = 8.50, with the debit recorded as -11.50.
        assertEquals("8.50", user.get("balance"));
        assertEquals("-11.50", server.store.find("balance_record", "user_id", user.get("id")).get("money"));
        String[] answer = new String[1];
        // Asks the list endpoint for the first page of ten, to show that the paid packet is
        // listed.
        HttpUtils.post("http://redmap.example//app.php/RedPurse/redPurseList", new RequestParams("p", 1, "per", 10),
                new TextHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String body) {
                        answer[0] = body;
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String body, Throwable error) {
                        answer[0] = "failed " + error;
                    }
                });
        // Both callbacks fill answer, so the wait ends on success or failure alike.
        waitFor(() -> answer[0] != null);
        List<RedBean.DataBean.ListBean> listed = new Gson().fromJson(answer[0], RedBean.class).getData().getList();
        assertEquals(1, listed.size());
        assertEquals(row.get("id"), listed.get(0).getId());
    }

    @Test
    public void aCityWidePacketCostsTenCentsEachAndCarriesWhereItIs() {
        Map<String, Object> user = openFromMain("13911110006");
        user.put("balance", "50.00");
        // A location in 深圳市 with coordinates, set in AppStore as the app keeps it.
        AMapLocation here = new AMapLocation(new Location("gps"));
        here.setProvince("广东省");
        here.setCity("深圳市");
        here.setDistrict("福田区");
        AppStore.aMapLocation = here;
        AppStore.x_Latitude = "22.54";
        AppStore.y_Longitude = "114.06";
        pickImages(1);
        chooseLocation(R.id.tvCity);
        assertEquals("广东省深圳市", text(R.id.tvAddress));
        fill("200", true);
        // City-wide packets cost 0.10 each, so 200 give 20.00, plus 10% and 5% gives 20.00 + 2.00
        // + 1.00 = 23.00.
        assertEquals("23.00", text(R.id.tvPrice));

        publishAndPay(R.id.rlYer);
        waitFor(() -> red.isFinishing());
        Map<String, Object> row = server.store.find("red_purse", "user_id", user.get("id"));
        assertEquals("2", row.get("type"));
        // Only the city goes to ranger, and the stored coordinates go to x_axis and y_axis.
        assertEquals("深圳市", row.get("ranger"));
        assertEquals("22.54", row.get("x_axis"));
        assertEquals("114.06", row.get("y_axis"));
        // 50.00 - 23.00 = 27.00.
        assertEquals("27.00", user.get("balance"));
    }

    @Test
    public void aShortBalanceIsRefusedAndTheScreenStays() {
        Map<String, Object> user = openFromMain("13911110002");
        pickImages(1);
        // The new user's balance is 0.00, so paying from it must be refused.
        fill("300", true);

        publishAndPay(R.id.rlYer);
        waitFor(() -> "余额不足，请选择其他支付方式".equals(lastToast()));

        assertFalse(red.isFinishing());
        // The packet row remains with status 0, and nothing is debited.
        assertEquals("0", server.store.find("red_purse", "user_id", user.get("id")).get("status"));
        assertEquals("0.00", user.get("balance"));
        assertTrue(server.store.table("balance_record").isEmpty());
    }

    @Test
    public void aCountOutside200To10000OrAnUntickedAgreementIsRefused() {
        openFromMain("13911110003");
        pickImages(1);
        // The unticked agreement is refused first; 199 and 10001 then fall just outside 200 to
        // 10000.
        fill("200", false);
        click(R.id.tvSure);
        assertEquals("请先同意星享内容发布协议", lastToast());
        fill("199", true);
        click(R.id.tvSure);
        assertEquals("红包数量最低200个", lastToast());
        fill("10001", true);
        click(R.id.tvSure);
        assertEquals("红包数量最多10000个", lastToast());
        assertTrue(server.store.table("red_purse").isEmpty());
    }

    @Test
    public void weChatAndAlipayLeaveThePacketUnpaid() {
        Map<String, Object> user = openFromMain("13911110004");
        user.put("balance", "100.00");
        pickImages(1);
        fill("200", true);
        for (int method : new int[]{R.id.rlWX, R.id.rlZFB}) {
            // Counts toasts before each payment, so the Alipay round can wait for two new ones.
            int toasts = ShadowToast.shownToastCount();
            publishAndPay(method);
            // The newest packet row is the one this payment created.
            Map<String, Object> row = last(server.store.table("red_purse"));
            // The WeChat round ends once the pay method is saved and the dialog has closed; the
            // Alipay round also needs two more toasts than before.
            waitFor(() -> row.get("pay_method") != null && !ShadowDialog.getLatestDialog().isShowing()
                    && (method == R.id.rlWX || ShadowToast.shownToastCount() > toasts + 1));
            assertEquals("0", row.get("status"));
        }
        assertEquals(2, server.store.table("red_purse").size());
        // Neither method completes in the test, so the balance stays 100.00 and the screen stays
        // open.
        assertEquals("100.00", user.get("balance"));
        assertFalse(red.isFinishing());
    }

    @Test
    public void aWeChatPayResultClosesThePublishScreenOrToastsOnCancel() {
        openFromMain("13911110005");
        // errCode -2 is a cancel: the entry screen toasts and finishes, and the publish screen
        // stays.
        WXPayEntryActivity cancel = Robolectric.buildActivity(WXPayEntryActivity.class, wxPayResult(-2)).setup().get();
        assertEquals("用户取消！", lastToast());
        assertTrue(cancel.isFinishing());
        assertFalse(red.isFinishing());

        // errCode 0 is a success: the entry screen also closes the publish screen.
        WXPayEntryActivity paid = Robolectric.buildActivity(WXPayEntryActivity.class, wxPayResult(0)).setup().get();
        assertTrue(paid.isFinishing());
        assertTrue(red.isFinishing());
        assertEquals("show", AppStore.DDXQFB);
    }

    @Test
    public void aPickedImageInTheFormerAddCellDoesNotOpenThePickerAgain() {
        openFromMain("13911110007");
        pickImages(1);
        RecyclerView grid = red.findViewById(R.id.rlvImg);
        // Drains the start requests left from picking, so the check below sees only what the next
        // tap starts.
        while (shadowOf(red).getNextStartedActivityForResult() != null) {
        }
        // The first cell now holds a picked image, and tapping it must not start the picker.
        click(grid.getChildAt(0).findViewById(R.id.iv_image));
        assertNull(shadowOf(red).getNextStartedActivityForResult());
    }

    /** Signs a new user in, opens MainActivity on 我的 (which loads the profile) and taps 发红包. */
    private Map<String, Object> openFromMain(String phone) {
        // Earlier screens may be started before the publish screen; the loop below skips their
        // intents until the publish screen's intent comes up.
        Map<String, Object> user = signIn(phone);
        MainActivity main = start(MainActivity.class, new Intent().putExtra("type", 4));
        waitFor(() -> AppStore.userInfoBean != null);
        main.findViewById(R.id.tab_red).performClick();
        Intent next;
        do {
            next = nextStarted();
            assertNotNull(next);
        } while (!CreateRedActivity.class.getName().equals(next.getComponent().getClassName()));
        // setup creates, starts and resumes the publish screen with the intent the tab sent.
        c = Robolectric.buildActivity(CreateRedActivity.class, next).setup();
        red = c.get();
        // the fee rates have arrived once 200 packets cost 10.00 plus 10% and 5% on top
        EditText num = red.findViewById(R.id.etNum);
        // Sets the count inside the wait, so the price is recomputed on each try until the rates
        // have loaded.
        waitFor(() -> {
            num.setText("200");
            return "11.50".equals(text(R.id.tvPrice));
        });
        return user;
    }

    /** Taps the add cell and plays the system picker's part with n images. */
    private void pickImages(int n) {
        RecyclerView grid = red.findViewById(R.id.rlvImg);
        // The count includes the add cell at the end of the grid.
        int before = grid.getAdapter().getItemCount();
        // The last child is the add cell.
        click(grid.getChildAt(grid.getChildCount() - 1));
        IntentForResult open = away();
        ActivityController<ImagePickerActivity> pc = Robolectric.buildActivity(ImagePickerActivity.class, open.intent).setup();
        IntentForResult system = shadowOf(pc.get()).getNextStartedActivityForResult();
        // The picker wraps a GET_CONTENT request in the intent it starts, and the inner request is
        // checked.
        Intent ask = system.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, ask.getAction());
        ClipData clip = null;
        for (int i = 0; i < n; i++) {
            // Each image gets its own content URI backed by a few bytes in the shadow content
            // resolver, so reading it succeeds.
            Uri uri = Uri.parse("content://media/external/images/media/" + (100 + i));
            shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                    .registerInputStream(uri, new ByteArrayInputStream(("image " + i).getBytes()));
            if (clip == null) {
                // The first URI starts the clip data and the rest are added as items, as a
                // multi-select result arrives.
                clip = ClipData.newRawUri("", uri);
            } else {
                clip.addItem(new ClipData.Item(uri));
            }
        }
        Intent picked = new Intent();
        picked.setClipData(clip);
        // The played system result goes to the picker, which then sets its own result; back hands
        // that to the publish screen.
        shadowOf(pc.get()).receiveResult(system.intent, Activity.RESULT_OK, picked);
        back(open, shadowOf(pc.get()).getResultCode(), shadowOf(pc.get()).getResultIntent());
        // The add cell stays last: with only the add cell before (1) and 2 images, 1 - 1 + 2 + 1 =
        // 3.
        assertEquals(before - 1 + n + 1, grid.getAdapter().getItemCount());
    }

    private void chooseLocation(int choice) {
        click(R.id.rlLocation);
        IntentForResult open = away();
        // Built from the publish screen's request; tapping the choice sets the location screen's
        // result.
        LocationActivity location = Robolectric.buildActivity(LocationActivity.class, open.intent).setup().get();
        click(location.findViewById(choice));
        back(open, shadowOf(location).getResultCode(), shadowOf(location).getResultIntent());
    }

    /** Content, and the count once the fee rates have arrived; ticks the agreement when asked. */
    private void fill(String count, boolean agree) {
        ((EditText) red.findViewById(R.id.etContent)).setText("新店开业，进店有礼");
        ((EditText) red.findViewById(R.id.etNum)).setText(count);
        // Clicked only while unchecked, so an already ticked agreement is left as it is.
        if (agree && !((android.widget.RadioButton) red.findViewById(R.id.rb)).isChecked()) {
            click(R.id.rb);
        }
    }

    private void publishAndPay(int method) {
        click(R.id.tvSure);
        // The pay popup appears asynchronously after the tap.
        waitFor(() -> PopWindowUtils.popupWindow != null && PopWindowUtils.popupWindow.isShowing());
        View pop = PopWindowUtils.popupWindow.getContentView();
        click(pop.findViewById(method));
        click(pop.findViewById(R.id.tvSure));
    }

    /** The screen goes to the back (as when another covers it); returns what it started. */
    private IntentForResult away() {
        // Takes the start request made by the last tap, then stops the screen as if the started
        // screen covered it.
        IntentForResult started = shadowOf(red).getNextStartedActivityForResult();
        assertNotNull(started);
        c.pause().stop();
        return started;
    }

    private void back(IntentForResult started, int resultCode, Intent result) {
        // Restarts the screen before delivering the result, then resumes it and runs the pending
        // main-looper work.
        c.restart();
        shadowOf(red).receiveResult(started.intent, resultCode, result);
        c.resume();
        idle();
    }

    /** What WeChat delivers to WXPayEntryActivity after a payment. */
    private static Intent wxPayResult(int errCode) {
        // Builds the response bundle the pay entry screen reads; errCode decides the outcome.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.prepayId = "wx1";
        Bundle b = new Bundle();
        resp.toBundle(b);
        String content = "weixin://sendresp?appid=YOUR_WX_PAY_APP_ID";
        int sdk = 638058496;
        return new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtras(b)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdk)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdk, "com.tencent.mm"));
    }

    private static <T> T last(List<T> rows) {
        // Throws on an empty list.
        return rows.get(rows.size() - 1);
    }

    private void click(int id) {
        click(red.findViewById(id));
    }

    private static void click(View v) {
        // Runs the main looper after each click, so posted work finishes before the next step.
        v.performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) red.findViewById(id)).getText().toString();
    }
}
