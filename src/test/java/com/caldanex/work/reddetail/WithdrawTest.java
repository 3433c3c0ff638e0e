/*
 * Checks withdrawal from the balance on TixianActivity, for a user whose store row the @Before
 * method gives a 30.00 balance, a real name and an Alipay account. The open helper loads the
 * profile into AppStore.userInfoBean and lays the window out so the amount tiles exist, and
 * pickAndConfirm taps a tile and then confirms. A withdrawal within the balance must add a
 * draw_apply row, lower the balance, ask for a comment and then appear on the records screen. One
 * above the balance must change nothing.
 */
package com.caldanex.work.reddetail;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.caldanex.work.R;
import com.caldanex.work.activity.MyRedPackgeActivity;
import com.caldanex.work.activity.TixianActivity;
import com.caldanex.work.utils.ApiUtils;
import com.caldanex.work.utils.AppStore;
import com.caldanex.work.utils.PopWindowUtils;

import org.junit.Before;
import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J15: withdrawing from the balance. */
public class WithdrawTest extends RedBase {
    /**
     * The user row returned by signIn: puts here change what the server reads, and asserts on it
     * see the server's updates.
     */
    private Map<String, Object> me;

    @Before
    public void richUser() {
        me = signIn("13900006001");
        me.put("balance", "30.00");
        me.put("truename", "赵六");
        me.put("alipay_account", "zhao@example.com");
    }

    /** The withdraw screen as the mine tab opens it: with the profile loaded. */
    private TixianActivity open() {
        TixianActivity a = start(TixianActivity.class, new Intent());
        // The callback is empty because only the filling of AppStore.userInfoBean is needed.
        ApiUtils.getUserMsg(a, bean -> { });
        waitFor(() -> AppStore.userInfoBean != null);
        layout(a.getWindow().getDecorView());
        return a;
    }

    private static void pickAndConfirm(TixianActivity a, int tile) {
        RecyclerView prices = a.findViewById(R.id.rlvItem);
        click(prices.getChildAt(tile));
        click(a.findViewById(R.id.tvSure));
    }

    @Test
    public void withdrawalWithinTheBalanceIsRecordedAndLowersIt() {
        TixianActivity a = open();
        // Tile 1 is 10.00: the balance drops from 30.00 to 20.00, and the request is recorded with
        // the account and real name set in richUser.
        pickAndConfirm(a, 1);
        waitFor(() -> server.store.table("draw_apply").size() == 1 && PopWindowUtils.isShow());
        assertEquals("20.00", me.get("balance"));
        Map<String, Object> apply = server.store.table("draw_apply").get(0);
        assertEquals("10.00", apply.get("money"));
        assertEquals("zhao@example.com", apply.get("account"));
        assertEquals("赵六", apply.get("truename"));

        // A withdrawal of 10 or more asks for a comment, which goes to the online message box and closes the screen.
        View pop = PopWindowUtils.popupWindow.getContentView();
        ((EditText) pop.findViewById(R.id.etCmment)).setText("到账很快");
        // Confirming the comment writes it to message_online and finishes the withdraw screen.
        click(pop.findViewById(R.id.sure));
        waitFor(a::isFinishing);
        assertEquals("到账很快", server.store.table("message_online").get(0).get("content"));

        // The records list then holds exactly this one withdrawal, shown as 余额提现 with -10.00.
        MyRedPackgeActivity records = start(MyRedPackgeActivity.class, new Intent());
        waitFor(() -> ((RecyclerView) records.findViewById(R.id.rlvItem)).getAdapter().getItemCount() == 1);
        layout(records.getWindow().getDecorView());
        assertTrue(texts(records.findViewById(R.id.rlvItem)).containsAll(java.util.Arrays.asList("余额提现", "-10.00")));
    }

    @Test
    public void withdrawalAboveTheBalanceIsRefused() {
        TixianActivity a = open();
        // Tile 2 asks for more than the 30.00 balance, so only a toast comes back, and the balance
        // and draw_apply stay untouched.
        pickAndConfirm(a, 2);
        waitFor(() -> "余额不足，无法提现".equals(lastToast()));
        assertEquals("30.00", me.get("balance"));
        assertTrue(server.store.table("draw_apply").isEmpty());
    }
}
