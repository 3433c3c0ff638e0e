/*
 * Exercises a user's homepage, the detail screen opened from it, the profile editor, and the
 * follows and fans lists, all against the stub server. signInLoaded also fills
 * AppStore.userInfoBean, which the own-homepage checks depend on. Tests start an activity with an
 * intent, capture the next started intent to check navigation, and then start that screen
 * themselves. Follows and profile edits are confirmed in server.store, and routes are replaced
 * with ones that refuse later pages so that retries can be counted.
 */
package com.caldanex.work.dynamic;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.caldanex.work.R;
import com.caldanex.work.activity.MineGFActivity;
import com.caldanex.work.activity.PersonPage2Activity;
import com.caldanex.work.activity.PersonPageActivity;
import com.caldanex.work.my.MyInformationActivity;
import com.caldanex.work.server.StubServer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J20: a user's homepage, its dynamics and counts, and editing my own profile. */
public class PersonPage2Test extends DynTest {
    /**
     * Reads the text of a TextView on the homepage by its id.
     */
    private static String text(PersonPage2Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheirDynamicsAndCountsAndOpensOneWhereTheAuthorCanBeUnfollowed() {
        signInLoaded("13900007001");
        // A uid extra opens that user's homepage; an intent without one opens the signed-in user's
        // own page.
        PersonPage2Activity a = start(PersonPage2Activity.class, new Intent().putExtra("uid", "7002"));
        RecyclerView list = a.findViewById(R.id.rlvItem);
        // The list is expected to hold 4 items while the dynamic counters read 3; the test pins
        // both values as they are.
        waitFor(() -> count(list) == 4);
        List<String> shown = texts(a.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("好物小美", "分享好物", "晒一下今天的早餐", "这款护手霜冬天必备")));
        // Counters: following 0, fans 1, and dynamics 3 in both tvDtnum and tvdn2.
        assertEquals("0", text(a, R.id.tvGznum));
        assertEquals("1", text(a, R.id.tvFsnum));
        assertEquals("3", text(a, R.id.tvDtnum));
        assertEquals("3", text(a, R.id.tvdn2));
        // On someone else's page the follow button shows and the edit-profile button is hidden.
        assertEquals(View.VISIBLE, a.findViewById(R.id.tvGz).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.tvBjzl).getVisibility());

        // Tapping a row starts the detail screen; the captured intent is then used to start it
        // here.
        tapRow(list, 1);
        Intent open = nextStarted();
        assertEquals(PersonPageActivity.class.getName(), open.getComponent().getClassName());
        PersonPageActivity detail = start(PersonPageActivity.class, open);
        waitFor(() -> texts(detail.getWindow().getDecorView()).contains("晒一下今天的早餐"));
        // Opened from a homepage there is no feed bean: following acts on the loaded post's author.
        TextView follow = detail.findViewById(R.id.tvGz);
        assertEquals("已关注", follow.getText().toString());
        tap(follow);
        waitFor(() -> "关注".equals(follow.getText().toString()));
        // After the unfollow tap, no follow rows are left for user 7001.
        assertTrue(server.store.where("follow", "user_id", "7001").isEmpty());
        // rlPage opens the author's homepage with uid 7002.
        tap(detail.findViewById(R.id.rlPage));
        assertEquals("7002", nextStarted().getStringExtra("uid"));
    }

    @Test
    public void myEditedProfileShowsOnMyHomepageAndToThoseIFollow() {
        signInLoaded("13900007001");
        PersonPage2Activity mine = start(PersonPage2Activity.class, new Intent());
        waitFor(() -> "圈友阿明".equals(text(mine, R.id.tvName)));
        // On the user's own homepage the follow button is hidden.
        assertEquals(View.GONE, mine.findViewById(R.id.tvGz).getVisibility());
        tap(mine.findViewById(R.id.tvBjzl));
        Intent edit = nextStarted();
        assertEquals(MyInformationActivity.class.getName(), edit.getComponent().getClassName());
        MyInformationActivity info = start(MyInformationActivity.class, edit);
        EditText nickname = info.findViewById(R.id.etNickname);
        assertEquals("圈友阿明", nickname.getText().toString());
        // The ampersands check that both values are saved and shown back unescaped.
        nickname.setText("阿明 & 朋友");
        ((EditText) info.findViewById(R.id.etSignature)).setText("周末 & 爬山");
        tap(info.findViewById(R.id.tvSave));
        // Saving finishes the editor once the server accepts the change.
        waitFor(info::isFinishing);

        // A freshly started homepage must read back the saved name and signature.
        PersonPage2Activity again = start(PersonPage2Activity.class, new Intent());
        waitFor(() -> "阿明 & 朋友".equals(text(again, R.id.tvName)));
        assertEquals("周末 & 爬山", text(again, R.id.tvIntro));

        // Signed in as 7002, whom 7001 follows, the fans list must show 7001's new name and
        // signature.
        signInLoaded("13900007002");
        MineGFActivity fans = start(MineGFActivity.class, new Intent().putExtra("type", "我的粉丝"));
        waitFor(() -> texts(fans.findViewById(R.id.rlvItem)).contains("阿明 & 朋友"));
        assertTrue(texts(fans.findViewById(R.id.rlvItem)).contains("周末 & 爬山"));
    }

    @Test
    public void refusesAnEmptyNickname() {
        signInLoaded("13900007001");
        MyInformationActivity info = start(MyInformationActivity.class, new Intent());
        ((EditText) info.findViewById(R.id.etNickname)).setText(" ");
        // A single space counts as an empty nickname: only the toast appears, and the stored
        // nickname is unchanged.
        tap(info.findViewById(R.id.tvSave));
        assertEquals("请输入昵称", lastToast());
        assertEquals("圈友阿明", server.store.user("7001").get("nickname"));
    }

    @Test
    public void followTapsTurnOverAndAFailedPageIsAskedForAgainWhileTheLoadedHomepageStays() {
        signInLoaded("13900007001");
        PersonPage2Activity a = start(PersonPage2Activity.class, new Intent().putExtra("uid", "7002"));
        waitFor(() -> count(a.findViewById(R.id.rlvItem)) == 4);
        TextView follow = a.findViewById(R.id.tvGz);
        // The page opens already followed, so the taps go unfollow, then follow again, each
        // confirmed in the follow table.
        assertEquals("已关注", follow.getText().toString());
        tap(follow);
        waitFor(() -> "关注".equals(follow.getText().toString()));
        assertTrue(server.store.where("follow", "user_id", "7001").isEmpty());
        tap(follow);
        waitFor(() -> "已关注".equals(follow.getText().toString()));
        assertFalse(server.store.where("follow", "user_id", "7001").isEmpty());

        // A later page the backend refuses: the next load-more asks for it again, and the follow
        // button still acts on the homepage loaded before.
        List<Integer> asked = Collections.synchronizedList(new ArrayList<>());
        // From here every homepage request is refused and its page p, default 1, is recorded.
        server.route("User/getUserHomepg", req -> {
            asked.add(req.i("p", 1));
            throw new StubServer.Refuse("加载失败");
        });
        SmartRefreshLayout rl = a.findViewById(R.id.refresh_layout);
        // The load-more asks for page 2; the refusal toasts and the spinner must stop.
        rl.autoLoadMore();
        waitFor(() -> "加载失败".equals(lastToast()) && !spinning(rl));
        // After the failure, the follow button still acts on the homepage loaded before.
        tap(follow);
        waitFor(() -> "关注".equals(follow.getText().toString()));
        rl.autoLoadMore();
        waitFor(() -> asked.size() == 2);
        // Both requests asked for page 2: a refused page does not advance the page counter, so the
        // next load-more retries it.
        assertEquals(Arrays.asList(2, 2), asked);
    }

    @Test
    public void aFailedLoadOfFollowsOrFansStopsItsSpinnerAndIsAskedForAgain() {
        // Adds 7003 as a fan of 7001, so both the follows list and the fans list hold one row for
        // this account.
        server.store.insert("follow", row("user_id", "7003", "follow_id", "7001", "add_time", "2026-12-02 09:00:00"));
        signInLoaded("13900007001");
        // Each pair is the list type extra and the route that feeds that list.
        for (String[] list : new String[][]{{"我的关注", "UserFollow/getUserFllowList"}, {"我的粉丝", "UserFollow/getUserFansList"}}) {
            MineGFActivity gf = start(MineGFActivity.class, new Intent().putExtra("type", list[0]));
            waitFor(() -> count(gf.findViewById(R.id.rlvItem)) == 1);
            // failRoute here collects the page parameter of each refused request, which the
            // assertion below reads.
            List<String> asked = failRoute(list[1], "page");
            SmartRefreshLayout srl = gf.findViewById(R.id.srl);
            srl.autoLoadMore();
            waitFor(() -> asked.size() == 1 && !spinning(srl));
            srl.autoLoadMore();
            waitFor(() -> asked.size() == 2 && !spinning(srl));
            // Two refused load-mores both ask for page 2, and the one loaded row stays in place.
            assertEquals(list[0], Arrays.asList("2", "2"), asked);
            assertEquals(1, count(gf.findViewById(R.id.rlvItem)));
        }
    }
}
