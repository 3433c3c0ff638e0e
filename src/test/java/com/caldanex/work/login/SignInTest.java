/*
 * Drives the sign-in screens under Robolectric against the test server that AppTest provides, then
 * checks both what the screens show and what the server's store holds afterwards. Each test starts
 * one activity with start, picks up the intent that screen launched with started or waitStarted,
 * and passes that intent to the next start, so the screens are chained through their real extras.
 * A successful sign-in is judged by MainActivity being launched and the saved "token" preference
 * resolving to the expected user row. A refused one is judged by a toast or popup text and an
 * empty token.
 */
package com.caldanex.work.login;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.caldanex.work.AppTest;
import com.caldanex.work.MainActivity;
import com.caldanex.work.R;
import com.caldanex.work.activity.NewsActivity;
import com.caldanex.work.common.SPUtils;
import com.caldanex.work.utils.PhoneCode;
import com.caldanex.work.utils.PopWindowUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J1 SMS-code sign-in, J2 password sign-in, J5 forgot password, J6 agreements, J38 register. */
public class SignInTest extends AppTest {
    /** Clicks a view whose handler ignores taps within 500 ms of the last (ClickSmsBtn.isFastClick). */
    static void tap(View v) {
        // Sleeping just past the 500 ms window makes every tap count as a fresh click, at a cost
        // of about half a second per call; a bare performClick soon after an earlier tap would be
        // ignored by the handler.
        try {
            Thread.sleep(510);
        } catch (InterruptedException e) {
            // The interrupt is rethrown unchecked so that callers need no throws clause.
            throw new RuntimeException(e);
        }
        v.performClick();
    }

    /**
     * The cast fails with ClassCastException on a view that is not an EditText, instead of the
     * text going nowhere.
     */
    static void type(View v, String text) {
        ((EditText) v).setText(text);
    }

    /**
     * Returns the EditText child of the PhoneCode group with the lowest index, and fails the test
     * if there is none; setting text on it is how these tests enter a code.
     */
    static EditText codeInput(PhoneCode pc) {
        for (int i = 0; i < pc.getChildCount(); i++) {
            if (pc.getChildAt(i) instanceof EditText) {
                return (EditText) pc.getChildAt(i);
            }
        }
        throw new AssertionError("no input in PhoneCode");
    }

    /**
     * An empty string here means no sign-in has saved a token, which the refusal tests assert.
     */
    static String token() {
        return SPUtils.getStringData(RuntimeEnvironment.getApplication(), "token", "");
    }

    /**
     * Consumes queued intents, dropping those for other activities, and fails once the queue is
     * empty; it checks the queue once and does not wait, so it only suits launches the preceding
     * action makes at once.
     */
    private static Intent started(Class<?> cls) {
        Intent next = nextStarted();
        // Each queued intent must name an explicit component, because getComponent returns null
        // for an implicit one and getClassName would then throw.
        while (next != null && !cls.getName().equals(next.getComponent().getClassName())) {
            next = nextStarted();
        }
        assertNotNull("expected " + cls.getSimpleName() + " to start", next);
        return next;
    }

    /**
     * Does the same search as started, but inside waitFor, so it retries until the launch arrives;
     * it is for screens that open the next activity only after a server reply.
     */
    private static Intent waitStarted(Class<?> cls) {
        // The one-slot array lets the lambda record the match, because locals captured by a lambda
        // must be effectively final.
        final Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent next = nextStarted();
            // The loop stops as soon as the match is recorded, so intents queued after it stay in
            // the queue for later checks.
            while (next != null && found[0] == null) {
                if (cls.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                } else {
                    next = nextStarted();
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void newPhoneSignsInBySmsCodeAndLandsOnMain() {
        // Marking the agreements as accepted keeps the first-run agreement popup, covered by a
        // later test, from opening over the sign-in screen.
        SPUtils.saveBoolean(RuntimeEnvironment.getApplication(), "xieyi", true);
        LoginActionActivity action = start(LoginActionActivity.class, new Intent());
        type(action.findViewById(R.id.et_account), "13712345678");
        tap(action.findViewById(R.id.tv_login));
        // A phone with no account is sent to the code screen, and the number travels there as the
        // "phone" extra.
        Intent toCode = waitStarted(InputCodeActivity.class);
        assertEquals("13712345678", toCode.getStringExtra("phone"));
        // The issued code is read straight from the server's store, where a user would read it
        // from the SMS.
        String code = server.store.smsCode("13712345678");

        InputCodeActivity input = start(InputCodeActivity.class, toCode);
        assertTrue(texts(input.getWindow().getDecorView()).contains("验证码已发送至 13712345678"));
        // Filling the code box is enough to move on: no button is pressed, and started does not
        // wait, so the launch must follow the text change at once.
        codeInput((PhoneCode) input.findViewById(R.id.pc)).setText(code);
        Intent toPwd = started(SetPwdActivity.class);
        // The code is forwarded as "phonecode" so that SetPwdActivity can submit it together with
        // the password.
        assertEquals(code, toPwd.getStringExtra("phonecode"));

        SetPwdActivity setPwd = start(SetPwdActivity.class, toPwd);
        type(setPwd.findViewById(R.id.etPwd), "abc888");
        // The account exists only after this step: the user row then holds the chosen password,
        // and the saved token resolves to that same row.
        setPwd.findViewById(R.id.tvOver).performClick();
        waitStarted(MainActivity.class);
        Map<String, Object> user = server.store.find("user", "phone", "13712345678");
        assertEquals("abc888", user.get("pwd"));
        assertEquals(user, server.store.userByToken(token()));
    }

    @Test
    public void wrongOrEmptyFieldsAreRefusedWithTheScreensMessages() {
        SPUtils.saveBoolean(RuntimeEnvironment.getApplication(), "xieyi", true);
        LoginActionActivity action = start(LoginActionActivity.class, new Intent());
        // Seven digits are too few for a mobile number, so the screen answers with the
        // invalid-phone popup.
        type(action.findViewById(R.id.et_account), "1371234");
        tap(action.findViewById(R.id.tv_login));
        assertTrue(PopWindowUtils.isShow());
        assertTrue(texts(PopWindowUtils.popupWindow.getContentView()).contains("请输入正确的手机号"));
        // The popup is dismissed so that the next check reads the next popup's content.
        PopWindowUtils.dismissPopupWindow(action);

        // SetPwdActivity is started directly with the extras InputCodeActivity would pass, which
        // skips the SMS step.
        SetPwdActivity setPwd = start(SetPwdActivity.class, new Intent()
                .putExtra("phone", "13712345678").putExtra("phonecode", "000000"));
        // With the password field empty, the screen refuses with its own popup.
        setPwd.findViewById(R.id.tvOver).performClick();
        assertTrue(texts(PopWindowUtils.popupWindow.getContentView()).contains("请输入密码"));
        PopWindowUtils.dismissPopupWindow(setPwd);
        // a code that was never sent
        type(setPwd.findViewById(R.id.etPwd), "abc888");
        // Idling the main looper runs the work posted so far before the next click.
        shadowOf(Looper.getMainLooper()).idle();
        setPwd.findViewById(R.id.tvOver).performClick();
        // The server rejects the code: the error toast arrives, no user row is created and no
        // token is saved.
        waitFor(() -> "验证码错误".equals(lastToast()));
        assertNull(server.store.find("user", "phone", "13712345678"));
        assertEquals("", token());
    }

    @Test
    public void passwordSignInUsesThePasswordSetBefore() {
        // This relies on the seeded account 13800000001, whose password is 123456 and whose id is
        // "1".
        LoginActivity login = start(LoginActivity.class, new Intent());
        type(login.findViewById(R.id.et_account), "13800000001");
        type(login.findViewById(R.id.et_psd), "654321");
        tap(login.findViewById(R.id.tv_login));
        // A wrong password is refused by toast and leaves the token empty.
        waitFor(() -> "账号或密码错误".equals(lastToast()));
        assertEquals("", token());

        type(login.findViewById(R.id.et_psd), "123456");
        tap(login.findViewById(R.id.tv_login));
        waitStarted(MainActivity.class);
        assertEquals("1", server.store.userByToken(token()).get("id"));
        // The sign-in screen finishes itself once MainActivity is opened.
        assertTrue(login.isFinishing());
    }

    @Test
    public void forgotPasswordResetsIt() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        tap(login.findViewById(R.id.tv_forgotpsd));
        RetrievePasswordActvity reset = start(RetrievePasswordActvity.class, started(RetrievePasswordActvity.class));
        type(reset.et_one, "13800000001");
        // Requesting a code makes the server record one, and the test waits for it before typing
        // it in.
        reset.btn_code.performClick();
        waitFor(() -> server.store.smsCode("13800000001") != null);
        type(reset.et_two, server.store.smsCode("13800000001"));
        type(reset.et_three, "newpwd1");
        type(reset.et_four, "newpwd2");
        // The mismatch toast is asserted without waitFor, so the click must show it synchronously.
        reset.tv_fnish.performClick();
        assertEquals("两次输入的密码不一致", lastToast());
        type(reset.et_four, "newpwd1");
        reset.tv_fnish.performClick();
        // A successful reset finishes the screen, and the new password is then stored on the user
        // row.
        waitFor(reset::isFinishing);
        assertEquals("密码重置成功，请重新登录", lastToast());
        assertEquals("newpwd1", server.store.find("user", "phone", "13800000001").get("pwd"));

        // the sign-in screen offers the new password and it signs in
        ActivityController<LoginActivity> again = Robolectric.buildActivity(LoginActivity.class).setup();
        // A freshly built LoginActivity fills the password field with the reset password, so
        // tapping sign-in without typing anything succeeds.
        assertEquals("newpwd1", ((TextView) again.get().findViewById(R.id.et_psd)).getText().toString());
        tap(again.get().findViewById(R.id.tv_login));
        waitStarted(MainActivity.class);
    }

    @Test
    public void forgotPasswordRefusesAPhoneWithNoAccount() {
        // A code is still sent for a phone with no account; only the final reset is refused, and
        // no user row is made.
        RetrievePasswordActvity reset = start(RetrievePasswordActvity.class, new Intent());
        type(reset.et_one, "13712345678");
        reset.btn_code.performClick();
        waitFor(() -> server.store.smsCode("13712345678") != null);
        type(reset.et_two, server.store.smsCode("13712345678"));
        type(reset.et_three, "newpwd1");
        type(reset.et_four, "newpwd1");
        reset.tv_fnish.performClick();
        waitFor(() -> "该手机号未注册".equals(lastToast()));
        assertNull(server.store.find("user", "phone", "13712345678"));
    }

    @Test
    public void registerFromForgotPasswordMakesTheAccountWithItsReferrerAndSignsIn() {
        RetrievePasswordActvity retrieve = start(RetrievePasswordActvity.class, new Intent());
        retrieve.tv_register.performClick();
        RegisterActivity register = start(RegisterActivity.class, started(RegisterActivity.class));
        // a phone that has an account is refused
        type(register.et_one, "13800000001");
        type(register.et_two, "123456");
        type(register.et_three, "abc888");
        type(register.et_four, "abc888");
        register.cb_agree.setChecked(true);
        register.tv_register.performClick();
        waitFor(() -> "该手机号已注册".equals(lastToast()));

        // Only the phone and the code change; the password fields and the checkbox keep their
        // earlier values.
        type(register.et_one, "13712345678");
        register.btn_code.performClick();
        waitFor(() -> server.store.smsCode("13712345678") != null);
        type(register.et_two, server.store.smsCode("13712345678"));
        // YQ100001 is the invite code of seeded user "1", which is why referrer_id ends up as "1".
        type(register.et_five, "YQ100001");
        register.tv_register.performClick();
        waitStarted(MainActivity.class);
        Map<String, Object> user = server.store.find("user", "phone", "13712345678");
        assertEquals("abc888", user.get("pwd"));
        assertEquals("1", user.get("referrer_id"));
        assertEquals(user, server.store.userByToken(token()));
    }

    @Test
    public void firstRunShowsTheAgreementsWhichOpenWithTheirText() {
        // Without the "xieyi" flag, the agreement popup opens by itself on first run.
        LoginActionActivity action = start(LoginActionActivity.class, new Intent());
        waitFor(PopWindowUtils::isShow);
        View popup = PopWindowUtils.popupWindow.getContentView();
        // The privacy-policy link opens NewsActivity, whose body arrives from the server after
        // start, hence the waitFor on read_content.
        popup.findViewById(R.id.tvYszc).performClick();
        Intent toNews = started(NewsActivity.class);
        NewsActivity news = start(NewsActivity.class, toNews);
        assertEquals("隐私政策", ((TextView) news.findViewById(R.id.tv_title)).getText().toString());
        waitFor(() -> ((TextView) news.findViewById(R.id.read_content)).getText().toString().contains("位置信息"));
        assertEquals("隐私政策", ((TextView) news.findViewById(R.id.titleOne)).getText().toString());

        // Confirming closes the popup and stores the "xieyi" flag, which is what suppresses it on
        // later runs.
        popup.findViewById(R.id.tvSure).performClick();
        assertFalse(PopWindowUtils.isShow());
        assertTrue(SPUtils.getBoolean(action, "xieyi", false));
    }

    @Test
    public void anUnknownArticleIsRefused() {
        // An id the server has no article for ends in the not-found toast.
        start(NewsActivity.class, new Intent().putExtra("id", "999").putExtra("title", "x"));
        waitFor(() -> "文章不存在".equals(lastToast()));
    }
}
