/*
 * Loads the city list for the picker and the user's recent city history. On binding, the city list
 * comes from the in-memory DataCache list, from the cached JSON string, or from the network. It is
 * then reduced to level "2" entries and sorted by pinyin initial into SortModels. From those it
 * also builds the side-bar letters and the hot-city list and pushes all of them to the activity.
 * The fields cityList, sortModels, hotCityList and sideLetters carry state between these steps.
 * onBindView creates the comparator and characterParser before loading, because displayCityList
 * and getCitySortList both need them.
 */
package com.obtavex.yundiuser.viewmodel.zhuanche;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.obtavex.ydmap.map.location.YDLocationData;
import com.obtavex.yundilibrary.utils.Log;
import com.obtavex.yundilibrary.utils.NetWorkUtils;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundiuser.bean.zhuanche.CityBean;
import com.obtavex.user.base.bean.SortModel;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.yundiuser.db.entity.HistoryCity;
import com.obtavex.user.base.db.help.DbUtil;
import com.obtavex.user.base.request.Net;
import com.obtavex.yundiuser.utils.CharacterParser;
import com.obtavex.user.base.utils.PinyinComparator;
import com.obtavex.yundiuser.view.activity.zhuanche.CityChoiceActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 城市列表
 */

public class CityChoiceVM extends AbstractViewModel<CityChoiceActivity> {
  private List<CityBean> cityList = new ArrayList<>();        //城市列表
  private List<CityBean> hotCityList = new ArrayList<>();        //热门城市
  private List<SortModel> sortModels = new ArrayList<>();        //排序后的城市
  private List<CityBean> allCities = new ArrayList<>();        //保存所有城市的集合
  private List<String> sideLetters = new ArrayList<>();        //侧边栏的城市首字母简写

  private PinyinComparator comparator;
  private CharacterParser characterParser;

  private YDLocationData locationData;
  public boolean mIsFirstLoc = true; // 是否首次定位

  private List<HistoryCity> historyCities = new ArrayList<>();
  private List<HistoryCity> recentHistoryCities = new ArrayList<>();

  @Override
  public void onBindView(@NonNull CityChoiceActivity view) {
    super.onBindView(view);
    comparator = new PinyinComparator();
    characterParser = CharacterParser.getInstance();
    loadCityData();
    loadHistoryCityList();

  }

  /**
   * 加载历史城市列表
   */
  private void loadHistoryCityList() {
    // Reads every stored history city. If there are more than four, only index 0 is deleted from
    // the database, and it stays in the in-memory list. The loop then copies up to four entries
    // from the end in reverse order. For example, with 6 records the record at index 0 is deleted
    // and the view gets indices 5, 4, 3, 2. recentHistoryCities is appended to and never cleared,
    // and onBindView is the only caller.
    historyCities = DbUtil.instance.getHistoryCityRealDao().queryAllHCity();

    if (historyCities.size() > 4) {
      DbUtil.instance.getHistoryCityRealDao().delete(historyCities.get(0));
    }

    if (historyCities.size() > 0) {
      for (int i = historyCities.size() - 1, j = 0; j < 4; j++) {
        if (i < 0) {
          break;
        }
        recentHistoryCities.add(historyCities.get(i));
        i--;
      }
    }

    getView().loadHistoryCity(recentHistoryCities);
  }

  /**
   * 加载城市列表信息
   */
  public void loadCityData() {
    //先判断是否有网络
    if (NetWorkUtils.isNetworkAvailable()) { //有网络
      //先判断本地有没有缓存
      if (!DataCache.getInstance().isGetCityFormNet) { //本次启动有没有获取过
        // The request is asynchronous, so the checks below still see the old cache state. The flag
        // limits this fetch to once per run of the app.
        fetchCityListFromNet("");
        DataCache.getInstance().isGetCityFormNet = true;
      }
      // cityBeanList is filled either by a successful fetch or by parsing the cached JSON below.
      // When the JSON cache is shown here, a pending network reply replaces it once it arrives.
      if (DataCache.getInstance().cityBeanList.size() > 0) { //有网络,且有本次启动获取过最新城市列表,直接显示
        cityList = DataCache.getInstance().cityBeanList;
        displayCityList(DataCache.getInstance().cityBeanList);
        getView().setHistoryCityView(View.GONE);
      } else if (!TextUtils.isEmpty(DataCache.getInstance().getCityJson())) { //有网络,无本次启动获取过最新列表,本地有缓存
        DataCache.getInstance().cityBeanList = JSON.parseArray(DataCache.getInstance().getCityJson(), CityBean.class);
        cityList = DataCache.getInstance().cityBeanList;
        displayCityList(DataCache.getInstance().cityBeanList);
        getView().setHistoryCityView(View.GONE);
      } else {//有网络,无本次启动获取过最新列表,本地无缓存
        // This branch is reached only when there is network but no in-memory list and no JSON
        // cache, so the screen waits for the fetch.
        fetchCityListFromNet("");
      }
    } else { //没网络
      if (DataCache.getInstance().cityBeanList.size() > 0) {//没网络,但是本次启动获取过最新列表
        displayCityList(DataCache.getInstance().cityBeanList);
        cityList = DataCache.getInstance().cityBeanList;
        getView().setHistoryCityView(View.GONE);
      } else if (!TextUtils.isEmpty(DataCache.getInstance().getCityJson())) { //没网络,无本次启动获取过最新列表,但是有本地缓存
        DataCache.getInstance().cityBeanList = JSON.parseArray(DataCache.getInstance().getCityJson(), CityBean.class);
        displayCityList(DataCache.getInstance().cityBeanList);
        cityList = DataCache.getInstance().cityBeanList;
        getView().setHistoryCityView(View.GONE);
      } else { //没网络,无本次启动获取过最新列表,无本地缓存
        // With no network and nothing cached, the error view is shown with the history row
        // visible, so history cities can still be picked.
        getView().setHistoryCityView(View.VISIBLE);
        getView().showErrorView();
      }
    }

  }


  //获取最新城市列表
  private void fetchCityListFromNet(String path) {
    Log.d("zheng", "请求城市列表" + path);
    Net.get().getAllAreas(path)
        .showProgress(getView())
        .execute(new OnYDNetEventListener() {
          @Override
          public void netRequestSuccess(YDNetEvent event) {
            cityList = (List<CityBean>) event.getNetResult(); //城市列表
            // The reply is stored in the cache even when it is empty, so later calls in this run
            // test its size rather than the flag.
            DataCache.getInstance().cityBeanList = cityList;
            if (cityList.size() > 0) {  //有数据
              // The view is checked because the reply can arrive after the activity has unbound.
              if (getView() != null) {
                getView().showDataView();
                displayCityList(cityList);
                getView().setHistoryCityView(View.GONE);
              }
            } else { //暂无城市
              if (getView() != null) {
                getView().showEmptyView("暂无城市数据");
                getView().setHistoryCityView(View.VISIBLE);
              }
            }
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

  //客服端进行排序 显示 城市列表信息
  private void displayCityList(List<CityBean> cityList) {
    // Sorting happens on the client. The same SortModels feed both the main list and the hot-city
    // filter, so hot cities are limited to level "2" entries.
    sortModels = getCitySortList(cityList);
    Collections.sort(sortModels, comparator);
    if (getView() != null) {
      getView().loadCity(sortModels);
      //加载热门城市
      hotCityList.clear();
      for (SortModel sortModel : sortModels) {
        if (sortModel.cityBean.hot == 1) {
          // hotCityList is cleared above, so each call rebuilds it from the current list.
          hotCityList.add(sortModel.cityBean);
        }
      }
      getView().loadHotCity(hotCityList);

      // Shows the list area and hides the other state view once data is loaded.
      getView().setVisibility(View.VISIBLE, View.GONE);
    }
  }

  //对 城市列表 排序
  public List<SortModel> getCitySortList(List<CityBean> cityList) {
    List<SortModel> sortModels = new ArrayList<>();
    List<CityBean> citys = new ArrayList<>();
    //过滤 城市
    for (CityBean city : cityList) {
      // Only entries whose level is the string "2" are kept, and every other level is dropped from
      // the list.
      if ("2".equals(city.level)) {
        citys.add(city);
      }
    }
    for (int i = 0; i < citys.size(); i++) {
      SortModel sortModel = new SortModel();
      sortModel.cityName = citys.get(i).shortName;

      sortModel.cityBean = citys.get(i);

      //汉字转换成拼音
      String pinyin = characterParser.getSelling(citys.get(i).shortName).substring(0, 1).toUpperCase();
      String sortString = pinyin;
      // 正则表达式，判断首字母是否是英文字母
      if (sortString.matches("[A-Z]")) {
        sortModel.sortLetters = sortString.toUpperCase();
      } else {
        sortModel.sortLetters = "#";
      }
      // sideLetters is a field and is not cleared here, so letters from earlier calls stay in it
      // until singleElement removes the repeats.
      sideLetters.add(sortModel.sortLetters);
      sortModels.add(sortModel);
    }
    //去重
    sideLetters = singleElement(sideLetters);
    // Natural String order puts "#" (code 35) before "A" (code 65). "历史" is then inserted at index
    // 0 so it heads the side bar.
    Collections.sort(sideLetters);
    sideLetters.add(0, "历史");
    getView().setSideBar(sideLetters);
    return sortModels;
  }

  public List<String> singleElement(List<String> list) {
    // Keeps the first occurrence of each string in its original order, using a linear contains
    // check per item. For example, ["B","A","B"] becomes ["B","A"].
    List<String> singleList = new ArrayList<>();
    for (String str : list) {
      if (!singleList.contains(str)) {
        singleList.add(str);
      }
    }
    return singleList;
  }


  /**
   * Returns the sorted list built by the most recent displayCityList call.
   */
  public List<SortModel> getSortModelCitys() {
    return sortModels;
  }

  public void setSortModelCitys(List<SortModel> sortModels) {
    this.sortModels = sortModels;
  }

}
