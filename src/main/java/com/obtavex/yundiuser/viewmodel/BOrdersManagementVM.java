/*
 * Builds the four pages of the order management screen and hands them to the activity. The user id
 * from the intent extra "yundi" goes into each fragment's arguments as "yundi1", where
 * BOrderWaitVM reads it as masterId. The other three fragments also get their position 0, 1 or 2
 * under "yundi".
 */
package com.obtavex.yundiuser.viewmodel;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundiuser.view.activity.BOrdersManagementActivity;
import com.obtavex.yundiuser.view.fragment.BOrderOtherFragment;
import com.obtavex.yundiuser.view.fragment.BOrderWaitFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单VM
 */

public class BOrdersManagementVM extends AbstractViewModel<BOrdersManagementActivity> {
    private List<Fragment> fragments = new ArrayList<>();
    private int selectedTab;
    private long userId;

    private int currentPage = 1;

    @Override
    public void onBindView(@NonNull BOrdersManagementActivity view) {
        super.onBindView(view);
	    userId = getView().getIntent().getLongExtra("yundi", 0);
        loadFragment();

    }

	/**
	 * 设置Fragment
	 */
    public void loadFragment() {
	    Bundle bundle = new Bundle();
	    bundle.putLong("yundi1",userId);
        BOrderWaitFragment bOrderWaitFragment = new BOrderWaitFragment();
	    bOrderWaitFragment.setArguments(bundle);
	    // The list order is the order passed to the activity: the waiting fragment first, then
	    // other fragments 0, 1 and 2. Each call appends four more fragments to the same list.
	    fragments.add(bOrderWaitFragment);
        fragments.add(createOtherFragment(0));
        fragments.add(createOtherFragment(1));
        fragments.add(createOtherFragment(2));
        getView().loadFragment(fragments);

    }
    private BOrderOtherFragment createOtherFragment(int index){
        BOrderOtherFragment fragment = new BOrderOtherFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("yundi",index);
        bundle.putLong("yundi1",userId);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(fragments != null){
            fragments.clear();
        }
    }
}
