/*
 * Creates the three order-list tab fragments when the view is bound and hands them to the parent
 * fragment for its view pager. The string constants are the list types that the tab view models
 * send with their list requests.
 */
package com.obtavex.yundiuser.viewmodel.ddt;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundiuser.view.fragment.ddt.CloseOrderFragment;
import com.obtavex.yundiuser.view.fragment.ddt.CompleteOrderFragment;
import com.obtavex.yundiuser.view.fragment.ddt.DdtOrderListFragment;
import com.obtavex.yundiuser.view.fragment.ddt.WaitPayOrderFragment;

import java.util.ArrayList;
import java.util.List;

public class DdtOrderListVM extends AbstractViewModel<DdtOrderListFragment> {
    /**
     * Only the completed and closed types are used by the view models here; the waiting-payment
     * type is used elsewhere.
     */
    public static final String COMPLETEPAYORDERLIST = "1";
    public static final String WATIPAYORDERLIST = "2";
    public static final String CLOSEORDERLIST = "3";
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public void onBindView(@NonNull DdtOrderListFragment view) {
        super.onBindView(view);
        if(getView()!=null){
            loadFragments();
        }
    }

    /**
     * Positions follow the order of loadFragments: 0 waiting payment, 1 completed, 2 closed; other
     * positions give null.
     */
    public Fragment getFragment(int position){
        if (position < 0 || position >= fragments.size()){
            return null;
        }
        return fragments.get(position);
    }


    /**
     * Each call appends three new fragments to the list, and loadViewPagerFragment receives that
     * list.
     */
    private void loadFragments(){
        fragments.add(new WaitPayOrderFragment());
        fragments.add(new CompleteOrderFragment());
        fragments.add(new CloseOrderFragment());
        getView().loadViewPagerFragment(fragments);
    }
}
