/*
 * Keeps one fragment per tab index in a static map and switches tabs within a single transaction.
 * Every cached fragment is hidden first. The requested one is then shown if it is cached, or
 * created, stored and added under a tag equal to its index. Because the map and currentPosition
 * are static, they outlive any single FragmentManager, and clearFragmentMap empties the map.
 * setFragmentData lets callers refresh a tab's data after a switch.
 */
package com.obtavex.yundiuser.view.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.obtavex.yundilibrary.utils.Log;
import com.obtavex.yundilibrary.utils.mvvm.base.BaseLibFragment;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.view.fragment.base.BaseFragment;
import com.obtavex.yundiuser.view.fragment.ddt.DdtMainFragment;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Fragment工厂
 */
public class FragmentFactory {
    /**
     * Keyed by tab index. Values are later cast to both BaseFragment and BaseLibFragment, so every
     * stored fragment must be of both types.
     */
    public static HashMap<Integer, Fragment> fmHashMap = new HashMap<>();

    public static final int PAGE_ONE = 0;// index == 0，首页
    public static final int PAGE_TWO = 1;// index == 1，行程
    public static final int PAGE_THREE = 2;// index == 2，我的

    public static int currentPosition;// 记录当前的相应位置

    /**
     * If a position has no cached fragment and is not 0, 1 or 2, nothing is added, and the commit
     * only hides the other fragments.
     */
    public static void showFragment(int position, FragmentManager fm) {
        //设置当前的相应位置
        FragmentFactory.currentPosition = position;

        //根据传进来的位置，取得相应的Fragment
        FragmentTransaction ft = fm.beginTransaction();//开启事物
        BaseFragment fragment = null;

        //将所有的Fragment对象隐藏
        hideFragments(ft, fm);

        // A key that maps to null passes this check but shows nothing.
        if (fmHashMap.containsKey(position)) {
            // 如果已经有了Fragment,就直接show出来
            if (fmHashMap.get(position) != null) {
                ft.show((BaseFragment) fmHashMap.get(position));
            }
        } else {
            switch (position) {
                case PAGE_ONE:
                    fragment = new DdtMainFragment();
                    setupMainFragment(fragment);
                    break;
                case PAGE_TWO:
                    fragment = new OrderAllFragment();
                    break;
                case PAGE_THREE:
                    fragment = new MineFragment();
                    break;
                default:
                    break;
            }
            if (fragment != null) {
                fmHashMap.put(position, fragment);
                // The tag is the index as a string, which hideFragments uses to find a fragment
                // when its map value is null.
                ft.add(R.id.fl_main_content, fragment, "" + position);
            }
        }
        // Allows the commit even after the activity has saved its state, at the cost that the
        // change may be lost if that state is restored.
        ft.commitAllowingStateLoss();
    }

    private static void setupMainFragment(Fragment fragment) {
        if (fragment != null) {
            if (fragment instanceof DdtMainFragment) {
                DdtMainFragment ddtMain = (DdtMainFragment) fragment;
            }
        }
    }

    /**
     * 根据页面索引获取Fragment
     */
    public static Fragment getFragment(int currPageIndex) {
        return fmHashMap.get(currPageIndex);
    }

    /**
     * 根据页面索引设置Fragment页面数据，tab切换之后，调用的方法
     */
    public static void setFragmentData(int currPageIndex, Fragment fragment) {
        // Only index 1 triggers a refresh. The fragment passed for it must be a JourneyFragment,
        // or the cast throws ClassCastException.
        switch (currPageIndex) {
            case PAGE_ONE:
                Log.d("zheng", "setFragmentData-FindCarFragment");
                break;
            case PAGE_TWO:
                ((JourneyFragment) fragment).reLoadData(); // 刷新行程界面
                break;
        }
    }

    public static void hideFragments(FragmentTransaction ft, FragmentManager fm) {
        Iterator<Map.Entry<Integer, Fragment>> it = fmHashMap.entrySet().iterator();

        while (it.hasNext()) {
            Map.Entry<Integer, Fragment> entry = it.next();

            Integer key = entry.getKey();
            BaseLibFragment value = (BaseLibFragment) entry.getValue();

            // Falls back to the manager's tag lookup when a map entry holds null.
            if (value == null) {
                value = (BaseLibFragment) fm.findFragmentByTag("" + key);
            }

            // The fragment about to be shown is hidden too; the show call later in the same
            // transaction makes it visible again.
            ft.hide(value);
        }
    }

    /**
     * 清空HashMap缓存
     */
    public static void clearFragmentMap() {
        if (fmHashMap != null) {
            fmHashMap.clear();
        }
    }
}
