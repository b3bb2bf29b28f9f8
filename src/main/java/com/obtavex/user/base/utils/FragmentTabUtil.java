/*
 * Links a RadioGroup to a list of fragments by position, so the i-th child button selects
 * fragments.get(i). A fragment is added to the container on its first selection; after that,
 * switching shows it and hides every other fragment. The constructor selects the first child right
 * away. This means the group needs at least one child, and the list needs at least as many
 * fragments as the group has children.
 */
package com.obtavex.user.base.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import java.util.List;

public class FragmentTabUtil implements RadioGroup.OnCheckedChangeListener{
    private int containerId;
    private int currentTab;
    private RadioGroup radioGroup;
    private FragmentActivity activity;
    private List<Fragment> fragments;
    public FragmentTabUtil(FragmentActivity activity, List<Fragment> fragments, RadioGroup radioGroup, int fragmentContainerId){
        this.fragments = fragments;
        this.radioGroup = radioGroup;
        this.activity = activity;
        this.containerId = fragmentContainerId;
        radioGroup.setOnCheckedChangeListener(this);
        // currentTab is still 0 here, so the pause inside onCheckedChanged targets
        // fragments.get(0), which is the same fragment that is about to be added.
        onCheckedChanged(radioGroup, radioGroup.getChildAt(0).getId());

    }
    public int getCurrentTab(){
        return currentTab;
    }

    public Fragment getCurrentFragment(){
        return fragments.get(currentTab);
    }
    /**
     * Commits one transaction per fragment. Example: with three fragments and idx 1, fragment 0 is
     * hidden, 1 is shown and 2 is hidden.
     */
    public void showTab(int idx){
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
            if (idx == i) {
                ft.show(fragment);
            } else {
                ft.hide(fragment);
            }
            ft.commit();
        }
        currentTab = idx;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            if (radioGroup.getChildAt(i).getId() == checkedId) {
                Fragment fragment = fragments.get(i);
                FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
                // currentTab still holds the previous index here, because showTab updates it only
                // afterwards.
                getCurrentFragment().onPause(); //暂停当前tab
                if(fragment.isAdded()){
                    fragment.onResume();
                }else{
                    ft.add(containerId, fragment);
                }
                showTab(i); //显示目标tab
                // The add transaction is committed after showTab's show and hide transactions.
                ft.commit();
            }
        }
    }




}
