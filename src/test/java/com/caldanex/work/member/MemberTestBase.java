package com.caldanex.work.member;

import android.app.Activity;
import android.view.View;

import com.caldanex.work.AppTest;
import com.caldanex.work.utils.ApiUtils;
import com.caldanex.work.utils.AppStore;
import com.caldanex.work.utils.PopWindowUtils;

import org.robolectric.Robolectric;

import java.util.Map;

/** Signs a seeded team member in and loads the profile as the app does (ApiUtils.getUserMsg). */
abstract class MemberTestBase extends AppTest {
    /** Seeded: level 2 (group 4), referrer 1, two first-level and one second-level member, 200 beans, balance 10.00. */
    static final String LEADER = "13900001001";

    protected Map<String, Object> signInWithProfile(String phone) {
        Map<String, Object> user = signIn(phone);
        Activity host = Robolectric.buildActivity(Activity.class).create().get();
        ApiUtils.getUserMsg(host, new ApiUtils.GetUserCallBack() {
            @Override
            public void callBack(com.caldanex.work.bean.UserInfoBean bean) {
            }
        });
        waitFor(() -> AppStore.userInfoBean != null);
        return user;
    }

    /** Taps the view of the popup PopWindowUtils shows. */
    protected static void tapInPopup(int id) {
        View v = PopWindowUtils.popupWindow.getContentView().findViewById(id);
        v.performClick();
    }
}
