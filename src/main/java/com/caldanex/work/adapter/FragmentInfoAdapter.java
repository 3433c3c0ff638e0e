/*
 * Keeps fragments and titles in two lists filled together by addFragment, so index i of each
 * belongs to the same page. Add all pages before the ViewPager first reads getCount, or call
 * notifyDataSetChanged after adding, because ViewPager rejects a count that changes unannounced.
 */
package com.caldanex.work.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/** Pages through fragments added with their tab titles. */
public class FragmentInfoAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public FragmentInfoAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // An index past the added pages throws IndexOutOfBoundsException.
        return titles.get(position);
    }
}
