/*
 * Hosts the main screen's bottom bar and swaps the tab fragments inside one container. The entry
 * index comes from the launching intent, or from a later one, and flows through select. select
 * creates each fragment once, tags it "tabN" so it can be found again after recreation, and hides
 * the others. Index 2 starts a separate screen instead of showing a tab. Permission results are
 * forwarded to every fragment created so far.
 */
package com.caldanex.work;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.caldanex.work.activity.CreateRedActivity;
import com.caldanex.work.base.BaseActivity;
import com.caldanex.work.fragments.CommuitityFragment;
import com.caldanex.work.fragments.HomeFragment;
import com.caldanex.work.fragments.MapFragment;
import com.caldanex.work.fragments.MineFragment;
import com.caldanex.work.utils.AppStore;

/** The bottom bar: 首页 (map), 市场, 发红包, 社区, 我的. The int extra "type" picks the entry. */
public class MainActivity extends BaseActivity implements View.OnClickListener {
    /**
     * A view's position in this array is the tab index used by select, createFragment and the
     * fragment tags.
     */
    private static final int[] TAB_IDS = {R.id.tab_map, R.id.tab_home, R.id.tab_red, R.id.tab_community, R.id.tab_mine};
    private final Fragment[] fragments = new Fragment[TAB_IDS.length];
    /**
     * -1 means no tab is shown yet, so the first select always goes through.
     */
    private int current = -1;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_main);
        for (int id : TAB_IDS) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    protected void initData() {
        select(entry(getIntent(), 0));
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Passing current as the default keeps the shown tab when the new intent has no type and
        // AppStore.current is 0; select then returns early because the index equals current.
        select(entry(intent, current));
    }

    /** The "type" extra; without one, 社区 when AppStore.current asks for a community page, else def. */
    private int entry(Intent intent, int def) {
        // Example: with no extra and AppStore.current 0, def is returned; with no extra and any
        // other value, 3; a "type" extra always wins.
        return intent.hasExtra("type") || AppStore.current == 0 ? intent.getIntExtra("type", def) : 3;
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (TAB_IDS[i] == v.getId()) {
                select(i);
            }
        }
    }

    /**
     * select handles index 2 and out-of-range values before calling this, so only 0, 1, 3 and 4
     * arrive from there.
     */
    private Fragment createFragment(int index) {
        switch (index) {
            case 0:
                return new MapFragment();
            case 1:
                return new HomeFragment();
            case 3:
                return new CommuitityFragment();
            case 4:
                return new MineFragment();
            default:
                return new Fragment();
        }
    }

    /** Shows entry index; 发红包 opens the publish screen and keeps the current tab. */
    private void select(int index) {
        if (index == 2) {
            startActivity(new Intent(this, CreateRedActivity.class));
            return;
        }
        // Reselecting the shown tab is a no-op, which also keeps a second copy of its fragment
        // from being added.
        if (index < 0 || index >= TAB_IDS.length || index == current) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < TAB_IDS.length; i++) {
            // After the activity is recreated, the fragment manager brings the tabs back by tag.
            if (fragments[i] == null) {
                fragments[i] = getSupportFragmentManager().findFragmentByTag("tab" + i);
            }
            if (i != index && fragments[i] != null) {
                ft.hide(fragments[i]);
            }
        }
        // The tag "tab" + index written here is the one the lookup above reads back after
        // recreation.
        if (fragments[index] == null) {
            fragments[index] = createFragment(index);
            ft.add(R.id.fl_content, fragments[index], "tab" + index);
        } else {
            ft.show(fragments[index]);
        }
        // Commits synchronously so fragments[] and the fragment manager agree before current
        // changes. Allowing state loss stops a selection that arrives after the state is saved,
        // for example through onNewIntent, from throwing.
        ft.commitNowAllowingStateLoss();
        current = index;
        // Only the chosen tab view is marked selected, so its selector drawable highlights it.
        for (int i = 0; i < TAB_IDS.length; i++) {
            findViewById(TAB_IDS[i]).setSelected(i == index);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Tabs that were never opened are still null and are skipped.
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }
}
