/*
 * Pager adapter that serves fragments from a list passed in at construction, returning the
 * fragment at each position and counting the list's size.
 */
package com.obtavex.yundiuser.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentAdapter<T extends Fragment> extends FragmentPagerAdapter {
    /**
     * Held by reference, so getItem and getCount read whatever the caller's list holds at the
     * time.
     */
    private List<T> fragments;
    public FragmentAdapter(FragmentManager fm,List<T> fragmentList){
        super(fm);
        fragments = fragmentList;
    }
    @Override
    public T getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return  fragments.size();
    }
}
