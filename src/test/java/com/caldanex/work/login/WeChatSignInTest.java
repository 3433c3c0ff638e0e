/*
 * Simulates WeChat's reply by delivering a SendAuth response intent to WXEntryActivity while a
 * sign-in screen is paused, then resumes that screen and checks where the flow goes.
 * signInWithWeChat runs the required order: set up the screen, pause it, run WXEntryActivity
 * through to destroy, then resume. The part of the auth code before the dot becomes the openid; a
 * code bound to an account lands on MainActivity, and an unbound one leads through a prompt to
 * BindPhoneActivity. A code already used once is refused.
 */
package com.caldanex.work.login;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.caldanex.work.AppTest;
import com.caldanex.work.MainActivity;
import com.caldanex.work.R;
import com.caldanex.work.common.SPUtils;
import com.caldanex.work.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J3 WeChat sign-in and J4 binding a phone to the WeChat account. */
public class WeChatSignInTest extends AppTest {
    /** The intent the WeChat app sends back to WXEntryActivity after the user approves (or cancels) the sign-in. */
    static Intent fromWeChat(int errCode, String code) {
        // Builds the response as the SDK serialises it into a Bundle, so that WXEntryActivity
        // reads it as a reply from WeChat.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.transaction = "login";
        Bundle b = new Bundle();
        resp.toBundle(b);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(b);
        // This one content string feeds both the content extra and the checksum, so the two must
        // change together.
        String content = "weixin://sendresp?appid=" + "YOUR_WX_APP_ID";
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        intent.putExtra("_mmessage_content", content);
        // The SDK version number here must match the one passed to the checksum call below.
        intent.putExtra("_mmessage_sdkVersion", 0x27000D00);
        intent.putExtra("_mmessage_appPackage", "com.tencent.mm");
        intent.putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 0x27000D00, "com.tencent.mm"));
        intent.putExtra("_wxapi_command_type", 1);
        return intent;
    }

    /** The sign-in screen hands over to WeChat and resumes once WeChat's answer has gone through WXEntryActivity. */
    private ActivityController<LoginActionActivity> signInWithWeChat(int errCode, String code) {
        return signInWithWeChat(LoginActionActivity.class, errCode, code);
    }

    /**
     * This overload works for any sign-in screen; the agreement flag is set first so that no
     * first-run popup gets in the way.
     */
    private <T extends Activity> ActivityController<T> signInWithWeChat(Class<T> screen, int errCode, String code) {
        SPUtils.saveBoolean(RuntimeEnvironment.getApplication(), "xieyi", true);
        ActivityController<T> login = Robolectric.buildActivity(screen).setup();
        // Pausing plays the part of leaving for WeChat; the reply is then handled by
        // WXEntryActivity while the screen is in the background.
        login.pause();
        ActivityController<WXEntryActivity> entry = Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(errCode, code)).setup();
        // WXEntryActivity must have finished itself after passing the reply on, and is then torn
        // down completely before the sign-in screen returns.
        assertTrue(entry.get().isFinishing());
        entry.pause().stop().destroy();
        // Resuming lets the sign-in screen act on the answer; callers then wait for its launch,
        // toast or prompt.
        login.resume();
        return login;
    }

    /**
     * Retries under waitFor, dropping intents for other activities until the wanted one appears,
     * and returns that intent.
     */
    private static Intent waitStarted(Class<?> cls) {
        final Intent[] found = new Intent[1];
        waitFor(() -> {
            for (Intent next = nextStarted(); next != null && found[0] == null; next = nextStarted()) {
                if (cls.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static String token() {
        return SPUtils.getStringData(RuntimeEnvironment.getApplication(), "token", "");
    }

    @Test
    public void aBoundWeChatAccountSignsIn() {
        // The openid oWX_official belongs to seeded user "1".
        signInWithWeChat(BaseResp.ErrCode.ERR_OK, "oWX_official.1");
        waitStarted(MainActivity.class);
        assertEquals("1", server.store.userByToken(token()).get("id"));
    }

    @Test
    public void theSameFromThePasswordScreenAlsoLandsOnMain() {
        // LoginActivity reacts in the same way and also finishes itself after opening
        // MainActivity.
        ActivityController<LoginActivity> login = signInWithWeChat(LoginActivity.class, BaseResp.ErrCode.ERR_OK, "oWX_official.2");
        waitStarted(MainActivity.class);
        assertEquals("1", server.store.userByToken(token()).get("id"));
        assertTrue(login.get().isFinishing());
    }

    @Test
    public void anUnboundOneIsSentToBindAPhoneWhichThenSignsIn() {
        signInWithWeChat(BaseResp.ErrCode.ERR_OK, "oWX_newbie.1");
        // The loading dialog comes and goes first; the prompt is the AlertDialog that follows.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming the prompt opens BindPhoneActivity with the WeChat openid and name as extras,
        // and no token is saved yet.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent toBind = waitStarted(BindPhoneActivity.class);
        assertEquals("oWX_newbie", toBind.getStringExtra("openid"));
        assertEquals("小橙子", toBind.getStringExtra("name"));
        assertEquals("", token());

        // Binding needs a code sent to the phone; afterwards the signed-in user row carries that
        // phone together with the openid and nickname from WeChat.
        BindPhoneActivity bind = start(BindPhoneActivity.class, toBind);
        assertTrue(texts(bind.getWindow().getDecorView()).contains("小橙子"));
        ((EditText) bind.findViewById(R.id.etPhone)).setText("13655556666");
        bind.findViewById(R.id.tvGetCode).performClick();
        waitFor(() -> server.store.smsCode("13655556666") != null);
        ((EditText) bind.findViewById(R.id.etCode)).setText(server.store.smsCode("13655556666"));
        bind.findViewById(R.id.tvBind).performClick();
        waitStarted(MainActivity.class);
        Map<String, Object> user = server.store.userByToken(token());
        assertEquals("13655556666", user.get("phone"));
        assertEquals("oWX_newbie", user.get("openid"));
        assertEquals("小橙子", user.get("nickname"));
    }

    @Test
    public void aCancelledOrReusedCodeSignsNobodyIn() {
        // The cancel path shows its toast synchronously and starts no activity.
        signInWithWeChat(BaseResp.ErrCode.ERR_USER_CANCEL, null);
        assertEquals("取消微信登录", lastToast());
        assertNull(nextStarted());

        signInWithWeChat(BaseResp.ErrCode.ERR_OK, "oWX_official.7");
        waitStarted(MainActivity.class);
        // Clearing the token lets the second attempt be judged on its own: the reused code must be
        // refused and leave the token empty.
        SPUtils.saveStringData(RuntimeEnvironment.getApplication(), "token", "");
        signInWithWeChat(BaseResp.ErrCode.ERR_OK, "oWX_official.7");
        waitFor(() -> "授权失败".equals(lastToast()));
        assertEquals("", token());
    }

    @Test
    public void aPhoneAlreadyBoundToAnotherWeChatIsRefused() {
        // Started with the extras the bind prompt would pass, for a phone that is already bound to
        // oWX_official.
        BindPhoneActivity bind = start(BindPhoneActivity.class, new Intent()
                .putExtra("type", "wx").putExtra("openid", "oWX_newbie").putExtra("name", "小橙子").putExtra("avatar", ""));
        ((EditText) bind.findViewById(R.id.etPhone)).setText("13800000001");
        bind.findViewById(R.id.tvGetCode).performClick();
        waitFor(() -> server.store.smsCode("13800000001") != null);
        ((EditText) bind.findViewById(R.id.etCode)).setText(server.store.smsCode("13800000001"));
        bind.findViewById(R.id.tvBind).performClick();
        waitFor(() -> "该手机号已绑定其他微信".equals(lastToast()));
        assertEquals("oWX_official", server.store.find("user", "phone", "13800000001").get("openid"));
        assertEquals("", token());
        // The refused bind leaves the existing openid in place and the sent code still in the
        // store.
        assertNotNull(server.store.smsCode("13800000001"));
    }
}
