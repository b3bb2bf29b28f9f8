/*
 * Feeds a ViewPager from a fixed list of fragments held by reference, with the page count equal to
 * the list size and each page being the fragment at that index.
 */
package com.obtavex.user.base.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentAdapter<T extends Fragment> extends FragmentPagerAdapter {

    private List<T> fragments;

    public FragmentAdapter(FragmentManager fm, List<T> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public T getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

}
