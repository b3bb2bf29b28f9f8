/*
 * Backs the city picker: on bind it loads the city list and the recent history cities. The list
 * comes from the network while the shared DataCache flag is unset, and afterwards from the cached
 * bean list or, failing that, the cached JSON; offline, only the caches are used. Each path that
 * has cities ends in loadSortedCities, which keeps level 2 entries, groups them by pinyin initial
 * and feeds the side bar letters, the sorted list and the hot cities to the view.
 */
package com.obtavex.user.base.viewmodel;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.obtavex.user.base.activity.CityChoiceActivity;
import com.obtavex.user.base.bean.CityBean;
import com.obtavex.user.base.bean.SortModel;
import com.obtavex.user.base.db.entity.HistoryCity;
import com.obtavex.user.base.db.help.DbUtil;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.CharacterParser;
import com.obtavex.user.base.utils.PinyinComparator;
import com.obtavex.user.base.utils.Tools;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.ydmap.map.location.YDLocationData;
import com.obtavex.yundilibrary.utils.Log;
import com.obtavex.yundilibrary.utils.NetWorkUtils;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CityChoiceVM extends AbstractViewModel<CityChoiceActivity> {
	private List<CityBean> cityList = new ArrayList<>();
	private List<CityBean> hotCityList = new ArrayList<>();
	private List<SortModel> sortModelList = new ArrayList<>();
	private List<CityBean> cityBeans = new ArrayList<>();
	private List<String> sortLetters = new ArrayList<>();
	/**
	 * 汉字转换成拼音的类
	 */
	private CharacterParser characterParser;
	/**
	 * 根据拼音来排列ListView里面的数据类
	 */
	private PinyinComparator pinyinComparator;

	public boolean mIsFirstLoc = true;
	private YDLocationData locationData;
	private List<HistoryCity> historyCities=new ArrayList<>();
	private List<HistoryCity> recentHistoryCities=new ArrayList<>();

	@Override
	public void onBindView(@NonNull CityChoiceActivity view) {
		super.onBindView(view);

		pinyinComparator = new PinyinComparator();
		characterParser = CharacterParser.getInstance();
		// 加载城市列表数据
		loadCityData();
		loadHistoryCities();
	}
	/**
	 * Reads all stored history cities; when there are more than four it deletes the first row
	 * returned from the database, though the in-memory list still holds it.
	 */
	private void loadHistoryCities() {
		historyCities=DbUtil.instance.getHistoryCityRealDao().queryAllHCity();
		if(historyCities.size()>4){
			DbUtil.instance.getHistoryCityRealDao().delete(historyCities.get(0));
		}
		if(historyCities.size()>0){
			int count=0;
			// Walks backwards and keeps at most four, so six entries a to f give f, e, d, c.
			for(int i=historyCities.size()-1;i>=0;i--){
				if(count==4){
					break;
				}
				recentHistoryCities.add(historyCities.get(i));
				count++;
			}
		}
		getView().loadHistoryCity(recentHistoryCities);
	}

	public void loadCityData() {
		if(NetWorkUtils.isNetworkAvailable()){
			// The flag is set as soon as the request starts, not on success, so a later load in
			// the same cache lifetime reads the cached list or JSON instead.
			if (!DataCache.getInstance().isGetCityFormNet) {
				requestCityList("");
				DataCache.getInstance().isGetCityFormNet = true;
			} else {
				if (DataCache.getInstance().cityBeanList.size() > 0) {
					cityList = DataCache.getInstance().cityBeanList;
					loadSortedCities(DataCache.getInstance().cityBeanList);
					getView().setHistoryCityView(View.GONE);
				} else {
					if (!TextUtils.isEmpty(DataCache.getInstance().getCityJson())) {
						DataCache.getInstance().cityBeanList = JSON.parseArray(DataCache.getInstance().getCityJson(), CityBean.class);
						cityList = DataCache.getInstance().cityBeanList;
						loadSortedCities(DataCache.getInstance().cityBeanList);
						getView().setHistoryCityView(View.GONE);
					} else
						requestCityList("");
				}
			}
		}else{
				// Offline, the cached bean list is tried first, then the cached JSON; with
				// neither, the error view and the history cities are shown.
				if (DataCache.getInstance().cityBeanList.size() > 0) {
					loadSortedCities(DataCache.getInstance().cityBeanList);
					cityList = DataCache.getInstance().cityBeanList;
					getView().setHistoryCityView(View.GONE);
				} else {
					if (!TextUtils.isEmpty(DataCache.getInstance().getCityJson())) {
						DataCache.getInstance().cityBeanList = JSON.parseArray(DataCache.getInstance().getCityJson(), CityBean.class);
						loadSortedCities(DataCache.getInstance().cityBeanList);
						cityList = DataCache.getInstance().cityBeanList;
						getView().setHistoryCityView(View.GONE);
					} else{
						getView().setHistoryCityView(View.VISIBLE);
						getView().showErrorView();
					}
				}

		}

	}

	/**
	 * 网络请求数据列表
	 */
	private void requestCityList(String keySearch) {
		Log.d("morgan", "请求城市列表" + keySearch);

		// Every caller here passes an empty search string; showProgress ties the request's
		// progress display to the view.
		Net.getNew().getApi().getAllAreas(keySearch).showProgress(getView()).execute(new OnYDNetEventListener() {
			@Override
			public void netRequestSuccess(YDNetEvent event) {
				List<CityBean> list = (List<CityBean>) event.getNetResult();
				DataCache.getInstance().allCityBeanList = list;
				// The unfiltered result is kept in allCityBeanList, while only the output of
				// Tools.filterCity becomes the list this screen shows and caches.
				cityList = Tools.filterCity(list);
				DataCache.getInstance().cityBeanList = cityList;

				refreshCityView();

			}

			@Override
			public boolean netRequestFail(YDNetEvent event) {
				if (getView() != null) {
					getView().showErrorView();
					getView().setHistoryCityView(View.VISIBLE);
				}

				return false;
			}
		});
	}

	/**
	 * An empty list shows the empty message and keeps the history cities visible instead of the
	 * sorted list.
	 */
	private void refreshCityView() {
		if (cityList.size() > 0) {
			if (getView() != null) {
				getView().showDataView();
				loadSortedCities(cityList);
				getView().setHistoryCityView(View.GONE);
			}
		} else {
			if (getView() != null) {
				getView().showEmptyView("暂无城市数据");
				getView().setHistoryCityView(View.VISIBLE);
			}
		}
	}
	/**
	 * 排序并加载城市列表和热门城市
	 *
	 * @param list
	 */
	private void loadSortedCities(List<CityBean> list) {
		// Rebuilds the sorted list and, through getCitySortList, also sends the side bar letters
		// to the view.
		sortModelList = getCitySortList(list);
		// 根据a-z进行排序源数据
		Collections.sort(sortModelList, pinyinComparator);

		if (getView() != null) {
			getView().loadCity(sortModelList);
			hotCityList.clear();
			// Hot cities are those with hot equal to 1, kept in sorted order; the list is cleared
			// first so repeated loads do not duplicate them.
			for (SortModel sm : sortModelList) {
				if (sm.cityBean.hot == 1)
					hotCityList.add(sm.cityBean);
			}
			getView().loadHotCity(hotCityList);
			getView().setVisibility(View.VISIBLE, View.GONE);
		}
	}

	/**
	 * 获得城市sort列表
	 */
	public List<SortModel> getCitySortList(List<CityBean> list) {
		List<SortModel> sortModelList = new ArrayList<SortModel>();
		List<CityBean> cityList = new ArrayList<>();

		for (CityBean cb : list) {
			if ("2".equals(cb.level))//过滤掉省份数据
				cityList.add(cb);

		}
		for (int i = 0; i < cityList.size(); i++) {
			SortModel sortModel = new SortModel();
			sortModel.cityName = cityList.get(i).shortName;
			sortModel.cityBean = cityList.get(i);
			String pinyin = characterParser.getSelling(cityList.get(i).shortName);
			String sortString = pinyin.substring(0, 1).toUpperCase();

			// 正则表达式，判断首字母是否是英文字母
			if (sortString.matches("[A-Z]")) {
				sortModel.sortLetters = sortString.toUpperCase();
			} else {
				sortModel.sortLetters = "#";
			}
			// sortLetters is a field, so letters accumulate across calls before being
			// deduplicated.
			sortLetters.add(sortModel.sortLetters);
			sortModelList.add(sortModel);
		}
		sortLetters = singleElement(sortLetters);
		Collections.sort(sortLetters);
		// Example: letters B, #, A, B become #, A, B after dedup and sort, since # sorts before
		// letters, and 历史 is then put first: 历史, #, A, B.
		sortLetters.add(0, "历史");
		getView().setSideBar(sortLetters);
		return sortModelList;
	}



	/**
	 * 去除List<String>中重复的值
	 */
	public List<String> singleElement(List<String> list) {
		List<String> newList = new ArrayList<>();
		for (Object element : list) {
			if (!newList.contains(element)) {
				newList.add((String) element);
			}

		}
		return newList;
	}

	/**
	 * Returns the list from the last sorted load, or whatever setSortModelCitys last stored.
	 */
	public List<SortModel> getSortModelCitys() {
		return sortModelList;
	}
	public void setSortModelCitys(List<SortModel> sortModelCitys) {
		this.sortModelList = sortModelCitys;
	}









}
