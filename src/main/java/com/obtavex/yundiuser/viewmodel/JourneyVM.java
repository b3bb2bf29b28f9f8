/*
 * When the journey fragment binds, builds three list fragments for its view pager. Fragment i gets
 * the argument ORDER_LIST_STATUS = i, so pages 0, 1 and 2 carry statuses 0, 1 and 2 in that order,
 * and the whole list is handed to loadViewPagerFragment.
 */
package com.obtavex.yundiuser.viewmodel;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundiuser.view.fragment.CJourneyingFragment;
import com.obtavex.yundiuser.view.fragment.JourneyFragment;

import java.util.ArrayList;
import java.util.List;

public class JourneyVM extends AbstractViewModel<JourneyFragment> {

    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public void onBindView(@NonNull JourneyFragment journeyFragment) {
        super.onBindView(journeyFragment);
        if (getView() == null) {
            return;
        }
        loadFragments();
    }
    private void loadFragments() {
        // The loop index is both the page position and the status value each fragment receives.
        for (int i = 0; i < 3; i++) {
            CJourneyingFragment jourListFragment = new CJourneyingFragment();
            if (i == 0) {
                Bundle args = new Bundle();
                args.putInt("ORDER_LIST_STATUS", 0);
                jourListFragment.setArguments(args);
            } else if (i == 1) {
                Bundle args = new Bundle();
                args.putInt("ORDER_LIST_STATUS", 1);
                jourListFragment.setArguments(args);
            } else if (i == 2) {
                Bundle args = new Bundle();
                args.putInt("ORDER_LIST_STATUS", 2);
                jourListFragment.setArguments(args);
            }
            fragments.add(jourListFragment);
        }
        getView().loadViewPagerFragment(fragments);
    }

}
