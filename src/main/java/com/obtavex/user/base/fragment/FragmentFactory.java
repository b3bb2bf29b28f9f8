/*
 * Switches the main screen between three pages held in R.id.fl_main_content. Each page created is
 * kept in a static map keyed by page id, so it is added once and afterwards only shown or hidden.
 * showFragment hides every mapped page, then either shows the cached one or creates and adds a new
 * one tagged with its id, all in one transaction. Because the map and currentPosition are static,
 * they outlive any single host, and clearFragmentMap empties the map so a new host starts without
 * pages.
 */
package com.obtavex.user.base.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.obtavex.user.R;
import com.obtavex.user.base.fragment.base.BaseFragment;
import com.obtavex.user.pcenter.fragment.MineFragment;
import com.obtavex.yundilibrary.utils.Log;
import com.obtavex.yundilibrary.utils.mvvm.base.BaseLibFragment;

import java.util.HashMap;
import java.util.Map;

public class FragmentFactory {

    /**
     * 当前显示的pageId
     */
    public static int currentPosition ;

    public final static int PAGE_ONE = 0;
    public final static int PAGE_TWO = 1;
    public final static int PAGE_THREE = 2;

    /**
     * PAGEi对应的fragment
     */
    public static HashMap<Integer, Fragment> fmHashMap = new HashMap<Integer, Fragment>();

    public static void showFragment(int id, FragmentManager fm) {
        currentPosition = id;
        FragmentTransaction transaction = fm.beginTransaction();
        BaseFragment fragment = null;
        // Hiding everything first leaves only the requested page visible after the commit.
        hideFragments(transaction, fm);

        // A key whose value is null counts as loaded, but nothing is shown for it.
        if (fmHashMap.containsKey(id)) { // 历史加载过 显示出来
            if (fmHashMap.get(id) != null) {
                transaction.show((BaseFragment) fmHashMap.get(id));
            }
        } else { // 没有加载过 new一个出来并加载
            switch (id) {
                case PAGE_ONE:
                    fragment = new HybridMainFragment();
                    checkHybridMainFragment(fragment);
                    break;
                case PAGE_TWO:
                    fragment = new OrderAllFragment();
                    break;
                case PAGE_THREE:
                    fragment = new MineFragment();
                    break;
                // An unknown id adds nothing, so every page stays hidden.
                default:
                    break;
            }
            if (fragment != null) {
                fmHashMap.put(id, fragment);
                // The tag is the id as text, which hideFragments uses to look a page up when its
                // map value is null.
                transaction.add(R.id.fl_main_content, fragment, "" + id);
            }
        }
        // This lets the switch run even after state has been saved, at the cost of the change
        // being lost if that state is restored.
        transaction.commitAllowingStateLoss();
    }

    private static void checkHybridMainFragment(Fragment fragment) {
        if (fragment != null && fragment instanceof HybridMainFragment) {
            HybridMainFragment hybridMainFragment = (HybridMainFragment) fragment;
        }
    }

    /**
     * 获取Fragment
     */
    public static Fragment getFragment(int id) {
        return fmHashMap.get(id);
    }

    public static void setFragmentData(int TYPE_ID, Fragment mFragment) {
        switch (TYPE_ID) {
            case PAGE_ONE:
                Log.d("devtrace", "setFragmentData-FindCarFragment");
                break;
            default:
                break;
        }
    }

    public static void hideFragments(FragmentTransaction transaction, FragmentManager fm) {
        for (Map.Entry<Integer, Fragment> entry : fmHashMap.entrySet()) {
            Integer key = entry.getKey();
            // The cast requires every stored page to be a BaseLibFragment.
            BaseLibFragment value = (BaseLibFragment) entry.getValue();
            if (value == null) {
                value = (BaseLibFragment) fm.findFragmentByTag("" + key);
            }
            transaction.hide(value);
        }
    }

    public static void clearFragmentMap() {
        if (fmHashMap != null) {
            fmHashMap.clear();
        }
    }

}
