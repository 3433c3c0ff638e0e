/*
 * Drives MainActivity's bottom bar, its mine tab and its home grid, checking which fragment is on
 * show and which activity each click starts. Each test signs a user in and starts MainActivity
 * with a "type" extra that picks the first tab. It then clicks views and reads the resulting
 * launch through startedClass. shown reads the tab on display from the fragment manager rather
 * than from the bar. Started intents queue up, so a click that starts a screen is read once right
 * after it, and older intents are drained first where they could get in the way.
 */
package com.caldanex.work;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.caldanex.work.activity.CreateRedActivity;
import com.caldanex.work.activity.DDZHActivity;
import com.caldanex.work.activity.DengjiActivity;
import com.caldanex.work.activity.HighSearchActivity;
import com.caldanex.work.activity.HYCenterActivity;
import com.caldanex.work.activity.MineGFActivity;
import com.caldanex.work.activity.MyDDActivity;
import com.caldanex.work.activity.MyMessage2Activity;
import com.caldanex.work.activity.MyOrderActivity;
import com.caldanex.work.activity.MyTimActivity;
import com.caldanex.work.activity.PersonPage2Activity;
import com.caldanex.work.activity.QyhhrActivity;
import com.caldanex.work.activity.RWCenterActivity;
import com.caldanex.work.activity.RedPackageActivity;
import com.caldanex.work.activity.TixianActivity;
import com.caldanex.work.activity.YXiangLActivity;
import com.caldanex.work.activity.YaoqingActivity;
import com.caldanex.work.activity.ZMYGActivity;
import com.caldanex.work.fragments.CommuitityFragment;
import com.caldanex.work.fragments.HomeFragment;
import com.caldanex.work.fragments.MapFragment;
import com.caldanex.work.fragments.MineFragment;
import com.caldanex.work.my.MyInformationActivity;
import com.caldanex.work.my.MyMessageActivity;
import com.caldanex.work.utils.AppStore;
import com.caldanex.work.utils.PopWindowUtils;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J33 main tabs (the bar and the "type" extra, also through onNewIntent), J34 mine tab, J35 market tab. */
public class MainTabsTest extends AppTest {
    /**
     * Several tab fragments can sit in fl_content at once, so the hidden flag tells which one is
     * on screen. Returns null when none is visible, which makes the instanceof checks fail rather
     * than throw.
     */
    private static Fragment shown(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.fl_content && !f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    /**
     * Takes the next started intent and gives its target class name, or null when nothing was
     * started. Each call consumes one intent, so a second call sees the launch after it.
     */
    private static String startedClass() {
        Intent intent = nextStarted();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void eachBottomBarEntryShowsItsTab() {
        signIn("13800000001");
        // Type 1 opens on the home tab.
        MainActivity main = start(MainActivity.class, new Intent().putExtra("type", 1));
        assertTrue(shown(main) instanceof HomeFragment);
        main.findViewById(R.id.tab_community).performClick();
        assertTrue(shown(main) instanceof CommuitityFragment);
        main.findViewById(R.id.tab_mine).performClick();
        assertTrue(shown(main) instanceof MineFragment);
        main.findViewById(R.id.tab_map).performClick();
        assertTrue(shown(main) instanceof MapFragment);
        // Drains every intent started so far, such as any the map tab launched, so the read after
        // the red click sees only that click's launch.
        while (nextStarted() != null) {
        }
        // The red entry launches CreateRedActivity instead of switching tabs, so the map tab must
        // still be on show afterwards.
        main.findViewById(R.id.tab_red).performClick();
        assertEquals(CreateRedActivity.class.getName(), startedClass());
        assertTrue(shown(main) instanceof MapFragment);
        // A new intent with type 4 must switch the running activity to the mine tab and mark the
        // mine bar entry selected, just as the start extra does.
        main.onNewIntent(new Intent().putExtra("type", 4));
        assertTrue(shown(main) instanceof MineFragment);
        assertTrue(main.findViewById(R.id.tab_mine).isSelected());
        // All five bar labels must appear among the texts of the whole window.
        assertTrue(texts(main.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("首页", "市场", "发红包", "社区", "我的")));
    }

    @Test
    public void mineTabShowsMyProfileAndOpensEachScreen() {
        Map<String, Object> me = signIn("13800000001");
        // Type 4 opens on the mine tab.
        MainActivity main = start(MainActivity.class, new Intent().putExtra("type", 4));
        final View root = shown(main).getView();
        // The username fills in only once the profile load returns, so the later checks run after
        // the data has arrived.
        waitFor(() -> ((TextView) root.findViewById(R.id.tv_username)).getText().length() > 0);
        assertTrue(texts(root).contains(me.get("nickname").toString()));
        assertTrue(texts(root).contains(me.get("balance").toString()));
        // Each row pairs a view id on the mine tab with the activity its click must start. Several
        // ids share a target; for example, civ_head and ll_dongtai both open PersonPage2Activity.
        Object[][] clicks = {
                {R.id.civ_head, PersonPage2Activity.class}, {R.id.ll_dongtai, PersonPage2Activity.class},
                {R.id.txt_sy, RedPackageActivity.class}, {R.id.txt_dd, MyOrderActivity.class},
                {R.id.txt_tj, YaoqingActivity.class}, {R.id.txt_set, MyInformationActivity.class},
                {R.id.txt_set2, MyInformationActivity.class}, {R.id.tvSet, MyInformationActivity.class},
                {R.id.tvqyhhr, QyhhrActivity.class}, {R.id.llzxl, ZMYGActivity.class},
                {R.id.llGz, MineGFActivity.class}, {R.id.llFs, MineGFActivity.class},
                {R.id.llHhr, MyTimActivity.class}, {R.id.lldengji, DengjiActivity.class},
                {R.id.rl_gfgg, MyMessageActivity.class}, {R.id.rl_dd, MyDDActivity.class},
                {R.id.hy_center, HYCenterActivity.class}, {R.id.rlyuer, TixianActivity.class},
                {R.id.ll_yxl, YXiangLActivity.class}, {R.id.tv_bzzx, MyMessage2Activity.class},
                {R.id.rl_pl, RWCenterActivity.class}, {R.id.txt_market, MainActivity.class},
                {R.id.rl_sc, MainActivity.class}};
        for (Object[] click : clicks) {
            // This wait's condition already holds, so it only gives pending work a chance to run
            // before the next click.
            waitFor(() -> true);
            root.findViewById((Integer) click[0]).performClick();
            assertEquals(((Class<?>) click[1]).getName(), startedClass());
        }
        // The last two entries start MainActivity, and after them AppStore.current must hold 2.
        assertEquals(2, AppStore.current);
    }

    @Test
    public void myOwnInviteCodeIsSavedUnlessAnotherUserHasIt() {
        // A different user from the other tests, whose invite code can still be set.
        signIn("13800000002");
        MainActivity main = start(MainActivity.class, new Intent().putExtra("type", 4));
        final View root = shown(main).getView();
        waitFor(() -> ((TextView) root.findViewById(R.id.tv_username)).getText().length() > 0);
        root.findViewById(R.id.tvSetCode).performClick();
        View pop = PopWindowUtils.popupWindow.getContentView();
        ((TextView) pop.findViewById(R.id.etCode)).setText("YQ100001");
        // The first code is one another user already holds, so saving it must be refused with a
        // toast.
        pop.findViewById(R.id.tvSure).performClick();
        waitFor(() -> "该邀请码已被使用".equals(lastToast()));
        waitFor(() -> true);
        // The popup is opened again and PopWindowUtils.popupWindow is read anew, since the click
        // may build a new window.
        root.findViewById(R.id.tvSetCode).performClick();
        pop = PopWindowUtils.popupWindow.getContentView();
        ((TextView) pop.findViewById(R.id.etCode)).setText("HONG88");
        pop.findViewById(R.id.tvSure).performClick();
        // The only sign of a successful save is tvAuthCode containing the new code.
        waitFor(() -> ((TextView) root.findViewById(R.id.tvAuthCode)).getText().toString().contains("HONG88"));
    }

    @Test
    public void marketEntriesOpenTheMarketScreens() {
        signIn("13800000001");
        MainActivity main = start(MainActivity.class, new Intent().putExtra("type", 1));
        View root = shown(main).getView();
        RecyclerView grid = root.findViewById(R.id.home_recyclerView);
        // RecyclerView binds no rows until it has been measured and laid out. Without this step,
        // findViewHolderForAdapterPosition returns null for the first four positions.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1000);
        // Grid positions 0 to 3, in order, must open these four screens.
        Class<?>[] expected = {DDZHActivity.class, DengjiActivity.class, ZMYGActivity.class, RWCenterActivity.class};
        for (int i = 0; i < expected.length; i++) {
            waitFor(() -> true);
            grid.findViewHolderForAdapterPosition(i).itemView.performClick();
            assertEquals(expected[i].getName(), startedClass());
        }
        waitFor(() -> true);
        root.findViewById(R.id.tv_title_content2).performClick();
        assertEquals(HighSearchActivity.class.getName(), startedClass());
        waitFor(() -> true);
        root.findViewById(R.id.tv_right2).performClick();
        assertEquals(MyMessageActivity.class.getName(), startedClass());
        ((android.widget.CheckBox) root.findViewById(R.id.img_more2)).setChecked(true);
        // Checking img_more2 must make lay_more visible.
        assertEquals(View.VISIBLE, root.findViewById(R.id.lay_more).getVisibility());
    }
}
