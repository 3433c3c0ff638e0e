package com.caldanex.work.shell;

import android.app.Activity;
import android.content.Intent;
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
import com.caldanex.work.my.ResetPasswordActivity;
import com.caldanex.work.my.ResetPhoneActivity;
import com.caldanex.work.sqlite.User;
import com.caldanex.work.sqlite.dao.UserDao;
import com.caldanex.work.utils.ApiUtils;
import com.caldanex.work.utils.AppStore;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** J36 help centre, J38 the binding-only screens, J39 push results, J40 the local login record. */
public class OtherScreensTest extends AppTest {
    @Test
    public void helpCentreChipScrollsToItsSectionAndAQuestionExpands() {
        MyMessage2Activity activity = start(MyMessage2Activity.class, new Intent());
        RecyclerView top = activity.findViewById(R.id.rlvTop);
        RecyclerView items = activity.findViewById(R.id.rlvItem);
        LinearLayoutManager sections = (LinearLayoutManager) items.getLayoutManager();
        assertTrue(sections.findLastVisibleItemPosition() < 5);
        top.findViewHolderForAdapterPosition(5).itemView.performClick();
        waitFor(() -> true);
        assertTrue(sections.findFirstVisibleItemPosition() <= 5 && sections.findLastVisibleItemPosition() >= 5);
        items.scrollToPosition(0);
        waitFor(() -> true);
        RecyclerView questions = items.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rlvItem);
        View first = questions.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.GONE, first.findViewById(R.id.tvContent).getVisibility());
        first.performClick();
        waitFor(() -> true);
        assertEquals(View.VISIBLE, questions.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvContent).getVisibility());
    }

    @Test
    public void eachBindingOnlyScreenBindsItsViewsAndClosesOnBack() {
        Object[][] screens = {{CropActivity.class, R.id.tv_left}, {DailyBonusActivity.class, R.id.img_back},
                {HighSearchActivity.class, 0}, {NewClassActivity.class, R.id.tv_left},
                {ShopMallOrderDetailActivity.class, R.id.tv_left}, {TeamInComeActivity.class, R.id.tv_left},
                {TeamIncomeNewActivity.class, 0}, {ZeroBuyActivity.class, R.id.tv_left},
                {RegisterActivity.class, 0}, {ResetPhoneActivity.class, R.id.tv_left}, {ResetPasswordActivity.class, 0}};
        for (Object[] screen : screens) {
            Activity activity = start(((Class<?>) screen[0]).asSubclass(Activity.class), new Intent());
            waitFor(() -> true);
            if ((Integer) screen[1] != 0) {
                activity.findViewById((Integer) screen[1]).performClick();
            } else {
                activity.onBackPressed();
            }
            assertTrue(screen[0] + " stays open", activity.isFinishing());
        }
    }

    @Test
    public void resetPhoneSendsCodesToTheOldAndTheNewPhone() {
        signIn("13800000001");
        ResetPhoneActivity activity = start(ResetPhoneActivity.class, new Intent());
        ApiUtils.getUserMsg(activity, bean -> {
        });
        waitFor(() -> AppStore.userInfoBean != null);
        activity.findViewById(R.id.get_old_sms).performClick();
        waitFor(() -> server.store.smsCode("13800000001") != null);
        ((TextView) activity.findViewById(R.id.et_newpsd_sure)).setText("13900000009");
        waitFor(() -> true);
        activity.findViewById(R.id.get_new_sms).performClick();
        waitFor(() -> server.store.smsCode("13900000009") != null);
    }

    @Test
    public void pushResultReachesTheTagAliasHelper() {
        Intent intent = new Intent("cn.jpush.android.intent.RECEIVE_MESSAGE").addCategory("com.caldanex.work")
                .setPackage("com.caldanex.work").putExtra("operation", "alias").putExtra("sequence", 7).putExtra("alias", "user_1");
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        waitFor(() -> "别名设置成功：user_1".equals(lastToast()));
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
        dao.addUser(user);
        user.setUserId("2");
        dao.addUser(user);
        List<User> users = dao.getUser();
        assertEquals(2, users.size());
        assertEquals("红包官方", users.get(0).getNickname());
        assertEquals("2", users.get(1).getUserId());
        assertNotNull(users.get(1).getToken());
        dao.clearList();
        assertEquals(0, dao.getUser().size());
    }
}
