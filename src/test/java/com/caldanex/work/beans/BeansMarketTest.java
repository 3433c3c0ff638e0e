/*
 * Exercises the beans market screens: the market list with its paging and search, publishing a
 * purchase request, selling into a request with an SMS code, the two order tabs, the bean record
 * and the message centre. Tests seed rows through server.store and sign in with signInWithProfile
 * so that AppStore.userInfoBean holds the profile the screens read. Each then starts an activity,
 * waits for its list or texts, and checks both the screen and the rows in the store. failRoute
 * makes a backend route fail and records the paging parameter of every call. The failure tests use
 * it to prove which page is asked for next.
 */
package com.caldanex.work.beans;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldanex.work.AppTest;
import com.caldanex.work.R;
import com.caldanex.work.activity.DDZHActivity;
import com.caldanex.work.activity.MyDDActivity;
import com.caldanex.work.activity.MyOrderActivity;
import com.caldanex.work.activity.OrderDeatilActivity;
import com.caldanex.work.activity.ZHFBActivity;
import com.caldanex.work.bean.AllBeanList;
import com.caldanex.work.bean.BeansRecord;
import com.caldanex.work.bean.MyDDBean;
import com.caldanex.work.bean.UserInfoBean;
import com.caldanex.work.my.MyMessageActivity;
import com.caldanex.work.utils.AppStore;
import com.caldanex.work.utils.PopWindowUtils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Jobs J22–J26 and J37: the beans market against the stand-in. */
public class BeansMarketTest extends AppTest {
    /**
     * Phones of two users the store already holds. SELLER sells into requests; BUYER's beans rise
     * when request 1 is sold into.
     */
    static final String BUYER = "13900009001";
    static final String SELLER = "13900009002";

    /** Signs in and leaves the profile where the screens read it, as MainActivity's load does. */
    private Map<String, Object> signInWithProfile(String phone) {
        // Copies the id, phone, real-name flag and beans from the signed-in user map.
        // String.valueOf turns a missing value into the text "null" instead of throwing.
        Map<String, Object> u = signIn(phone);
        UserInfoBean info = new UserInfoBean();
        info.user_msg = new UserInfoBean.UserMsg();
        info.user_msg.uid = u.get("id").toString();
        info.user_msg.phone = phone;
        info.user_msg.is_realname = String.valueOf(u.get("is_realname"));
        info.user_msg.beans = String.valueOf(u.get("beans"));
        // The screens read the profile from this static field, so it must be set before an
        // activity starts.
        AppStore.userInfoBean = info;
        return u;
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> rows(View list) {
        // Works only on lists whose adapter is a BaseQuickAdapter. The unchecked cast lets each
        // caller pick the row type it reads.
        return ((BaseQuickAdapter<T, ?>) ((RecyclerView) list).getAdapter()).getData();
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Null unless the shared popup exists and is showing, so waitFor(() -> popup() != null) waits
     * for a popup to open.
     */
    private static View popup() {
        return PopWindowUtils.popupWindow != null && PopWindowUtils.popupWindow.isShowing()
                ? PopWindowUtils.popupWindow.getContentView() : null;
    }

    /**
     * Depth-first search of the view tree for the first EditText, so the code field inside the pc
     * view can be reached without knowing its id.
     */
    private static EditText codeInput(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = codeInput(((ViewGroup) v).getChildAt(i));
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }

    /**
     * Adds n open requests (status 2) owned by a separate user, giving the market enough rows to
     * page. Each request is 10 beans at 0.50, paying 5.00. Because this signs that user in,
     * callers must sign in again afterwards.
     */
    private Map<String, Object> addOpenRequests(int n) {
        Map<String, Object> u = signIn("13700000077");
        for (int i = 0; i < n; i++) {
            Map<String, Object> o = new HashMap<>();
            // The index keeps the order numbers distinct, DDT0 to DDT14 for 15 requests.
            o.put("order_num", "DDT" + i);
            o.put("user_id", u.get("id"));
            o.put("num", "10");
            o.put("unit_price", "0.50");
            o.put("pay_price", "5.00");
            o.put("status", "2");
            o.put("create_time", "2026-11-01 09:00:00");
            server.store.insert("beans_order", o);
        }
        return u;
    }

    @Test
    public void marketShowsOpenRequestsAndThePhoneSearchNarrowsThemAfterPaging() {
        // The 15 added requests plus the 3 already seeded make 18. The first page shows 15, so
        // load-more must bring the last 3.
        addOpenRequests(15);
        signInWithProfile(SELLER);
        DDZHActivity a = start(DDZHActivity.class, new Intent());
        View list = a.findViewById(R.id.rlvItem);
        waitFor(() -> rows(list).size() == 15);
        assertEquals("0.50", text(a, R.id.yNum));
        assertEquals("0.50", text(a, R.id.tNum));
        assertEquals("0.00%", text(a, R.id.tZh));
        assertEquals("510", text(a, R.id.allNum));
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) a.findViewById(R.id.srl)).autoLoadMore();
        waitFor(() -> rows(list).size() == 18);

        EditText et = (EditText) a.findViewById(R.id.etPhone2);
        // The search runs on the IME search action. This partial number narrows the 18 rows to the
        // 2 that match.
        et.setText("1390000900");
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> rows(list).size() == 2);
        List<AllBeanList.DataBean.ListBean> shown = rows(list);
        assertEquals("豆友小王", shown.get(0).getNickname());
        assertEquals("豆友小李", shown.get(1).getNickname());
    }

    /** Back from an order detail after paging, the market shows page 1 again, not page 2 twice. */
    @Test
    public void returningToTheMarketAfterPagingReloadsFromPageOne() {
        addOpenRequests(15);
        signInWithProfile(SELLER);
        // launch returns the controller so the test can pause and resume the activity.
        ActivityController<DDZHActivity> c = launch(DDZHActivity.class, new Intent());
        View list = c.get().findViewById(R.id.rlvItem);
        waitFor(() -> rows(list).size() == 15);
        ((SmartRefreshLayout) c.get().findViewById(R.id.srl)).autoLoadMore();
        waitFor(() -> rows(list).size() == 18);
        // After pausing and resuming, the list drops from 18 rows back to 15. This shows the
        // reload starts again at page 1 and replaces the rows instead of appending to them.
        c.pause().resume();
        waitFor(() -> rows(list).size() == 15);
    }

    /** A failed load stops the spinners, and the next load-more asks for the page that failed. */
    @Test
    public void failedMarketLoadStopsSpinningAndAsksThatPageAgain() {
        addOpenRequests(15);
        signInWithProfile(SELLER);
        DDZHActivity a = start(DDZHActivity.class, new Intent());
        View list = a.findViewById(R.id.rlvItem);
        waitFor(() -> rows(list).size() == 15);
        // From here on, every market load fails and the p value of each call is appended to asked.
        List<String> asked = failRoute("BeansOrder/getAllBeansList", "p");
        SmartRefreshLayout srl = (SmartRefreshLayout) a.findViewById(R.id.srl);
        // The refresh asks for page 1 and fails. The first load-more asks for page 2 and fails.
        // The second load-more must ask for page 2 again, giving 1, 2, 2.
        srl.autoRefresh();
        waitFor(() -> !spinning(srl));
        srl.autoLoadMore();
        waitFor(() -> !spinning(srl));
        srl.autoLoadMore();
        waitFor(() -> !spinning(srl));
        assertEquals(Arrays.asList("1", "2", "2"), asked);
        // The failed loads leave the 15 rows already shown in place.
        assertEquals(15, rows(list).size());
    }

    /** Publishes from the market's button at today's value; the request shows in the market. */
    @Test
    public void publishedRequestAppearsInTheMarket() {
        Map<String, Object> me = signInWithProfile("13800000001");
        DDZHActivity market = start(DDZHActivity.class, new Intent());
        // This user sees only the 3 seeded requests.
        waitFor(() -> rows(market.findViewById(R.id.rlvItem)).size() == 3);
        market.findViewById(R.id.ivRequest).performClick();
        Intent next = nextStarted();
        assertEquals(ZHFBActivity.class.getName(), next.getComponent().getClassName());
        // The button passes today's price, 0.50, to the publish screen as the num extra.
        assertEquals("0.50", next.getStringExtra("num"));

        ZHFBActivity fb = start(ZHFBActivity.class, next);
        ((EditText) fb.findViewById(R.id.etNum)).setText("60");
        // 60 beans at 0.50 each make 30.00 to pay.
        assertEquals("需支付：30.00", text(fb, R.id.tvTotal));
        fb.findViewById(R.id.tvSure).performClick();
        waitFor(() -> popup() != null);
        // The 30.00 is already taken from the balance by the time the result popup shows, leaving
        // 470.00.
        assertEquals("470.00", me.get("balance"));
        popup().findViewById(R.id.tvSure).performClick();
        assertTrue(fb.isFinishing());

        DDZHActivity again = start(DDZHActivity.class, new Intent());
        View list = again.findViewById(R.id.rlvItem);
        // A fresh market screen shows 4 rows with the new request first, owned by the signed-in
        // user, id 1.
        waitFor(() -> rows(list).size() == 4);
        AllBeanList.DataBean.ListBean top = (AllBeanList.DataBean.ListBean) rows(list).get(0);
        assertEquals("60", top.getNum());
        assertEquals("30.00", top.getPay_price());
        assertEquals("1", top.getUser_id());
    }

    /** Paying for a request needs the balance to cover it. */
    @Test
    public void requestBeyondTheBalanceIsRefused() {
        // This user's balance is 0.00, so 10 beans at 0.50, which is 5.00, cannot be paid.
        Map<String, Object> me = signInWithProfile("13700000088");
        ZHFBActivity fb = start(ZHFBActivity.class, new Intent().putExtra("num", "0.50"));
        ((EditText) fb.findViewById(R.id.etNum)).setText("10");
        fb.findViewById(R.id.tvSure).performClick();
        waitFor(() -> "余额不足".equals(lastToast()));
        // Only the 3 seeded open requests exist, so nothing new was stored, and the balance is
        // left as it was.
        assertEquals(3, server.store.where("beans_order", "status", "2").size());
        assertEquals("0.00", me.get("balance"));
    }

    /**
     * Opens the detail for the given request id, with a fixed order number and type 0. It waits
     * for tvKc, which fills in only once the detail has loaded.
     */
    private OrderDeatilActivity openOrder(String id) {
        OrderDeatilActivity a = start(OrderDeatilActivity.class, new Intent()
                .putExtra("beans_id", id).putExtra("order_num", "DD202612010001").putExtra("type", 0));
        waitFor(() -> text(a, R.id.tvKc).length() > 0);
        return a;
    }

    /** Agrees, asks for the code, and enters it in the code popup. */
    private void sellWith(OrderDeatilActivity a, String phone, String code) {
        ((RadioButton) a.findViewById(R.id.rb)).setChecked(true);
        // Ticking rb and then pressing tvSure asks for the SMS code. The wait ends once the store
        // holds a code for the phone.
        a.findViewById(R.id.tvSure).performClick();
        waitFor(() -> server.store.smsCode(phone) != null);
        // A null code means enter the code the store actually sent.
        codeInput(popup().findViewById(R.id.pc)).setText(code == null ? server.store.smsCode(phone) : code);
    }

    @Test
    public void sellingIntoARequestMovesBeansMoneyAndOrders() {
        Map<String, Object> seller = signInWithProfile(SELLER);
        Map<String, Object> buyer = server.store.find("user", "phone", BUYER);
        OrderDeatilActivity a = openOrder("1");
        // Request 1 is 100 beans. With the 10% fee the seller must give 100 × 1.1 = 110.0, and the
        // seller holds 300.
        assertEquals("100", text(a, R.id.tvNum));
        assertEquals("300", text(a, R.id.tvMdd));
        assertEquals("10%", text(a, R.id.tvFl));
        assertEquals("110.0", text(a, R.id.tvKc));

        sellWith(a, SELLER, null);
        // The sale is complete once the result popup containing tvNum2 is on show.
        waitFor(() -> popup() != null && popup().findViewById(R.id.tvNum2) != null);
        assertEquals("DD202612010001", ((TextView) popup().findViewById(R.id.tvOrderNum)).getText().toString());
        // The seller goes from 300 to 300 − 110 = 190 beans, the buyer now holds 600, and request
        // 1 moves from status 2 to 4.
        assertEquals("190", seller.get("beans"));
        assertEquals("150.00", seller.get("balance"));
        assertEquals("600", buyer.get("beans"));
        assertEquals("4", server.store.find("beans_order", "id", "1").get("status"));

        MyDDActivity record = start(MyDDActivity.class, new Intent());
        View list = record.findViewById(R.id.rlvItem);
        waitFor(() -> rows(list).size() == 3);
        // The newest record entry is the 110 beans paid out, marked "-", and the total matches the
        // 190 beans now held.
        BeansRecord.DataBean.ListBean last = (BeansRecord.DataBean.ListBean) rows(list).get(0);
        assertEquals("-", last.getAction_symbol());
        assertEquals("110", last.getBeans());
        assertEquals("190", text(record, R.id.tvAll));
    }

    @Test
    public void wrongCodeIsRefusedAndNothingMoves() {
        Map<String, Object> seller = signInWithProfile(SELLER);
        OrderDeatilActivity a = openOrder("1");
        // Picks a code sure to differ from the one sent: 111111 if the sent code happens to be
        // 000000, otherwise 000000.
        sellWith(a, SELLER, "000000".equals(server.store.smsCode(SELLER)) ? "111111" : "000000");
        waitFor(() -> "验证码错误".equals(lastToast()));
        // The beans stay at 300 and request 1 stays open at status 2.
        assertEquals("300", seller.get("beans"));
        assertEquals("2", server.store.find("beans_order", "id", "1").get("status"));
    }

    /** The seller's beans fell below what the order takes after the detail was read: the backend refuses. */
    @Test
    public void sellingMoreBeansThanHeldIsRefused() {
        Map<String, Object> seller = signInWithProfile(SELLER);
        OrderDeatilActivity a = openOrder("3");
        // Request 3 needs 220.0 beans including the fee. Lowering the seller's beans to 200 in the
        // store after the detail loaded leaves the screen's figure out of date.
        assertEquals("220.0", text(a, R.id.tvKc));
        seller.put("beans", "200");
        sellWith(a, SELLER, null);
        waitFor(() -> "哆豆不足".equals(lastToast()));
        // After the refusal, the beans and the request's status are unchanged.
        assertEquals("200", seller.get("beans"));
        assertEquals("2", server.store.find("beans_order", "id", "3").get("status"));
    }

    @Test
    public void myOrdersListInProgressAndDoneTabs() {
        signInWithProfile(BUYER);
        MyOrderActivity a = start(MyOrderActivity.class, new Intent());
        // The order screen holds two fragments, in progress at index 0 and done at index 1. The
        // wait needs both views built and each list loaded with one row.
        List<android.support.v4.app.Fragment> pages = a.getSupportFragmentManager().getFragments();
        waitFor(() -> pages.size() == 2 && pages.get(0).getView() != null && pages.get(1).getView() != null
                && rows(pages.get(0).getView().findViewById(R.id.rlvItem)).size() == 1
                && rows(pages.get(1).getView().findViewById(R.id.rlvItem)).size() == 1);
        MyDDBean.DataBean.ListBean going = (MyDDBean.DataBean.ListBean) rows(pages.get(0).getView().findViewById(R.id.rlvItem)).get(0);
        MyDDBean.DataBean.ListBean done = (MyDDBean.DataBean.ListBean) rows(pages.get(1).getView().findViewById(R.id.rlvItem)).get(0);
        assertEquals("DD202612010001", going.getOrder_num());
        assertEquals("DD202611300001", done.getOrder_num());
        assertEquals("豆友小李", done.getBuy_nickname());
        assertEquals("豆友小王", done.getSell_nickname());
    }

    @Test
    public void aFailedOrderPageStopsTheSpinnerAndIsAskedForAgain() {
        signInWithProfile(BUYER);
        MyOrderActivity a = start(MyOrderActivity.class, new Intent());
        List<android.support.v4.app.Fragment> pages = a.getSupportFragmentManager().getFragments();
        waitFor(() -> pages.size() == 2 && pages.get(0).getView() != null && pages.get(1).getView() != null
                && rows(pages.get(0).getView().findViewById(R.id.rlvItem)).size() == 1
                && rows(pages.get(1).getView().findViewById(R.id.rlvItem)).size() == 1);
        // From here on, order page loads fail and the p value of each call is recorded.
        List<String> asked = failRoute("BeansOrder/getBeansOrderList", "p");
        com.scwang.smartrefresh.layout.SmartRefreshLayout srl = pages.get(0).getView().findViewById(R.id.srl);
        // The first load-more asks for page 2 and fails, and the second must ask for page 2 again.
        // The second wait is on the number of calls, because only the request itself is checked.
        srl.autoLoadMore();
        waitFor(() -> !spinning(srl));
        srl.autoLoadMore();
        waitFor(() -> asked.size() == 2);
        assertEquals(java.util.Arrays.asList("2", "2"), asked);
    }

    @Test
    public void beanRecordListsWithTotals() {
        signInWithProfile(SELLER);
        MyDDActivity a = start(MyDDActivity.class, new Intent());
        View list = a.findViewById(R.id.rlvItem);
        waitFor(() -> rows(list).size() == 2);
        // The total shows the 300 beans held. Nothing was gained today, so tvToday reads 0 above
        // its label.
        assertEquals("300", text(a, R.id.tvAll));
        assertEquals("0\n今日获取", text(a, R.id.tvToday));
        // tvZr opens the market.
        a.findViewById(R.id.tvZr).performClick();
        assertEquals(DDZHActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** A failed record load stops the spinner, says so, and the next load-more asks for the page that failed. */
    @Test
    public void failedRecordLoadStopsSpinningAndAsksThatPageAgain() {
        signInWithProfile(SELLER);
        MyDDActivity a = start(MyDDActivity.class, new Intent());
        View list = a.findViewById(R.id.rlvItem);
        waitFor(() -> rows(list).size() == 2);
        // This route pages with a page parameter rather than p.
        List<String> asked = failRoute("UserBeansRecord/getBeansRecord", "page");
        SmartRefreshLayout srl = (SmartRefreshLayout) a.findViewById(R.id.srl);
        srl.autoLoadMore();
        waitFor(() -> !spinning(srl));
        assertNotNull(lastToast());
        srl.autoLoadMore();
        waitFor(() -> !spinning(srl));
        // Both load-mores ask for page 2, and the 2 rows already shown stay.
        assertEquals(Arrays.asList("2", "2"), asked);
        assertEquals(2, rows(list).size());
    }

    @Test
    public void messageCentreOpensFromTheOrderDetail() {
        signInWithProfile(SELLER);
        OrderDeatilActivity a = openOrder("1");
        // tvDfl must open the message centre, which then lists 2 messages.
        a.findViewById(R.id.tvDfl).performClick();
        Intent next = nextStarted();
        assertEquals(MyMessageActivity.class.getName(), next.getComponent().getClassName());
        MyMessageActivity m = start(MyMessageActivity.class, next);
        View list = m.findViewById(R.id.rlvItem);
        waitFor(() -> rows(list).size() == 2);
    }
}
