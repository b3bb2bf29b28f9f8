/*
 * Links a RadioGroup to a list of fragments so that checking the button at index i shows
 * fragments.get(i) in one container and hides the rest. It listens for check changes on the group,
 * adds a fragment to the container the first time its tab is chosen, and records the chosen index
 * in currentTab. Button order in the group must match fragment order in the list.
 */
package com.obtavex.yundiuser.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import java.util.List;

/**
 * Fragment选项卡工具类
 */

public class FragmentTabUtil implements RadioGroup.OnCheckedChangeListener {
    private int currentTab;//当前Fragment的index
    private List<Fragment> fragments;//fragment集合
    private FragmentActivity activity;//相关联的activity
    private RadioGroup radioGroup;//单选按钮组
    private int containerId;//内容容器Id

    /**
     * 构造器
     *
     * @param activity    与之关联的activity用于取得FragmentManager
     * @param fragments   activity里Fragment的应用
     * @param radioGroup  RadioGroup单选组
     * @param containerId fragment容器id
     */
    public FragmentTabUtil(FragmentActivity activity, List<Fragment> fragments,
                           RadioGroup radioGroup, int containerId) {
        this.fragments = fragments;
        this.radioGroup = radioGroup;
        this.activity = activity;
        this.containerId = containerId;
        radioGroup.setOnCheckedChangeListener(this);
        // Selects the first child's tab at once so the first fragment is added and shown;
        // currentTab is still 0 here, so onPause is called on that same fragment.
        onCheckedChanged(radioGroup, radioGroup.getChildAt(0).getId());
    }

    /**
     * 获得当前Fragment的编号
     *
     * @return 当前Fragment.
     */
    public int getCurrentTab() {
        return currentTab;
    }

    /**
     * 获得当前Fragment
     *
     * @return 当前Fragment.
     */
    public Fragment getCurrentFragment() {
        return fragments.get(currentTab);
    }

    /**
     * 显示指定的Fragment并且隐藏其他的Fragment
     * @param position Fragment的序号
     */
    public void showTab(int position) {
        // Each fragment gets its own transaction and commit rather than one combined transaction.
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
            if (position == i) {
                ft.show(fragment);
            } else {
                ft.hide(fragment);
            }
            ft.commit();
        }
        currentTab = position;
    }

    /**
     * 处理切换事件
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i).getId() == checkedId) {
                Fragment fragment = fragments.get(i);
                FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
                // Hiding and showing a fragment does not pause or resume it, so these callbacks
                // are called directly on the outgoing and incoming tabs.
                getCurrentFragment().onPause();// 暂停当前tab
                if (fragment.isAdded()) {
                    fragment.onResume();// 启动目标tab的onResume()
                } else {
                    // First visit to this tab adds the fragment to the container; this add is
                    // committed after showTab's show and hide commits.
                    ft.add(containerId, fragment);
                }
                showTab(i);
                ft.commit();
            }
        }
    }
}
