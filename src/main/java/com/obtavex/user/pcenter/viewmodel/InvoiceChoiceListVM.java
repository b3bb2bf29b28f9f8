/*
 * Creates the two invoice-choice list fragments for the activity's view pager, one per order
 * status, when the activity binds.
 */
package com.obtavex.user.pcenter.viewmodel;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.obtavex.user.pcenter.activity.InvoiceListChoiceActivity;
import com.obtavex.user.pcenter.fragment.InvoiceListChoiceFragment;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;

import java.util.ArrayList;
import java.util.List;

public class InvoiceChoiceListVM extends AbstractViewModel<InvoiceListChoiceActivity> {
    private List<InvoiceListChoiceFragment> fragmentList;

    public List<InvoiceListChoiceFragment> getFragmentList() {
        return fragmentList;
    }

    /**
     * Creating the list here means getFragmentList never returns null, even before binding.
     */
    public InvoiceChoiceListVM() {
        fragmentList = new ArrayList<>();
    }

    @Override
    public void onBindView(@NonNull InvoiceListChoiceActivity view) {
        super.onBindView(view);
        initFragments();
    }

    private void initFragments() {
        // Cleared first so that binding again does not add a second pair of fragments.
        fragmentList.clear();
        InvoiceListChoiceFragment fm;
        // Index 0 gets ORDER_LIST_STATUS 3 and index 1 gets 1; this is the page order handed to
        // the pager.
        for (int i = 0; i < 2; i++) {
            fm = new InvoiceListChoiceFragment();
            if (i==0){
                Bundle bundle = new Bundle();
                bundle.putInt("ORDER_LIST_STATUS", 3);
                fm.setArguments(bundle);
            }else
            if (i==1){
                Bundle bundle = new Bundle();
                bundle.putInt("ORDER_LIST_STATUS", 1);
                fm.setArguments(bundle);
            }
            fragmentList.add(fm);
        }
        getView().loadViewPagerFragment(fragmentList);
    }
}
