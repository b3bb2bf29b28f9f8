/*
 * Drives the main screen's startup: it asks for location and phone-state permissions, builds the
 * bottom tabs, loads the area list, and turns location fixes into the city shown in the title bar
 * and passed to the home fragment at index 0. onBindView registers for event-bus events and posts
 * a start-location event. The LOCATIONINFO reply arrives in onYDEventMain and flows through
 * handleLocation and matchLocation, and, when a prompt or a fresh area list is needed, through
 * getYunAreas into applyCity. Choices are kept in the DataCache singleton (selected area, location
 * model, current city, isChangeCity), and later branches read them back to decide between keeping
 * the user's area, switching to the located city or falling back to the default city. Area choices
 * built from the location or the default city end in reverseGeoCode, whose asynchronous answer
 * fills the address and title of the pending model.
 */
package com.obtavex.user.base.viewmodel;

import android.Manifest;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.obtavex.user.R;
import com.obtavex.user.base.C;
import com.obtavex.user.base.activity.MainActivity;
import com.obtavex.user.base.bean.CLocationModel;
import com.obtavex.user.base.bean.CityBean;
import com.obtavex.user.base.bean.CselectedAreaModel;
import com.obtavex.user.base.bean.MessageCountBean;
import com.obtavex.user.base.bean.UnFinishOrder;
import com.obtavex.user.base.fragment.FragmentFactory;
import com.obtavex.user.base.fragment.HybridMainFragment;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.DateUtils;
import com.obtavex.user.base.utils.DialogUtils;
import com.obtavex.user.base.utils.Tools;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.widget.CommonDialog;
import com.obtavex.user.base.widget.commontablayout.CommonTabLayout;
import com.obtavex.user.base.widget.commontablayout.CustomTabEntity;
import com.obtavex.user.base.widget.commontablayout.TabEntity;
import com.obtavex.ydmap.map.location.YDLocationData;
import com.obtavex.ydmap.map.mapview.YDLatLng;
import com.obtavex.ydmap.map.mapview.event.OnGetYDGeoCoderResultListener;
import com.obtavex.ydmap.map.mapview.geocode.YDGeoCodeResult;
import com.obtavex.ydmap.map.mapview.geocode.YDGeoCoder;
import com.obtavex.ydmap.map.mapview.geocode.YDGeoCoderContext;
import com.obtavex.ydmap.map.mapview.geocode.YDPoiInfo;
import com.obtavex.ydmap.map.mapview.geocode.YDReverseGeoCodeOption;
import com.obtavex.ydmap.map.mapview.geocode.YDReverseGeoCodeOptionContext;
import com.obtavex.ydmap.map.mapview.geocode.YDReverseGeoCodeResult;
import com.obtavex.yundilibrary.utils.Log;
import com.obtavex.yundilibrary.utils.MiscTool;
import com.obtavex.yundilibrary.utils.event.OnRegistYDEventListener;
import com.obtavex.yundilibrary.utils.event.YDEvent;
import com.obtavex.yundilibrary.utils.event.YDEventBuilder;
import com.obtavex.yundilibrary.utils.event.YDEventBusManager;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundilibrary.utils.runtimepermission.PermissionsManager;
import com.obtavex.yundilibrary.utils.runtimepermission.PermissionsResultAction;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as its own geocoder result listener and event-bus subscriber, so both registrations must
 * be in place for the location flow to reach a city.
 */
public class MainVM extends AbstractViewModel<MainActivity> implements OnGetYDGeoCoderResultListener, OnRegistYDEventListener {


    /**
     * Shared option object reused for every reverse lookup; reverseGeoCode only replaces its
     * location before each request.
     */
    private YDReverseGeoCodeOption reverseGeoCodeOption;
    /**
     * Obtained in init with the bound view; it stays null until init runs, so reverseGeoCode
     * depends on init having been called.
     */
    private YDGeoCoder geoCoder;
    /**
     * tabNames, tabIcons and tabIconsUnselected are parallel arrays indexed by tab position and
     * read together by initTabs.
     */
    private String[] tabNames;
    private int[] tabIcons;
    private int[] tabIconsUnselected;
    /**
     * Filled by initTabs and handed to the tab bar by setCommonTabLayout.
     */
    private ArrayList<CustomTabEntity> tabEntities;
    /**
     * Name of the city last applied; depending on the branch it comes from the location, the
     * selected model or the default city.
     */
    private String currentArea;
    /**
     * Area list after Tools.filterCity; applyCity returns early while it is empty, and defultArea
     * searches it for the default city.
     */
    private List<CityBean> cities;
    /**
     * Last fix delivered by LOCATIONINFO; applyCity's dialog and its apply-location branches read
     * its city, code and coordinates.
     */
    private YDLocationData locationData;
    /**
     * Model waiting for the reverse-geocode answer; each reverseGeoCode call replaces it, so a
     * result fills whichever model was passed last.
     */
    private CselectedAreaModel selectedAreaModel;
    /**
     * When true, applyCity skips every location comparison and applies the default city;
     * matchLocation clears it on a good fix.
     */
    private boolean useDefaultArea;
    /**
     * Incremented only on matchLocation's fallback path; once it reaches 5, further failures stop
     * locating instead of loading the default city again.
     */
    private int failedLocateCount = 0;//定位失败计数器
    /**
     * Only ever incremented here, so the GPS prompt in locationP shows at most once per instance.
     */
    private int gpsDialogCount;//打开GPS对话框弹出计数器
    /**
     * Limits the permission request to one retry after a denial.
     */
    private boolean permissionRetried;

    /**
     * The lists and the model start empty rather than null, so size checks and getters work before
     * any network answer arrives.
     */
    public MainVM() {
        this.tabEntities = new ArrayList<>();
        cities = new ArrayList<>();
        selectedAreaModel = new CselectedAreaModel();
    }

    public String getCurrentArea() {
        return currentArea;
    }

    public void setCurrentArea(String currentArea) {
        this.currentArea = currentArea;
    }

    @Override
    public void onBindView(@NonNull MainActivity mainActivity) {
        super.onBindView(mainActivity);
        // Registration comes before locationP posts STARTLOCATION, so the LOCATIONINFO reply can
        // reach onYDEventMain.
        YDEventBusManager.instance.registEvent(this);
        getPermission();
        // init builds the tab entities and the geocoder before the tab bar loads and before any
        // location result can call reverseGeoCode.
        init();
        //加载标签栏
        getView().loadCommonTabLayout();
        locationP(true);
        // The unfinished-order query needs the cached user's id, so it runs only when the cache
        // reports a logged-in user.
        if (DataCache.getInstance().getLoginState()) {
            checkHaveFinishOrder();
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the registration in onBindView.
        YDEventBusManager.instance.unRegistEvent(this);
    }


    /**
     * 获取权限
     */
    public void getPermission() {
        // Does nothing when no view is bound.
        MainActivity view = getView();
        if (view != null) {
            // Collects only the permissions not yet held; with both granted no request is made at
            // all.
            List<String> permissionList = new ArrayList<>();
            //定位权限
            if (!PermissionsManager.getInstance().hasPermission(view, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                permissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }
            //获取设备信息权限
            if (!PermissionsManager.getInstance().hasPermission(view, Manifest.permission.READ_PHONE_STATE)) {
                permissionList.add(Manifest.permission.READ_PHONE_STATE);
            }
            if (permissionList.size() > 0) {
                // A correctly sized array is passed to toArray so the list is copied into it.
                String[] strings = new String[permissionList.size()];
                PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(
                        view, permissionList.toArray(strings), new PermissionsResultAction() {
                            // A grant needs no action here; locating is started separately by
                            // onBindView.
                            @Override
                            public void onGranted() {

                            }

                            @Override
                            public void onDenied(String permission) {
                                // A denial asks again once for whatever is still missing.
                                if (!permissionRetried) {
                                    permissionRetried = true;
                                    getPermission();
                                }
                            }
                        });
            }
        }
    }


    /**
     * 开始定位
     */
    public void locationP(boolean state) {
        Log.d("zheng", "开始定位");
        // The prompt is offered only while GPS is off and only once; STARTLOCATION is posted
        // afterwards in every case, leaving the locating side to report success or failure.
        if (!MiscTool.isGpsEnable() && gpsDialogCount < 1) {
            /**
             * 如果GPS关闭了，要打开设置
             */
            gpsDialogCount++;
            DialogUtils.showDoubleButtonDialog(DialogUtils.RIGHT,
                    getView(),
                    getView().getResources().getString(R.string.gps_close),
                    getView().getResources().getString(R.string.gps_dialog),
                    getView().getResources().getString(R.string.cancel),
                    getView().getResources().getString(R.string.go_setting),
                    R.color.c5,
                    R.color.c15_2,
                    true, new CommonDialog.OnDialogDoubleButtonCallback() {
                        @Override
                        public void leftClick() {

                        }

                        @Override
                        public void rightClick() {
                            // Records the analytics event before sending the user to the system
                            // GPS settings.
                            getView().uMentOnEvent("Event_GPS_setting");
                            MiscTool.startGpsSetting();
                        }
                    });
        }
        // The answer this class handles is the LOCATIONINFO event in onYDEventMain.
        YDEventBusManager.instance.post(new YDEventBuilder().what(C.EVEN_BUS_CODE.STARTLOCATION).create());
    }


    /**
     * Refreshes the area list and then applies a city through applyCity; matchLocation passes the
     * located province, full city name and city-level code, while a failed fix passes three empty
     * strings. On failure only the server message is logged and no city is applied.
     */
    public void getYunAreas(final String province, final String city, final String areaCode) {
        Net.getNew().getApi().getAllAreas("")
                .execute(new OnYDNetEventListener() {
                    @Override
                    public void netRequestSuccess(YDNetEvent ydNetEvent) {
                        // The full list is kept as allCityBeanList for isAreaOpen's lookups, and
                        // the filtered list becomes cities for matching and for the default city.
                        List<CityBean> list = (List<CityBean>) ydNetEvent.getNetResult();
                        DataCache.getInstance().allCityBeanList = list;
                        cities = Tools.filterCity(list);
                        // The filtered list is saved as JSON and cached; otherwise the JSON saved
                        // earlier is parsed back into cityBeanList.
                        if (!TextUtils.isEmpty(JSON.toJSONString(cities))) {
                            DataCache.getInstance().saveCityJson(JSON.toJSONString(cities));
                            DataCache.getInstance().cityBeanList = cities;
                        } else {
                            if (!TextUtils.isEmpty(DataCache.getInstance().getCityJson())) {
                                DataCache.getInstance().cityBeanList = JSON.parseArray(DataCache.getInstance().getCityJson(), CityBean.class);
                            }
                        }

                        // Runs after cities was reassigned above, so applyCity sees the fresh
                        // list.
                        applyCity(province, city, areaCode);
                    }

                    @Override
                    public boolean netRequestFail(YDNetEvent ydNetEvent) {
                        if (ydNetEvent != null) {
                            if (!TextUtils.isEmpty(ydNetEvent.repMsg)) {
                                Log.d("zheng", ydNetEvent.repMsg);
                            }
                        }

                        return true;
                    }
                });

    }


    /**
     * 适配位置
     *
     * @param province 定位省
     * @param city     定位市
     * @param areaCode 定位县
     */
    private void applyCity(String province, String city, String areaCode) {
        // Checked first so that after a failed fix none of the location data is consulted.
        if (useDefaultArea) {
            defultArea();
        } else {
            // Without filtered cities nothing can be applied, so the title and fragment keep their
            // current state.
            if (cities.size() <= 0) {
                return;
            }
            // areaCode here is the city-level id that matchLocation substituted for the district
            // code.
            if (isAreaOpen(cities, province, city, areaCode)) {
                // matchLocation sets isChangeCity true just before when a different area was
                // already selected, so the user is asked; false means no usable selection and the
                // location is applied without asking.
                if (DataCache.getInstance().isChangeCity) {
                    DialogUtils.showDoubleButtonDialog(DialogUtils.RIGHT,
                            getView(),
                            getView().getResources().getString(R.string.tips),
                            "系统定位您在" + locationData.getCity() + "，是否切换？",
                            "不切换",
                            "切换",
                            R.color.c5,
                            R.color.c15_2,
                            false,
                            new CommonDialog.OnDialogDoubleButtonCallback() {
                                @Override
                                public void leftClick() {
                                    // The left button keeps the user's stored area; with no stored
                                    // full name there is nothing to restore and nothing changes.
                                    if (TextUtils.isEmpty(DataCache.getInstance().getSelectedAreaModel().fullName)) {
                                        return;
                                    }
                                    getView().getMainTitleManager().setCity(DataCache.getInstance().getSelectedAreaModel().city);
                                    DataCache.getInstance().saveCurrentCity(DataCache.getInstance().getSelectedAreaModel().fullName);
                                    currentArea = DataCache.getInstance().getSelectedAreaModel().city;
                                    DataCache.getInstance().isChangeCity = true;
                                    // Fragment 0 receives the kept area's city, id and coordinates
                                    // so its start point matches the title.
                                    Fragment fragment = FragmentFactory.getFragment(0);
                                    if (fragment != null && fragment instanceof HybridMainFragment) {
                                        ((HybridMainFragment) fragment).setStartCity(DataCache.getInstance().getSelectedAreaModel().city, DataCache.getInstance().getSelectedAreaModel().areaId, DataCache.getInstance().getSelectedAreaModel().latitude, DataCache.getInstance().getSelectedAreaModel().longitude);
                                    }
                                }

                                @Override
                                public void rightClick() {
                                    // The right button switches to the located city: the stored
                                    // selection is dropped, then selectAreaFromLocation rebuilds
                                    // one from the cached location model and starts its reverse
                                    // lookup.
                                    getView().getMainTitleManager().setCity(locationData.getCity());
                                    DataCache.getInstance().saveCurrentCity(locationData.getCity());
                                    currentArea = locationData.getCity();
                                    DataCache.getInstance().removeSelectedAreaAreaModel();
                                    selectAreaFromLocation();
                                    DataCache.getInstance().isChangeCity = false;
                                    FragmentFactory.setFragmentData(0, FragmentFactory.fmHashMap.get(0));
                                    Fragment fragment = FragmentFactory.getFragment(0);
                                    if (fragment != null && fragment instanceof HybridMainFragment) {
                                        ((HybridMainFragment) fragment).setStartCity(locationData.getCity().split("市")[0], locationData.getAdCode(), locationData.getLatitude() + "", locationData.getLongitude() + "");
                                    }
                                }
                            });
                } else {
                    // Same steps as the switch button but without a dialog; here the title also
                    // shows the name cut at 市.
                    getView().getMainTitleManager().setCity(locationData.getCity().split("市")[0]);
                    DataCache.getInstance().saveCurrentCity(locationData.getCity());
                    currentArea = locationData.getCity();
                    DataCache.getInstance().removeSelectedAreaAreaModel();
                    selectAreaFromLocation();
                    DataCache.getInstance().isChangeCity = false;
                    FragmentFactory.setFragmentData(0, FragmentFactory.fmHashMap.get(0));
                    Fragment fragment = FragmentFactory.getFragment(0);
                    if (fragment != null && fragment instanceof HybridMainFragment) {
                        ((HybridMainFragment) fragment).setStartCity(locationData.getCity().split("市")[0], locationData.getAdCode(), locationData.getLatitude() + "", locationData.getLongitude() + "");
                    }
                }

            } else {
                //定位位置没开通，选择的有用的用选择的，没有用默认的地区
                if (!TextUtils.isEmpty(DataCache.getInstance().getSelectedAreaModel().city) && !TextUtils.isEmpty(DataCache.getInstance().getSelectedAreaModel().latitude) && !TextUtils.isEmpty(DataCache.getInstance().getSelectedAreaModel().longitude)) {
                    DataCache.getInstance().isChangeCity = true;
                    getView().getMainTitleManager().setCity(DataCache.getInstance().getSelectedAreaModel().city);
                    DataCache.getInstance().saveCurrentCity(DataCache.getInstance().getSelectedAreaModel().fullName);
                    currentArea = DataCache.getInstance().getSelectedAreaModel().city;
                    Fragment fragment = FragmentFactory.getFragment(0);
                    if (fragment != null && fragment instanceof HybridMainFragment) {
                        ((HybridMainFragment) fragment).setStartCity(DataCache.getInstance().getSelectedAreaModel().city, DataCache.getInstance().getSelectedAreaModel().areaId, DataCache.getInstance().getSelectedAreaModel().latitude, DataCache.getInstance().getSelectedAreaModel().longitude);
                    }
                } else {
                    defultArea();
                }
            }
        }
    }

    /**
     * Builds the selected-area model from the cached location model, taking names, codes and ids
     * from the matching cityBeanList entry while keeping the located coordinates; each model built
     * is saved and reverse-geocoded.
     */
    private void selectAreaFromLocation() {
        CLocationModel locationModel = DataCache.getInstance().getLocationAreaModel();
        // matchLocation already cut locationModel.city at 市, so a name without the suffix passes
        // through unchanged.
        String city = locationModel.city.split("市")[0];
        // With no filtered list to match against, the location model is copied field by field
        // instead.
        if (DataCache.getInstance().cityBeanList == null || DataCache.getInstance().cityBeanList.size() <= 0) {
            CselectedAreaModel model = new CselectedAreaModel();
            model.city = locationModel.city;
            model.fullName = locationModel.fullName;
            model.areaCode = locationModel.areaCode;
            model.latitude = locationModel.latitude;
            model.longitude = locationModel.longitude;
            model.district = locationModel.district;
            // areaId falls back to areaCode when empty, so areaId "" with areaCode "100" yields
            // areaId "100".
            if (locationModel.areaId != null && !locationModel.areaId.isEmpty()) {
                model.areaId = locationModel.areaId;
            } else {
                model.areaId = locationModel.areaCode;
            }
            model.level = locationModel.level;
            model.parentId = locationModel.parentId + "";
            model.title=locationModel.title;
            DataCache.getInstance().saveSelectedAreaModel(model);
            //通过坐标匹配地址
            reverseGeoCode(locationModel.latitude, locationModel.longitude, model);
            // Returns so the list matching below does not also run.
            return;
        }
        for (CityBean temp : DataCache.getInstance().cityBeanList) {
            // Matches either the full area name or the name cut at 市, so a located "B" matches an
            // entry named "B" or "B市". Each matching entry is saved and looked up in turn, leaving
            // the last match in the cache.
            if (city.equals(temp.areaName) || city.equals(temp.areaName.split("市")[0])) {
                CselectedAreaModel model = new CselectedAreaModel();
                model.city = temp.shortName;
                model.fullName = temp.areaName;
                model.areaCode = temp.areaCode;
                // Coordinates come from the location, not from the city entry, so the reverse
                // lookup describes where the user is.
                model.latitude = locationModel.latitude;
                model.longitude = locationModel.longitude;
                model.district = locationModel.district;
                model.areaId = temp.areaId;
                model.level = temp.level;
                model.parentId = temp.parentId + "";
                model.title=locationModel.title;
                DataCache.getInstance().saveSelectedAreaModel(model);
                DataCache.getInstance().saveCurrentCity(temp.areaName);
                currentArea = temp.areaName;
                //通过坐标匹配地址
                reverseGeoCode(model.latitude, model.longitude, model);
            }
        }
    }


    /**
     * 设置默认地区
     */
    public void defultArea() {
        // Searches the filtered cities for the entry whose shortName is 昆明; when none matches, no
        // model is saved and the steps after the loop reuse whatever area and current city the
        // cache already holds.
        for (CityBean temp : cities) {
            if ("昆明".equals(temp.shortName)) {
                CselectedAreaModel model = new CselectedAreaModel();
                model.city = temp.shortName;
                model.fullName = temp.areaName;
                model.areaCode = temp.areaCode;
                // Unlike location-based models, the coordinates here are the city entry's own.
                model.latitude = temp.latitude;
                model.longitude = temp.longitude;
                model.district = "不限";
                model.areaId = temp.areaId;
                model.level = temp.level;
                model.parentId = temp.parentId + "";
                DataCache.getInstance().saveSelectedAreaModel(model);
                DataCache.getInstance().saveCurrentCity(temp.areaName);
                currentArea = temp.areaName;
                //通过坐标匹配地址
                reverseGeoCode(temp.latitude, temp.longitude, model);
            }
        }
        // These steps run whether or not the default city was found.
        DataCache.getInstance().isChangeCity = true;
        // The title shows the full area name saved above rather than the short name.
        getView().getMainTitleManager().setCity(DataCache.getInstance().getCurrentCity());
        // FragmentFactory's stored entry for index 0 is passed back to setFragmentData before the
        // start city is set.
        FragmentFactory.setFragmentData(0, FragmentFactory.fmHashMap.get(0));
        Fragment fragment = FragmentFactory.getFragment(0);
        if (fragment != null && fragment instanceof HybridMainFragment) {
            ((HybridMainFragment) fragment).setStartCity(DataCache.getInstance().getSelectedAreaModel().city, DataCache.getInstance().getSelectedAreaModel().areaId, DataCache.getInstance().getSelectedAreaModel().latitude, DataCache.getInstance().getSelectedAreaModel().longitude);
        }

    }

    /**
     * Looks the code up in the unfiltered allCityBeanList. An area counts as open when its own
     * open and sale flags are both 1, or when its parent, the entry whose areaCode equals its
     * parentId, has both flags at 1. Example: a district with open 0 and parentId 10, next to an
     * entry with areaCode "10", open 1 and sale 1, returns true.
     */
    private boolean isAreaOpen(List<CityBean> list, String province, String city, String areaCode) {
        // An empty code, as sent after a failed fix, is never open.
        if (Tools.isNullString(areaCode)) {
            return false;
        }
        List<CityBean> tempList = DataCache.getInstance().allCityBeanList;
        Log.e("areaCode-->" + areaCode);
        // Without the full list nothing can be found, so the area is treated as not open.
        if (tempList == null || tempList.size() <= 0) {
            return false;
        }
        //需要根据区县取areaCode
        for (CityBean tempCity : tempList) {
            if (areaCode.equals(tempCity.areaCode)) {
                if (tempCity.open == 1 && tempCity.sale == 1) {
                    return true;
                }
                for (CityBean parentCity : tempList) {
                    if ((tempCity.parentId + "").equals(parentCity.areaCode) && (parentCity.open == 1 && parentCity.sale == 1)) {
                        return true;
                    }
                }

            }

        }
        return false;
    }


    /**
     * Hands the tab bar the entities built by initTabs, so init must have run first.
     */
    public void setCommonTabLayout(CommonTabLayout commonTabLayout, FragmentManager supportFragmentManager) {
        commonTabLayout.setTabData(tabEntities);
    }

    public void init() {
        // Option and geocoder come from the map library's shared contexts and must exist before
        // reverseGeoCode is called.
        reverseGeoCodeOption = YDReverseGeoCodeOptionContext.instance.getResult();
        geoCoder = YDGeoCoderContext.instance.getResult(getView());
        initTabs();
        loadCityList();
    }


    private void loadCityList() {
        // A non-empty cached list is reused; otherwise the list is fetched with today's date
        // formatted yyyy-MM-dd and a progress indicator, and cities is set only when that request
        // succeeds.
        if (DataCache.getInstance().cityBeanList != null && DataCache.getInstance().cityBeanList.size() > 0) {
            cities = DataCache.getInstance().cityBeanList;
        } else {
            Net.getNew().getApi().getAllAreas(DateUtils.getStringDate("yyyy-MM-dd"))
                    .showProgress(getView())
                    .execute(new OnYDNetEventListener() {
                        @Override
                        public void netRequestSuccess(YDNetEvent ydNetEvent) {
                            List<CityBean> cityBeen = (List<CityBean>) ydNetEvent.getNetResult();
                            DataCache.getInstance().allCityBeanList = cityBeen;
                            DataCache.getInstance().cityBeanList = Tools.filterCity(cityBeen);
                            cities = DataCache.getInstance().cityBeanList;
                        }

                        @Override
                        public boolean netRequestFail(YDNetEvent ydNetEvent) {
                            return false;
                        }
                    });
        }
    }

    private void initTabs() {
        // The loop bound is the number of names, while each icon array holds three entries, so
        // tabList must hold at most three names.
        tabNames = getView().getResources().getStringArray(R.array.tabList);
        tabIcons = new int[]{R.mipmap.home, R.mipmap.indent, R.mipmap.mine};
        tabIconsUnselected = new int[]{R.mipmap.home_unsel, R.mipmap.indent_unsel, R.mipmap.mine_unsel};
        // Cleared first so a second init does not append duplicate tabs.
        tabEntities.clear();
        for (int i = 0; i < tabNames.length; i++) {
            tabEntities.add(new TabEntity(tabNames[i], tabIcons[i], tabIconsUnselected[i]));
        }
    }

    public void getMessageCount() {
        // The unread count is stored, or zero when the count is not positive, and the title's
        // message marker follows it; the title is then refreshed.
        Net.getNew().getApi().getMessageCount(2).execute(new OnYDNetEventListener() {
            @Override
            public void netRequestSuccess(YDNetEvent event) {
                MessageCountBean messageCountBean = (MessageCountBean) event.getNetResult();
                if (messageCountBean.getCount() > 0) {
                    DataCache.getInstance().setUnReadNum(messageCountBean.getCount());
                    getView().getMainTitleManager().setHaveMessage(true);
                } else {
                    DataCache.getInstance().setUnReadNum(0);
                    getView().getMainTitleManager().setHaveMessage(false);
                }
                getView().setTitle();
            }

            @Override
            public boolean netRequestFail(YDNetEvent event) {
                return false;
            }
        }, getView());
    }

    /**
     * 查询有没有未支付订单
     */
    public void checkHaveFinishOrder() {
        // getUser is read for its id, which is why onBindView calls this only when logged in.
        Net.getNew().getApi().getUnFinishOrder(DataCache.getInstance().getUser().getUserId())
                .execute(new OnYDNetEventListener() {
                             @Override
                             public void netRequestSuccess(YDNetEvent ydNetEvent) {
                                 UnFinishOrder unFinishOrder = (UnFinishOrder) ydNetEvent.getNetResult();
                                 // A null result means no unfinished order and nothing is shown.
                                 if (unFinishOrder != null) {
                                     //有未支付订单
                                     getView().showHaveUnFinishOrderDialog(unFinishOrder.getScoId());
                                 }
                             }

                             @Override
                             public boolean netRequestFail(YDNetEvent ydNetEvent) {
                                 return true;
                             }
                         },
                        getView());
    }


    /**
     * 地理反向查询
     */
    public void reverseGeoCode(String latitude, String longtitude, CselectedAreaModel selectedAreaModel) {
        // latitude and longitude must be numeric strings, since Double.parseDouble throws on empty
        // or non-numeric text.
        Log.i("地理反向查询");
        // Keeps the model so onGetReverseGeoCodeResult can write the address and title into it.
        this.selectedAreaModel = selectedAreaModel;
        reverseGeoCodeOption.location(new YDLatLng(Double.parseDouble(latitude), Double.parseDouble(longtitude)));
        geoCoder.reverseGeoCode(reverseGeoCodeOption);
        // The answer is delivered to onGetReverseGeoCodeResult of this instance.
        geoCoder.setOnGetGeoCodeResultListener(this);
    }


    /**
     * Only reverse lookups are issued by this class, so forward results need no handling.
     */
    @Override
    public void onGetGeoCodeResult(YDGeoCodeResult ydGeoCodeResult) {

    }

    /**
     * 反向编码结果
     *
     * @param ydReverseGeoCodeResult
     */
    @Override
    public void onGetReverseGeoCodeResult(YDReverseGeoCodeResult ydReverseGeoCodeResult) {
        // Logs the part after the last 省 and then the full address.
        Log.d("zheng", "getAddress=" + ydReverseGeoCodeResult.getAddress().split("省")[ydReverseGeoCodeResult.getAddress().split("省").length - 1]);
        Log.d("zheng", "getAddressAll=" + ydReverseGeoCodeResult.getAddress());
        // The address is split on 省: "A省B市C路" gives ["A", "B市C路"], so address becomes "B市C路"; text
        // without 省, such as "B市C路", is kept whole. The title prefers the first nearby POI's name
        // and otherwise repeats the same text.
        if (ydReverseGeoCodeResult.getAddress().split("省").length > 1) {
            selectedAreaModel.address = ydReverseGeoCodeResult.getAddress().split("省")[1];
            if (ydReverseGeoCodeResult.getPoiList() != null && ydReverseGeoCodeResult.getPoiList().size() > 0) {
                selectedAreaModel.title = ydReverseGeoCodeResult.getPoiList().get(0).name;
            } else {
                selectedAreaModel.title = ydReverseGeoCodeResult.getAddress().split("省")[1];
            }
        } else {
            selectedAreaModel.address = ydReverseGeoCodeResult.getAddress().split("省")[0];
            if (ydReverseGeoCodeResult.getPoiList() != null && ydReverseGeoCodeResult.getPoiList().size() > 0) {
                selectedAreaModel.title = ydReverseGeoCodeResult.getPoiList().get(0).name;
            } else {
                selectedAreaModel.title = ydReverseGeoCodeResult.getAddress().split("省")[0];
            }
        }
        // Saves the completed model and passes it to the home fragment so its displayed address
        // matches the cache.
        DataCache.getInstance().saveSelectedAreaModel(selectedAreaModel);
        Fragment fragment = FragmentFactory.getFragment(0);
        if (fragment != null && fragment instanceof HybridMainFragment) {
            ((HybridMainFragment) fragment).setAddress(selectedAreaModel);
        }
    }

    /**
     * With a cached filtered list the fix is matched at once; otherwise the areas are fetched
     * first and the unfiltered list is used for matching. A failed fetch leaves the fix unhandled.
     */
    private void handleLocation(final YDLocationData location) {

        if (DataCache.getInstance().cityBeanList != null && DataCache.getInstance().cityBeanList.size() > 0) {
            matchLocation(DataCache.getInstance().cityBeanList, location);
        } else {
            Net.getNew().getApi().getAllAreas("")
                    .execute(new OnYDNetEventListener() {
                        @Override
                        public void netRequestSuccess(YDNetEvent ydNetEvent) {
                            List<CityBean> list = (List<CityBean>) ydNetEvent.getNetResult();
                            DataCache.getInstance().allCityBeanList = list;
                            cities = Tools.filterCity(list);
                            if (!TextUtils.isEmpty(JSON.toJSONString(cities))) {
                                DataCache.getInstance().saveCityJson(JSON.toJSONString(cities));
                                DataCache.getInstance().cityBeanList = cities;
                            } else {
                                if (!TextUtils.isEmpty(DataCache.getInstance().getCityJson())) {
                                    DataCache.getInstance().cityBeanList = JSON.parseArray(DataCache.getInstance().getCityJson(), CityBean.class);
                                }
                            }

                            // Matches against the full list so district entries are available for
                            // the code conversion.
                            matchLocation(list, location);
                        }

                        @Override
                        public boolean netRequestFail(YDNetEvent ydNetEvent) {
                            return false;
                        }
                    });
        }
    }

    private void matchLocation(List<CityBean> list, YDLocationData location) {
        //通过areaid(区id)在城市列表找到相应的城市Id
        for (CityBean cityBean : list) {
            // Turns the fix's district code into its city id: the entry whose areaId equals adCode
            // supplies its parentId, so adCode "100" on an entry with parentId 10 becomes "10".
            if (cityBean.areaId.equals(location.getAdCode())) {
                location.setAdCode(cityBean.parentId + "");
                break;
            }
        }
        // A fix with 0.0 latitude or longitude is treated as a failed location.
        if (location.getLatitude() != 0.0 && location.getLongitude() != 0.0) {
            useDefaultArea = false;
            // Stops locating once a usable fix has arrived.
            YDEventBusManager.instance.post(new YDEventBuilder().what(C.EVEN_BUS_CODE.STOPLOCATION).create());
            DataCache.getInstance().saveLocationCity(location.getCity());
            // Coordinates are saved first and read back from the cache for the location model
            // below.
            DataCache.getInstance().saveLocationYDLatLng(new YDLatLng(location.getLatitude(), location.getLongitude()));
            DataCache.getInstance().saveLocationAddress(location.getAoiName());
            currentArea = location.getCity();
            CLocationModel locationModel = new CLocationModel();
            locationModel.province = location.getProvince();
            locationModel.city = location.getCity().split("市")[0];
            locationModel.fullName = location.getCity();
            locationModel.district = location.getDistrict();
            locationModel.ydLatLng = DataCache.getInstance().getLocationYDLatLng();
            locationModel.latitude = DataCache.getInstance().getLocationYDLatLng().latitude + "";
            locationModel.longitude = DataCache.getInstance().getLocationYDLatLng().longitude + "";
            locationModel.title = DataCache.getInstance().getLocationAddress();
            locationModel.address = location.getAddrStr();
            locationModel.areaCode = location.getAdCode();
            locationModel.cityCode = location.getCityCode();
            locationModel.title = location.getAoiName();
            // The address prefers the street and falls back to the full address string.
            if (!TextUtils.isEmpty(location.getStreet())) {
                locationModel.address = location.getStreet();
            } else {
                locationModel.address = location.getAddrStr();
            }
            // Saved before the branches below, since selectAreaFromLocation reads it back from the
            // cache.
            DataCache.getInstance().saveLocationAreaModel(locationModel);
            // Stored area has the same full name as the located city: no prompt, and the model is
            // rebuilt from the location.
            if (!TextUtils.isEmpty(DataCache.getInstance().getSelectedAreaModel().fullName) && !TextUtils.isEmpty(DataCache.getInstance().getSelectedAreaModel().latitude) &&
                    !TextUtils.isEmpty(DataCache.getInstance().getSelectedAreaModel().longitude) && DataCache.getInstance().getSelectedAreaModel().fullName.equals(locationModel.fullName)) {
                //选择的地区和定位的位置相同，不提示
                DataCache.getInstance().isChangeCity = true;
                getView().getMainTitleManager().setCity(DataCache.getInstance().getSelectedAreaModel().fullName);
                DataCache.getInstance().saveCurrentCity(DataCache.getInstance().getSelectedAreaModel().fullName);
                currentArea = DataCache.getInstance().getSelectedAreaModel().city;
                selectAreaFromLocation();
                Fragment fragment = FragmentFactory.getFragment(0);
                if (fragment != null && fragment instanceof HybridMainFragment) {
                    ((HybridMainFragment) fragment).setStartCity(DataCache.getInstance().getSelectedAreaModel().city, DataCache.getInstance().getSelectedAreaModel().areaId, DataCache.getInstance().getSelectedAreaModel().latitude, DataCache.getInstance().getSelectedAreaModel().longitude);
                }

            } else if (!TextUtils.isEmpty(DataCache.getInstance().getSelectedAreaModel().fullName) && !TextUtils.isEmpty(DataCache.getInstance().getSelectedAreaModel().latitude) &&
                    !TextUtils.isEmpty(DataCache.getInstance().getSelectedAreaModel().longitude) && !DataCache.getInstance().getSelectedAreaModel().fullName.equals(locationModel.fullName)) {
                //选择的地区和定位的位置不同，提示
                DataCache.getInstance().isChangeCity = true;
                // The stored area differs, so once the list loads applyCity asks before switching
                // if the located area is open.
                getYunAreas(locationModel.province, locationModel.fullName, locationModel.areaCode);

            } else {
                DataCache.getInstance().isChangeCity = false;
                // No usable stored area, so applyCity applies an open located area without asking.
                getYunAreas(locationModel.province, locationModel.fullName, locationModel.areaCode);

            }
        } else {
            Log.d("zheng", "定位失败，请检查网络！");
            //如果是代表未打开GPS的提示，则不记录失败计数器，其它失败要记录失败计数器
            if (getView().setSelected(false) || failedLocateCount >= 5) {
                YDEventBusManager.instance.post(new YDEventBuilder().what(C.EVEN_BUS_CODE.STOPLOCATION).create());
            } else {
                getView().getMainTitleManager().setCity("定位失败");
                // This forces applyCity to call defultArea once the area list arrives, whatever
                // location data is held. A later successful fix resets it to false.
                useDefaultArea = true;
                // Empty strings because there is no location to match; useDefaultArea sends
                // applyCity straight to defultArea.
                getYunAreas("", "", "");
                failedLocateCount++;
            }
        }
    }

    /**
     * Delivered on the main thread, since the handlers update the title and show dialogs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onYDEventMain(YDEvent ydEvent) {
        switch (ydEvent.what) {
            case C.EVEN_BUS_CODE.LOCATIONINFO://定位成功
                // Kept in the field because applyCity reads it after the asynchronous area request
                // returns.
                locationData = (YDLocationData) ydEvent.obj;
                handleLocation(locationData);
                break;
            default:
                break;
        }
    }

    /**
     * Only main-thread delivery is used; this callback and the two below ignore their events.
     */
    @Override
    public void onYDEventAsync(YDEvent ydEvent) {

    }

    @Override
    public void onYDEventBackgound(YDEvent ydEvent) {

    }

    @Override
    public void onYDEventPosting(YDEvent ydEvent) {

    }
}
