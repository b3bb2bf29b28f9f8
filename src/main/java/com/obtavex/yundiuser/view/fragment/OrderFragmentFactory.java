/*
 * Keeps one child fragment per order type in a static map keyed by RENT (0), SPCAR (1) and DDT
 * (2), and switches which one is visible in the order_frag_Content container. showOrderFragment
 * hides every mapped fragment, then shows the cached one or creates, caches and adds a new one,
 * and records the type in currentPosition. reloadData and getFragment read the map and that
 * position. clearFragmentMap empties the map when the hosting page is destroyed.
 */
package com.obtavex.yundiuser.view.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.obtavex.yundilibrary.utils.Log;
import com.obtavex.yundilibrary.utils.mvvm.base.BaseLibFragment;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.view.fragment.base.BaseFragment;
import com.obtavex.yundiuser.view.fragment.ddt.DdtOrderListFragment;
import com.obtavex.user.zhuanche.fragment.SpecialCarFragment;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 功能：管理订单页中租车、专车、直通车fragment的切换，共用一个布局
 */

public class OrderFragmentFactory {


    /**
     * Static, so it lasts across hosting fragment instances until cleared.
     */
    public static HashMap<Integer, Fragment> fmHashMap = new HashMap<Integer, Fragment>();
    public static int currentPosition;

    public static final int RENT = 0;// 租车;
    public static final int SPCAR = 1;// 专车~
    public static final int DDT = 2;// 直通车

    public static final String TYPE_RENT = "RENT";
    public static final String TYPE_SPCAR = "SPCAR";
    public static final String TYPE_DDT = "DDT";

    /**
     * 说明：切换显示fragment
     */
    public static void showOrderFragment(int currentPosition, FragmentManager fragmentManager) {
        // Recorded before the lookup, so reloadData aims at this type even if no fragment could be
        // made for it.
        OrderFragmentFactory.currentPosition = currentPosition;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Because every cached fragment is hidden first, only the chosen one is visible after
        // commit.
        hideFragments(transaction, fragmentManager);
        BaseFragment fragment = null;
        if (fmHashMap.containsKey(currentPosition)) {
            if (fmHashMap.get(currentPosition) == null) {
                noOp();
            } else {
                fragment = (BaseFragment) fmHashMap.get(currentPosition);
                transaction.show(fragment);
            }
        } else {
            // A position outside 0 to 2 leaves fragment null, so nothing is added and the
            // container is left with every cached list hidden.
            switch (currentPosition) {
                case RENT: // 租车
                    fragment = new JourneyFragment();
                    break;
                case SPCAR: // 专车
                    fragment = new SpecialCarFragment();
                    break;
                case DDT: // 直通车
                    fragment = new DdtOrderListFragment();
                    break;
            }
            if (fragment != null) {
                fmHashMap.put(currentPosition, fragment);
                // The tag is the position as text; DDT gives "2", and hideFragments uses it to
                // find a fragment whose map value is null.
                transaction.add(R.id.order_frag_Content, fragment, "" + currentPosition);
            }
        }
        // commitAllowingStateLoss commits even after the host's state was saved, where commit
        // would throw; the price is that this change may be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 说明：获取当期fragment
     */
    public static Fragment getFragment(int key) {
        return fmHashMap.get(key);
    }

    /**
     * 说明：空处理
     */
    private static void noOp() {
    }

    // 重新加载当前fragment的数据
    public static void reloadData() {

        // currentPosition is the last type passed to showOrderFragment; if no fragment exists for
        // it yet, the lookup gives null and nothing is reloaded.
        BaseFragment fragment = (BaseFragment) getFragment(currentPosition);
        if (fragment != null) {
            fragment.reLoadData();
        }
    }

    /**
     * 说明：根据来源fragment设置不同的数据
     */
    public static void setFragmentData(int currentPosition, Fragment fragment) {

        // The fragment must match its position's type: RENT needs a JourneyFragment, SPCAR a
        // SpecialCarFragment and DDT a DdtOrderListFragment, or the cast throws
        // ClassCastException; other positions do nothing.
        switch (currentPosition) {
            case RENT: // 租车
                Log.d("zheng", "setFragmentData-FindCarFragment");
                ((JourneyFragment) fragment).reLoadData();
                break;
            case SPCAR: // 专车
                ((SpecialCarFragment) fragment).reLoadData();
                break;
            case DDT: // 直通车
                ((DdtOrderListFragment) fragment).reLoadData();
                break;

        }

    }

    /**
     * 说明：fragment隐藏
     */
    public static void hideFragments(FragmentTransaction mFragmentTransaction, FragmentManager fragmentManager) {
        // Every mapped key is hidden in the given transaction, which the caller commits; a null
        // value is replaced by the fragment manager's entry under the key's tag.
        Iterator iterator = fmHashMap.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            Integer key = (Integer) entry.getKey();
            BaseLibFragment fragment = (BaseLibFragment) entry.getValue();
            if (fragment == null) {
                fragment = (BaseLibFragment) fragmentManager.findFragmentByTag("" + key);
            }


            mFragmentTransaction.hide(fragment);
        }
    }

    public static void clearFragmentMap() {
        if (fmHashMap != null) {
            fmHashMap.clear();
        }
    }
}
