/*
 * Keeps one cached order-list fragment per category code in a static map and switches which one is
 * visible. showOrderFragment hides every cached fragment, then shows the cached one for the code,
 * or creates, caches and adds a new one tagged with the code. currentPosition records the last
 * code requested, so reloadData can refresh that list. The map is static and shared, so the host
 * clears it when it is destroyed.
 */
package com.obtavex.user.base.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.obtavex.user.R;
import com.obtavex.user.baoche.fragment.BaocheOrderListFragment;
import com.obtavex.user.base.fragment.base.BaseFragment;
import com.obtavex.user.ddt.fragment.DdtOrderListFragment;
import com.obtavex.user.rentcar.fragment.RentCarFragment;
import com.obtavex.user.zhuanche.fragment.SpecialCarFragment;
import com.obtavex.yundilibrary.utils.Log;
import com.obtavex.yundilibrary.utils.mvvm.base.BaseLibFragment;

import java.util.HashMap;
import java.util.Map;

public class OrderFragmentFactory {
	/**
	 * Keyed by category code; showOrderFragment puts only non-null fragments.
	 */
	public static HashMap<Integer, Fragment> fmHashMap = new HashMap<Integer, Fragment>();
	public static int currentPosition;

	public static final int RENT = 0;
	public static final int SPCAR = 1;
	public static final int DDT = 2;
	public static final int BAO = 3;

	public static void showOrderFragment(int position, FragmentManager fragmentManager) {
		currentPosition = position;
		BaseFragment baseFragment = null;
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		// Hiding everything in the same transaction leaves only the requested fragment visible
		// once it commits.
		OrderFragmentFactory.hideFragments(transaction, fragmentManager);

		if (OrderFragmentFactory.fmHashMap.containsKey(position) == true) {
			// 指定position的碎片对象存在 显示
			if (OrderFragmentFactory.fmHashMap.get(position) != null) {
				baseFragment = (BaseFragment) OrderFragmentFactory.fmHashMap.get(position);
				transaction.show(baseFragment);
			}
		} else {
			// Example: code 2 is DDT, so a DdtOrderListFragment is created, cached under 2 and
			// added with tag "2". A code outside 0 to 3 creates nothing, so after the commit every
			// cached fragment stays hidden.
			switch (position) {
			case RENT:// 租车
				baseFragment = new RentCarFragment();
				break;
			case SPCAR:// 专车
				baseFragment = new SpecialCarFragment();
				break;
			case DDT:// 打的
				baseFragment = new DdtOrderListFragment();
				break;
			case BAO://包车
				baseFragment = new BaocheOrderListFragment();
				break;
			}
			if (baseFragment != null) {
				OrderFragmentFactory.fmHashMap.put(position, baseFragment);
				transaction.add(R.id.order_frag_Content, baseFragment, "" + position);
			}
		}
		// This allows the commit even after the activity has saved its state; the change may then
		// be lost if that state is restored.
		transaction.commitAllowingStateLoss();
	}

	/**
	 * 根据position得到对应的Fragment实例
	 */
	public static Fragment getFragment(int position) {
		return fmHashMap.get(position);
	}

	private static void doNothing() {

	}

	public static void reloadData() {
		// Reloads the list last chosen by showOrderFragment, or does nothing if that code has no
		// cached fragment.
		BaseFragment baseFragment = (BaseFragment) OrderFragmentFactory.fmHashMap.get(currentPosition);
		if (baseFragment != null) {
			baseFragment.reLoadData();
		}
	}

	public static void setFragmentData(int position, Fragment fragment) {
		// 设置碎片数据
		switch (position) {
		case RENT:
			Log.d("order_trace","setFragmentData-FindCarFragment");
			((RentCarFragment) fragment).reLoadData();
			break;
		case SPCAR:
			((SpecialCarFragment) fragment).reLoadData();
			break;
		case DDT:
			((DdtOrderListFragment) fragment).reLoadData();
			break;
		}
	}

	/**
	 * 隐藏所有的碎片
	 */
	public static void hideFragments(FragmentTransaction transaction, FragmentManager fragmentManager) {
		for (Map.Entry<Integer, Fragment> entry : fmHashMap.entrySet()) {
			Integer key = entry.getKey();
			BaseLibFragment fragment = (BaseLibFragment)entry.getValue();
			if (fragment == null){
				// Falls back to the manager's fragment with the key as its tag, the same tag
				// showOrderFragment uses when adding it.
				fragment = (BaseLibFragment)fragmentManager.findFragmentByTag(key + "");
			}
			transaction.hide(fragment);
		}
	}

	/**
	 * 清空缓存的fragment
	 */
	public static void clearFragmentMap() {
		if (fmHashMap != null){
			fmHashMap.clear();
		}
	}
}
