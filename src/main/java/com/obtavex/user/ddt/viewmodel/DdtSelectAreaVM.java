/*
 * Drives an area picker. It gets the area list from the shared DataCache (memory first, then
 * stored JSON, else a network request) and keeps only level "2" entries as the top-level list.
 * That list is sorted by the first letter of each name's pinyin and handed to the bound activity
 * along with side-bar letters. Picking a top-level entry builds, caches and shows its child areas.
 * Chosen pairs go into a history of at most four entries, newest first, persisted through
 * DataCache. onBindView fixes the order: helpers are created, history is loaded, then data is
 * loaded and initShow restores the preset selection or the latest history entry.
 */
package com.obtavex.user.ddt.viewmodel;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.obtavex.user.base.bean.CityBean;
import com.obtavex.user.base.bean.SortModel;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.CharacterParser;
import com.obtavex.user.base.utils.PinyinComparator;
import com.obtavex.user.base.utils.Tools;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.ddt.activity.DdtSelectAreaActivity;
import com.obtavex.user.ddt.bean.DdtAreaHistroyBean;
import com.obtavex.yundilibrary.utils.Log;
import com.obtavex.yundilibrary.utils.NetWorkUtils;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class DdtSelectAreaVM extends AbstractViewModel<DdtSelectAreaActivity> {
    private CityBean currCity;
    /**
     * The top-level entries built by getCitySortList. loadCityList stores this same list object in
     * sortedModels and sorts it in place, so positions here match what the view shows and what
     * initShow, getCityList and getCityPosition use.
     */
    private List<SortModel> sortModels = new ArrayList<>();
    private List<CityBean> cityBeans = new ArrayList<>();
    private List<SortModel> sortedModels = new ArrayList<>();
    private List<String> sideLetters = new ArrayList<>();
    private PinyinComparator pinyinComparator;
    private CharacterParser characterParser;
    /**
     * Child-area lists keyed by the numeric parent areaId, filled by getRealCityList so each
     * parent's list is built from the full city list only once.
     */
    private HashMap<Integer, List<CityBean>> areaCache = new HashMap<>();
    /**
     * Past (parent, area) picks; after loadHistroy or insertHistory it is ordered newest first, so
     * index 0 is the latest pick.
     */
    private List<DdtAreaHistroyBean> historicalLines = new ArrayList<>();
    public List<DdtAreaHistroyBean> getmHistoricalLines() {
        return historicalLines;
    }
    public void setmHistoricalLines(List<DdtAreaHistroyBean> mHistoricalLines) {
        this.historicalLines = mHistoricalLines;
    }

    /**
     * Ids of the area to preselect: when both are set, initShow opens that parent, and
     * getRealCityList marks the child whose id equals selectCityId.
     */
    private String selectParentCityId;
    private String selectCityId;
    private CityBean selectParentCity;
    private CityBean selectCity;

    public String getSelectParentCityId() {
        return selectParentCityId;
    }

    public void setSelectParentCityId(String selectParentCityId) {
        this.selectParentCityId = selectParentCityId;
    }

    public String getSelectCityId() {
        return selectCityId;
    }

    public void setSelectCityId(String selectCityId) {
        this.selectCityId = selectCityId;
    }

    public CityBean getSelectParentCity() {
        return selectParentCity;
    }

    public void setSelectParentCity(CityBean selectParentCity) {
        this.selectParentCity = selectParentCity;
    }

    public CityBean getSelectCity() {
        return selectCity;
    }

    public void setSelectCity(CityBean selectCity) {
        this.selectCity = selectCity;
    }

    public CityBean getCurrCity() {
        return currCity;
    }

    public void setCurrCity(CityBean currCity) {
        this.currCity = currCity;
    }

    /**
     * The comparator and parser must exist before loadCityData, because loadCityList sorts with
     * one and getCitySortList reads pinyin with the other. History is loaded first so initShow can
     * fall back to it. When loadCityData returns false, the network callback runs initShow itself.
     */
    @Override
    public void onBindView(@NonNull DdtSelectAreaActivity ddtSelectCityActivity) {
        super.onBindView(ddtSelectCityActivity);
        pinyinComparator = new PinyinComparator();
        characterParser = CharacterParser.getInstance();
        loadHistroy();
        if (loadCityData()) {
            initShow();
        }
    }

    public void initShow(){
        // pos counts entries of the sorted sortModels until the preset parent is found; if that
        // parent is absent, nothing is shown.
        int pos = 0;
        if (selectParentCityId!=null&&selectCityId!=null) {
            if (sortModels.size()>0){
                for (SortModel item:sortModels){
                    if (item.cityBean.areaId.equals(selectParentCityId)){
                        getRealCityList(item.cityBean);
                        if (getView()!=null){
                            getView().showSelectCity(pos);
                        }
                        break;
                    }
                    pos++;
                }
            }
        }else {
            // Without a full preset, the newest history entry is opened and the view is given
            // position 0.
            if (historicalLines.size()>0){
                getRealCityList(historicalLines.get(0).parentCityBean);
                if (getView()!=null){
                    getView().showHistroyCity(pos);
                }
            }
        }
    }
    /**
     * 公交加载城市，解析，缓存
     * @return 是否更新UI
     */
    public boolean loadCityData(){
        // Returns false only when a request was started whose reply will call initShow. True means
        // the list came from memory or stored JSON, or that nothing was stored while offline, in
        // which case the lists stay empty.
        if (NetWorkUtils.isNetworkAvailable()) {
            // The flag is set as soon as the first request is sent, so later calls take the cached
            // branches even if that request fails.
            if (!DataCache.getInstance().isGetCityFormNet) {
                requestCityList("");
                DataCache.getInstance().isGetCityFormNet = true;
                return false;
            } else {
                if (DataCache.getInstance().cityBeanList.size()>0) {
                    cityBeans = DataCache.getInstance().cityBeanList;
                    loadCityList(DataCache.getInstance().cityBeanList);
                } else {
                    // With the flag set but nothing in memory, stored JSON is parsed into
                    // cityBeanList; with no JSON either, a new request is sent.
                    if (TextUtils.isEmpty(DataCache.getInstance().getCityJson())){
                        requestCityList("");
                        return false;
                    }else {
                        DataCache.getInstance().cityBeanList = JSON.parseArray(DataCache.getInstance().getCityJson(),CityBean.class);
                    }
                    cityBeans = DataCache.getInstance().cityBeanList;
                    loadCityList(DataCache.getInstance().cityBeanList);
                }
            }
        } else {
            if (DataCache.getInstance().cityBeanList.size() > 0) {
                loadCityList(DataCache.getInstance().cityBeanList);
                cityBeans = DataCache.getInstance().cityBeanList;
            } else {
                if (TextUtils.isEmpty(DataCache.getInstance().getCityJson())) {
                } else {
                    DataCache.getInstance().cityBeanList = JSON.parseArray(DataCache.getInstance().getCityJson(), CityBean.class);
                    loadCityList(DataCache.getInstance().cityBeanList);
                    cityBeans = DataCache.getInstance().cityBeanList;
                }
            }
        }
        return true;
    }


    private void requestCityList(String cityId) {
        Log.d("ddtarea", "请求城市列表" + cityId);
        Net.getNew().getApi().getAllAreas(cityId).showProgress(getView()).execute(new OnYDNetEventListener() {
            @Override
            public void netRequestSuccess(YDNetEvent event){
                List<CityBean> eventData = (List<CityBean>) event.getNetResult();
                // The full reply is kept in allCityBeanList, and the Tools.filterCity result
                // becomes cityBeanList, which getRealCityList later scans.
                DataCache.getInstance().allCityBeanList = eventData;
                DataCache.getInstance().cityBeanList = Tools.filterCity(eventData);
                cityBeans = DataCache.getInstance().cityBeanList;
                // The list is built and the selection restored only while a view is bound; an
                // empty reply changes no view state.
                if (cityBeans.size() > 0) {
                    if (getView()!=null)
                    {
                        loadCityList(cityBeans);
                        initShow();

                    }
                } else {
                    if (getView() != null) {}
                }
            }

            @Override
            public boolean netRequestFail(YDNetEvent e) {
                if (getView() != null) {
                    getView().showErrorView();
                }
                return false;
            }
        });
    }

    private void loadCityList(List<CityBean> cityBeans) {
        // getCitySortList returns the sortModels list itself, so sorting sortedModels here
        // reorders sortModels too.
        sortedModels = getCitySortList(cityBeans);
        Collections.sort(sortedModels, pinyinComparator);
        if (getView()!=null){
            getView().loadCity(sortedModels);
        }
    }

    /**
     * 获取排序后的城市
     */
    public List<SortModel> getCitySortList(List<CityBean> cityBeans){

        // Cleared rather than replaced because sortedModels refers to this same list.
        sortModels.clear();
        sideLetters = new ArrayList<>();
        List<CityBean> realList = new ArrayList<>();
        for(CityBean item:cityBeans){
            // Only entries whose level is the string "2" become top-level rows; other entries are
            // reached through getRealCityList by parentId.
            if ("2".equals(item.level)){
                realList.add(item);
            }
        }
        for (int i = 0; i < realList.size(); i++) {
            SortModel sortModel = new SortModel();
            sortModel.cityName = realList.get(i).shortName;
            sortModel.cityBean = realList.get(i);
            // The first pinyin character, upper-cased, becomes the group letter. For example, a
            // name whose pinyin starts with "b" gets "B", while a digit or symbol falls to "#".
            String pinyin = characterParser.getSelling(realList.get(i).shortName);
            String sortString = pinyin.substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                sortModel.sortLetters = sortString.toUpperCase();
            } else {
                // 其他字符
                sortModel.sortLetters = "#";
            }
            // sideLetters starts empty on each call; the deduplication below removes repeats.
            sideLetters.add(sortModel.sortLetters);
            sortModels.add(sortModel);
        }
        // After deduplication the letters sort as strings, so "#" (character 0x23) comes before
        // "A". The two fixed labels are then inserted at the front, giving 当前, 历史, then the
        // letters.
        sideLetters = singleElement(sideLetters);
        Collections.sort(sideLetters);
        sideLetters.add(0, "历史");
        sideLetters.add(0, "当前");
        getView().setSideBar( sideLetters);
        return sortModels;
    }

    /**
     * Keeps the first occurrence of each string in its original order, e.g. [B, A, B] becomes [B,
     * A].
     */
    public List<String> singleElement(List<String> sources) {
        List<String> news = new ArrayList<>();
        for (String item: sources) {
            if (!news.contains(item)) {
                news.add(item);
            }
        }
        return news;
    }

    /**
     * 获取选择城市下的所有城市 的名字
     * @param position
     */
    public void getCityList(int position){
        // position indexes the sorted sortModels; out-of-range values return without touching the
        // view.
        if (position < 0 || position >= sortModels.size()) {
            return;
        }
        SortModel cityBean = sortModels.get(position);
        if (cityBean != null) {
            getRealCityList(cityBean.cityBean);
        } else if (getView() != null) {
            getView().loadArea(null);
        }
    }


    /**
     * Linear search of the sorted list by areaId string; -1 means the id is not a top-level entry.
     */
    public int getCityPosition(String cityId)
    {
        int pos = 0;
        for (SortModel item: sortModels) {
            if (item.cityBean.areaId.equals(cityId)) {
                return pos;
            }
            pos++;
        }
        return -1;
    }

    public void getRealCityList(CityBean item){
        if (item!=null){
            selectParentCity = item;
            // Area ids are strings but are compared as ints here, so a non-numeric areaId throws
            // NumberFormatException. A null or empty selectCityId becomes 0, which only matches an
            // area whose id is 0.
            int parentId = Integer.parseInt(selectParentCity.areaId);

            int areaId = 0;
            if (selectCityId != null && !selectCityId.isEmpty()) {
                areaId = Integer.parseInt(selectCityId);
            }
            // On a cache miss, one pass over cityBeanList collects the children and resets
            // isSelect on every bean. The same pass finds the parent's own entry: its areaId
            // equals parentId while its parentId differs.
            List<CityBean> items = areaCache.get(parentId);
            if (items == null || items.size() == 0) {
                items = new ArrayList<>();
                CityBean fullClass = new CityBean();
                for (CityBean b : DataCache.getInstance().cityBeanList) {
                    if (b.parentId == parentId) {
                        items.add(b);
                    }

                    // isSelect is written on the shared DataCache beans, not on copies, so it
                    // reflects selectCityId at the time this parent's list was built; a later
                    // cache hit does not refresh it.
                    if (Integer.parseInt(b.areaId) == areaId) {
                        b.isSelect = true;
                    } else {
                        b.isSelect = false;
                    }

                    if (b.parentId != parentId && Integer.parseInt(b.areaId) == parentId) {
                        fullClass = b;
                    }
                }

                // A fresh CityBean has no areaId, so the parent entry is put first only when the
                // scan found it.
                if (fullClass.areaId != null && !fullClass.areaId.isEmpty()) {
                    items.add(0, fullClass);
                }
                areaCache.put(parentId, items);
            }
            if (getView() != null) {
                getView().loadArea(items);
            }

        }
    }

    public void loadHistroy(){
        // A null result from DataCache becomes an empty list; stored entries come back with
        // isSelect cleared and sorted newest first.
        historicalLines = DataCache.getInstance().getDdtAreaHistory();
        if (historicalLines==null){
            historicalLines = new ArrayList<>();
        }
        for (DdtAreaHistroyBean line: historicalLines) {
            line.isSelect = false;
        }
        sortHistory();
        if (getView() != null) {
            getView().setHistorcalLine(historicalLines);
        }
    };

    public void insertHistory(){
        if (selectParentCity==null||selectCity==null){
            return;
        }
        DdtAreaHistroyBean lineList = new DdtAreaHistroyBean();
        lineList.parentCityBean=selectParentCity;
        lineList.cityBean=selectCity;
        lineList.time = System.currentTimeMillis();
        // An existing entry is replaced when it has the same parent, the same area, or a parent
        // equal to the new area's id. Only the first match is removed, and the break also ends the
        // for-each right after remove, which could otherwise throw
        // ConcurrentModificationException.
        for (DdtAreaHistroyBean line: historicalLines) {
            if (line.parentCityBean.areaId.equals(lineList.cityBean.parentId+"")||
                    line.cityBean.areaId.equals(lineList.cityBean.areaId+"")||
                    line.parentCityBean.areaId.equals(lineList.cityBean.areaId+"")){
                historicalLines.remove(line);
                break;
            }
        };
        // The new entry has the latest time, so after sorting it sits at index 0. The loop then
        // drops the oldest entries from the end until four remain, e.g. five entries lose the last
        // one.
        historicalLines.add(lineList);
        sortHistory();
        while (historicalLines.size() > 4) {
            historicalLines.remove(historicalLines.size() -1);
        }
        DataCache.getInstance().saveDdtAreaHistory(historicalLines);

    };


    private void sortHistory() {
        // Orders by time descending; lists of zero or one entry are left as they are.
        if (historicalLines != null && historicalLines.size() > 1) {
            Collections.sort(historicalLines, new Comparator<DdtAreaHistroyBean>() {//进行比较
                @Override
                public int compare(DdtAreaHistroyBean arg0, DdtAreaHistroyBean arg1) {
                    if (arg0.time < arg1.time) {
                        return 1;
                    } else if (arg0.time > arg1.time) {
                        return -1;
                    } else {
                        return 0;
                    }
                }
            });
        }
    }



}
