/*
 * Covers several smaller screens: the help centre's chips and questions, activities that only bind
 * views and close, and the settings rows that change the password and the phone. It also covers
 * the avatar chain of pick, crop and upload, push tag and alias results, and the local login
 * record DAO. Settings tests sign in, load the profile into AppStore.userInfoBean and go through
 * open, which taps a row, checks the started intent's target and starts that activity with it.
 * Results are checked through toasts, activities finishing and the test server's store.
 */
package com.caldanex.work.shell;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.caldanex.work.AppTest;
import com.caldanex.work.R;
import com.caldanex.work.activity.CropActivity;
import com.caldanex.work.activity.DailyBonusActivity;
import com.caldanex.work.activity.HighSearchActivity;
import com.caldanex.work.activity.MyMessage2Activity;
import com.caldanex.work.activity.NewClassActivity;
import com.caldanex.work.activity.ShopMallOrderDetailActivity;
import com.caldanex.work.activity.TeamInComeActivity;
import com.caldanex.work.activity.TeamIncomeNewActivity;
import com.caldanex.work.activity.ZeroBuyActivity;
import com.caldanex.work.login.RegisterActivity;
import com.caldanex.work.my.MyInformationActivity;
import com.caldanex.work.my.ResetPasswordActivity;
import com.caldanex.work.my.ResetPhoneActivity;
import com.caldanex.work.sqlite.User;
import com.caldanex.work.sqlite.dao.UserDao;
import com.caldanex.work.utils.ApiUtils;
import com.caldanex.work.utils.AppStore;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J36 help centre, J38 the binding-only screens (and the settings rows and avatar that open ResetPassword, ResetPhone, Crop), J39 push results, J40 the local login record. */
public class OtherScreensTest extends AppTest {
    @Test
    public void helpCentreChipScrollsToItsSectionAndAQuestionExpands() {
        MyMessage2Activity activity = start(MyMessage2Activity.class, new Intent());
        RecyclerView top = activity.findViewById(R.id.rlvTop);
        RecyclerView items = activity.findViewById(R.id.rlvItem);
        LinearLayoutManager sections = (LinearLayoutManager) items.getLayoutManager();
        // At start the section list does not reach position 5, so the later check shows the chip
        // tap scrolled to it.
        assertTrue(sections.findLastVisibleItemPosition() < 5);
        top.findViewHolderForAdapterPosition(5).itemView.performClick();
        // The condition is always true, so the wait only places a pass through waitFor between the
        // tap and the check.
        waitFor(() -> true);
        assertTrue(sections.findFirstVisibleItemPosition() <= 5 && sections.findLastVisibleItemPosition() >= 5);
        items.scrollToPosition(0);
        waitFor(() -> true);
        // Each section row holds its own questions list under the same id rlvItem, so the list is
        // looked up inside section 0's item view.
        RecyclerView questions = items.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rlvItem);
        View first = questions.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.GONE, first.findViewById(R.id.tvContent).getVisibility());
        first.performClick();
        waitFor(() -> true);
        // The holder is fetched again after the tap, since the item may have been rebound to show
        // the answer.
        assertEquals(View.VISIBLE, questions.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvContent).getVisibility());
    }

    @Test
    public void eachBindingOnlyScreenBindsItsViewsAndClosesOnBack() {
        // Each entry pairs a screen with the view whose click should close it; 0 means the screen
        // is closed with onBackPressed instead.
        Object[][] screens = {{CropActivity.class, R.id.tv_left}, {DailyBonusActivity.class, R.id.img_back},
                {HighSearchActivity.class, 0}, {NewClassActivity.class, R.id.tv_left},
                {ShopMallOrderDetailActivity.class, R.id.tv_left}, {TeamInComeActivity.class, R.id.tv_left},
                {TeamIncomeNewActivity.class, 0}, {ZeroBuyActivity.class, R.id.tv_left},
                {RegisterActivity.class, 0}, {ResetPhoneActivity.class, R.id.tv_left}, {ResetPasswordActivity.class, R.id.tv_left}};
        for (Object[] screen : screens) {
            Activity activity = start(((Class<?>) screen[0]).asSubclass(Activity.class), new Intent());
            waitFor(() -> true);
            if ((Integer) screen[1] != 0) {
                activity.findViewById((Integer) screen[1]).performClick();
            } else {
                activity.onBackPressed();
            }
            // The class name in the message tells which screen failed to close.
            assertTrue(screen[0] + " stays open", activity.isFinishing());
        }
    }

    /** The settings screen, opened signed in with my profile loaded (as the 我的 tab leaves it). */
    private MyInformationActivity settings() {
        // This number signs in as the user the store holds under id "1", which the settings tests
        // assert on.
        signIn("13800000001");
        MyInformationActivity info = start(MyInformationActivity.class, new Intent());
        // The callback is empty; the screens only need AppStore.userInfoBean filled, as the 我的 tab
        // would leave it.
        ApiUtils.getUserMsg(info, bean -> {
        });
        waitFor(() -> AppStore.userInfoBean != null);
        return info;
    }

    /**
     * Taps the row, asserts that the next started intent targets cls, and starts cls with that
     * same intent, so any extras the row set reach the new screen.
     */
    private <T extends Activity> T open(Activity from, int row, Class<T> cls) {
        from.findViewById(row).performClick();
        Intent next = nextStarted();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return start(cls, next);
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    @Test
    public void settingsRowChangesThePassword() {
        ResetPasswordActivity reset = open(settings(), R.id.tvResetPwd, ResetPasswordActivity.class);
        // The wrong old password is refused with a toast first; the retry with 123456 succeeds, so
        // that is the seeded password, and abc888 replaces it in the store.
        type(reset, R.id.et_oldpsd, "654321");
        type(reset, R.id.et_newpsd_sure, "abc888");
        type(reset, R.id.et_newpsd_sure1, "abc888");
        reset.findViewById(R.id.tv_setpsd).performClick();
        waitFor(() -> "原密码错误".equals(lastToast()));
        type(reset, R.id.et_oldpsd, "123456");
        reset.findViewById(R.id.tv_setpsd).performClick();
        waitFor(reset::isFinishing);
        assertEquals("abc888", server.store.user("1").get("pwd"));
    }

    @Test
    public void settingsRowMovesTheAccountToANewPhoneWithCodesToBoth() {
        ResetPhoneActivity reset = open(settings(), R.id.tvResetPhone, ResetPhoneActivity.class);
        // Codes are read back from the store's smsCode rather than known in advance; here
        // et_newpsd_sure carries the new phone and et_newpsd_sure1 its code.
        reset.findViewById(R.id.get_old_sms).performClick();
        waitFor(() -> server.store.smsCode("13800000001") != null);
        type(reset, R.id.et_oldpsd, server.store.smsCode("13800000001"));
        // 13900001001 is already registered, so the move is refused with a toast; 123456 only
        // fills the code field.
        type(reset, R.id.et_newpsd_sure, "13900001001");
        type(reset, R.id.et_newpsd_sure1, "123456");
        reset.findViewById(R.id.tv_setpsd).performClick();
        waitFor(() -> "该手机号已注册".equals(lastToast()));
        type(reset, R.id.et_newpsd_sure, "13900000009");
        reset.findViewById(R.id.get_new_sms).performClick();
        waitFor(() -> server.store.smsCode("13900000009") != null);
        type(reset, R.id.et_newpsd_sure1, server.store.smsCode("13900000009"));
        reset.findViewById(R.id.tv_setpsd).performClick();
        waitFor(reset::isFinishing);
        // With a free number and its own code, the screen finishes, and user 1's phone in the
        // store becomes the new number.
        assertEquals("13900000009", server.store.user("1").get("phone"));
    }

    @Test
    public void settingsAvatarIsPickedCroppedAndUploaded() throws Exception {
        MyInformationActivity info = settings();
        info.findViewById(R.id.civHead).performClick();
        // The avatar tap starts a picker for a result, answered here with a real 80x60 PNG in the
        // selectItems list so the crop step has a file to read.
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        File img = File.createTempFile("pick", ".png");
        try (FileOutputStream out = new FileOutputStream(img)) {
            Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("selectItems", new ArrayList<>(Collections.singletonList(img.getPath()))));
        // Receiving the pick starts the crop screen for a result; the test runs CropActivity with
        // that intent, confirms, and passes its result code and intent back to the settings
        // screen.
        ShadowActivity.IntentForResult crop = shadowOf(info).getNextStartedActivityForResult();
        CropActivity cropper = start(CropActivity.class, crop.intent);
        waitFor(() -> true);
        cropper.findViewById(R.id.btn_ok).performClick();
        assertTrue(cropper.isFinishing());
        Intent cropped = shadowOf(cropper).getResultIntent();
        shadowOf(info).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), cropped);
        waitFor(() -> "头像修改成功".equals(lastToast()));
        Map<String, Object> upload = server.store.find("avatar_upload", "user_id", "1");
        // The upload's recorded size must equal the cropped file's byte length, and its stored
        // path must become the avatar both in the store and in AppStore.userInfoBean.
        assertEquals(String.valueOf(new File(cropped.getStringExtra("path")).length()), upload.get("size"));
        assertEquals(upload.get("path"), server.store.user("1").get("avatar"));
        assertEquals(upload.get("path"), AppStore.userInfoBean.user_msg.avatar);
    }

    @Test
    public void pushResultReachesTheTagAliasHelper() {
        // A JPush message broadcast addressed to this package; the toast expected below shows that
        // the receiver reports the alias from these extras.
        Intent intent = new Intent("cn.jpush.android.intent.RECEIVE_MESSAGE").addCategory("com.caldanex.work")
                .setPackage("com.caldanex.work").putExtra("operation", "alias").putExtra("sequence", 7).putExtra("alias", "user_1");
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        waitFor(() -> "别名设置成功：user_1".equals(lastToast()));
        // The same intent is reused: operation and sequence are overwritten and an errorCode is
        // added, so this second broadcast reports a failed tag set with code 6002.
        intent.putExtra("operation", "tag").putExtra("sequence", 8).putExtra("errorCode", 6002);
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        waitFor(() -> "标签设置失败，错误码：6002".equals(lastToast()));
    }

    @Test
    public void userDaoStoresListsAndClearsLoginRecords() {
        UserDao dao = UserDao.getInstance(RuntimeEnvironment.getApplication());
        User user = new User();
        user.setUserId("1");
        user.setToken("t1");
        user.setNickname("红包官方");
        user.setWx_code("c1");
        // The same User object is added twice with only its id changed, and two rows come back, so
        // addUser keeps the fields as they are at the call; getUser returns them in the order
        // added.
        dao.addUser(user);
        user.setUserId("2");
        dao.addUser(user);
        List<User> users = dao.getUser();
        assertEquals(2, users.size());
        assertEquals("红包官方", users.get(0).getNickname());
        assertEquals("2", users.get(1).getUserId());
        assertNotNull(users.get(1).getToken());
        // clearList removes every record, so the next getUser gives an empty list.
        dao.clearList();
        assertEquals(0, dao.getUser().size());
    }
}
