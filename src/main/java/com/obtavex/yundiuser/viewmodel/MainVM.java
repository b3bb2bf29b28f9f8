/*
 * Drives the main screen's startup and works out which city the app shows. Binding asks for
 * missing permissions, then `init` builds the location client, geocoder and tab data and starts
 * the holiday and city-list requests, and only then does location start. The first usable fix is
 * compared with the cached selected area. That comparison either keeps the selection or fetches
 * the area list through `getYunAreas`, which checks whether the located city offers rental service
 * and then switches to it, asks the user, or falls back to the default city. Shared state flows
 * between these steps through `locationData`, `locationFailed`, `cityList`, `geoTargetArea` and
 * `DataCache`'s `isChangeCity` flag. Reverse geocoding finishes by writing address and title into
 * the saved selected-area model.
 */
package com.obtavex.yundiuser.viewmodel;

import android.Manifest;
import android.app.Dialog;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.obtavex.ydmap.map.location.YDLocationClient;
import com.obtavex.ydmap.map.location.YDLocationClientContext;
import com.obtavex.ydmap.map.location.YDLocationConvert;
import com.obtavex.ydmap.map.location.YDLocationData;
import com.obtavex.ydmap.map.location.listener.YDLocationListener;
import com.obtavex.ydmap.map.mapview.YDLatLng;
import com.obtavex.ydmap.map.mapview.event.OnGetYDGeoCoderResultListener;
import com.obtavex.ydmap.map.mapview.geocode.YDGeoCodeResult;
import com.obtavex.ydmap.map.mapview.geocode.YDGeoCoder;
import com.obtavex.ydmap.map.mapview.geocode.YDGeoCoderContext;
import com.obtavex.ydmap.map.mapview.geocode.YDReverseGeoCodeOption;
import com.obtavex.ydmap.map.mapview.geocode.YDReverseGeoCodeOptionContext;
import com.obtavex.ydmap.map.mapview.geocode.YDReverseGeoCodeResult;
import com.obtavex.yundilibrary.utils.Log;
import com.obtavex.yundilibrary.utils.MiscTool;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundilibrary.utils.runtimepermission.PermissionsManager;
import com.obtavex.yundilibrary.utils.runtimepermission.PermissionsResultAction;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.CLocationModel;
import com.obtavex.yundiuser.bean.CselectedAreaModel;
import com.obtavex.yundiuser.bean.HolidayModel;
import com.obtavex.user.base.bean.MessageCountBean;
import com.obtavex.yundiuser.bean.zhuanche.CityBean;
import com.obtavex.user.base.bean.UnFinishOrder;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.DateUtils;
import com.obtavex.yundiuser.utils.DialogUtils;
import com.obtavex.yundiuser.view.activity.MainActivity;
import com.obtavex.yundiuser.view.fragment.FragmentFactory;
import com.obtavex.yundiuser.view.fragment.ddt.DdtMainFragment;
import com.obtavex.user.base.widget.CommonDialog;
import com.obtavex.yundiuser.view.widget.commontablayout.CommonTabLayout;
import com.obtavex.yundiuser.view.widget.commontablayout.CustomTabEntity;
import com.obtavex.yundiuser.view.widget.commontablayout.TabEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * View model bound to `MainActivity`; it registers itself as the geocoder listener, so
 * reverse-geocode results come back to `onGetReverseGeoCodeResult` here.
 */
public class MainVM extends AbstractViewModel<MainActivity> implements OnGetYDGeoCoderResultListener {
    /**
     * Assigned in `init`, so it is null until then and `locationP` and `stopLocation` must not run
     * earlier.
     */
    public YDLocationClient ydLocationClient;
    /**
     * Last converted fix, overwritten on every callback; the switch prompt and the switch branches
     * in `getYunAreas` read its city and area code.
     */
    private YDLocationData locationData;

    /**
     * While true, the location callback processes the next fix; it turns false only after a
     * non-zero fix, and `locationP(true)` re-arms it.
     */
    public boolean mIsFirstLoc = true;// 是否首次定位
    /**
     * City name the screen currently works with, set from the fix, from the selected area model or
     * from the default city.
     */
    private String currentArea;

    /**
     * Replaced by each areas response in `getYunAreas`; `defultArea` searches it, so before the
     * first response it is empty and no default is found.
     */
    private List<CityBean> cityList = new ArrayList<>();

    /**
     * `tabTitles`, `tabIcons` and `tabIconsUnselected` are parallel arrays read with the same
     * index in `initTabs`; the icon arrays hold three entries, so the title array must not be
     * longer.
     */
    private String[] tabTitles;
    private int[] tabIcons;
    private int[] tabIconsUnselected;
    /**
     * Counts GPS prompts; `locationP` shows the prompt only while this is below 1, so at most once
     * per instance.
     */
    private int gpsPromptCount;
    /**
     * Allows a single re-request after a denial; it is never reset, so a second denial is left
     * alone.
     */
    private boolean permissionRetried;

    private Dialog dialog;

    public String getCurrentArea() {
        return currentArea;
    }

    public void setCurrentArea(String currentArea) {
        this.currentArea = currentArea;
    }

    /**
     * Order matters: `init` must run before `locationP` because `locationP` dereferences
     * `ydLocationClient`. `init` also fills `tabEntities` before the activity loads its tab
     * layout.
     */
    @Override
    public void onBindView(@NonNull MainActivity view) {
        super.onBindView(view);

        getPermission();
        init();//初始化
        getView().loadCommonTabLayout();

        locationP(true);//开始定位

        // Unfinished orders are checked only for a logged-in user.
        if (DataCache.getInstance().getLoginState()) {
            checkHaveFinishOrder();
        }

    }

    /**
     * Collects only the permissions not yet held and requests them together. On a denial it calls
     * itself again, which recomputes the list. For example, if location was granted and phone
     * state denied, the retry asks for phone state alone.
     */
    public void getPermission() {
        MainActivity activity = getView();
        if (activity != null) {
            List<String> permissionList = new ArrayList<>();
            //地理位置
            if (!PermissionsManager.getInstance().hasPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                permissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }
            //电话信息
            if (!PermissionsManager.getInstance().hasPermission(activity, Manifest.permission.READ_PHONE_STATE)) {
                permissionList.add(Manifest.permission.READ_PHONE_STATE);
            }

            // Nothing is requested when both permissions are already held.
            if (permissionList.size() > 0)
                PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(activity, permissionList.toArray(new String[permissionList.size()]), new PermissionsResultAction() {
                    @Override
                    public void onGranted() {

                    }

                    @Override
                    public void onDenied(String permission) {
                        // A denial asks again once for every permission still missing.
                        if (!permissionRetried) {
                            permissionRetried = true;
                            getPermission();
                        }
                    }
                });
        }
    }

    /**
     * `isFlist` re-arms first-fix handling. When GPS is off, a two-button prompt appears once: the
     * right button opens the system GPS settings and the left does nothing. Location starts
     * whether or not GPS is on.
     */
    public void locationP(boolean isFlist) {
        Log.d("zheng", "开始定位");
        if (!MiscTool.isGpsEnable() && gpsPromptCount < 1) {
            gpsPromptCount++;
            DialogUtils.showDoubleButtonDialog(getView(), getView().getResources().getString(R.string.gps_close),
                    getView().getResources().getString(R.string.gps_dialog), getView().getResources().getString(R.string.cancel),
                    getView().getResources().getString(R.string.go_setting), R.color.c5, R.color.c15_2, true, new CommonDialog.OnDialogDoubleButtonCallback() {
                        @Override
                        public void leftClick() {
                        }

                        @Override
                        public void rightClick() {
                            // 转到手机设置界面，用户设置GPS
                            MiscTool.startGpsSetting();
                        }
                    });
        }
        // Set before `start` so the first callback already sees the new value.
        this.mIsFirstLoc = isFlist;
        ydLocationClient.registerLocationListener(locationListener);
        ydLocationClient.initLocation(getView());
        ydLocationClient.start();
    }

    /**
     * Converts each fix and resets `locationFailed`. It then acts only while `mIsFirstLoc` is
     * true, so later fixes only refresh `locationData`.
     */
    YDLocationListener locationListener = new YDLocationListener() {
        @Override
        public void onReceiveLocation(YDLocationData ydLocationData) {
            // Guards against a callback arriving when no client is set; nothing else is done then.
            if (ydLocationClient == null) {
                Log.d("无定位");
            } else {

                locationData = YDLocationConvert.convertData(ydLocationData);
                double latitude = locationData.getLatitude();
                double longitude = locationData.getLongitude();
                // Cleared on every callback; only the zero-coordinate branch below sets it again.
                locationFailed = false;
                if (mIsFirstLoc) {
                    // A zero latitude or longitude counts as no fix. For example, (25.04, 0.0)
                    // goes to the failure branch and leaves `mIsFirstLoc` true, so the next fix is
                    // still handled.
                    if (!(locationData.getLatitude() == 0.0 || locationData.getLongitude() == 0.0)) {
                        mIsFirstLoc = false;
                        Log.d("zheng", "latitude=" + locationData.getLatitude() + " longitude=" + locationData.getLongitude());
                        Log.d("zheng", "city=" + locationData.getCity());
                        Log.d("zheng", "getStreet=" + locationData.getStreet());
                        Log.d("zheng", "getDistrict=" + locationData.getDistrict());
                        Log.d("zheng", "getAddrStr=" + locationData.getAddrStr());
                        Log.d("zheng", "getProvince=" + locationData.getProvince());
                        Log.d("zheng", "getCountry=" + locationData.getCountry());
                        Log.d("zheng", "getLocationDescribe=" + locationData.getLocationDescribe());
                        Log.d("zheng", "getLocationDescribe=" + locationData.getStreetNumber());
                        Log.d("zheng", "getAoiName=" + locationData.getAoiName());
                        Log.d("zheng", "getAdCode=" + locationData.getAdCode());
                        Log.d("zheng", "getCityCode=" + locationData.getCityCode());

                        // The cached city, coordinate and AOI name are written first, because the
                        // model below reads the coordinate and title back from the cache.
                        DataCache.getInstance().saveLocationCity(locationData.getCity());
                        DataCache.getInstance().saveLocationYDLatLng(new YDLatLng(locationData.getLatitude(), locationData.getLongitude()));
                        DataCache.getInstance().saveLocationAddress(locationData.getAoiName());
                        currentArea = locationData.getCity();
                        // Builds the located-area model. Its address ends up as the street when
                        // the fix has one, otherwise the full address string; the title is the AOI
                        // name.
                        CLocationModel cLocationModel = new CLocationModel();
                        cLocationModel.province = locationData.getProvince();
                        cLocationModel.city = locationData.getCity();
                        cLocationModel.fullName = locationData.getCity();
                        cLocationModel.district = locationData.getDistrict();
                        cLocationModel.ydLatLng = DataCache.getInstance().getLocationYDLatLng();
                        cLocationModel.latitude = DataCache.getInstance().getLocationYDLatLng().latitude + "";
                        cLocationModel.longitude = DataCache.getInstance().getLocationYDLatLng().longitude + "";
                        cLocationModel.title = DataCache.getInstance().getLocationAddress();
                        cLocationModel.address = locationData.getAddrStr();
                        cLocationModel.areaCode = locationData.getAdCode();
                        cLocationModel.cityCode = locationData.getCityCode();
                        cLocationModel.title = locationData.getAoiName();
                        if (!TextUtils.isEmpty(locationData.getStreet()))
                            cLocationModel.address = locationData.getStreet();
                        else
                            cLocationModel.address = locationData.getAddrStr();
                        // Saved before branching because `syncSelectedAreaFromLocation` later
                        // copies from this cached model.
                        DataCache.getInstance().saveLocationAreaModel(cLocationModel);
                        // Three cases. A complete selection (name plus coordinates) in the same
                        // city is kept with no request. A complete selection in another city sets
                        // `isChangeCity` so `getYunAreas` asks before switching. No complete
                        // selection clears the flag, so `getYunAreas` adopts the location
                        // directly.
                        if (!TextUtils.isEmpty(DataCache.getInstance().getSelectedAreaModel().fullName)
                                && !TextUtils.isEmpty(DataCache.getInstance().getSelectedAreaModel().latitude)
                                && !TextUtils.isEmpty(DataCache.getInstance().getSelectedAreaModel().longitude)
                                && DataCache.getInstance().getSelectedAreaModel().fullName.equals(cLocationModel.fullName)) {
                            DataCache.getInstance().isChangeCity = true;
                            getView().getMainTitleManager().setCity(DataCache.getInstance().getSelectedAreaModel().fullName);
                            DataCache.getInstance().saveCurrentCity(DataCache.getInstance().getSelectedAreaModel().fullName);
                            currentArea = DataCache.getInstance().getSelectedAreaModel().city;
                            // Tab index 0 holds the `DdtMainFragment`; its start city is pointed
                            // at the kept selection.
                            Fragment ddtMainFragment = FragmentFactory.getFragment(0);
                            if (null != ddtMainFragment && ddtMainFragment instanceof DdtMainFragment) {
                                ((DdtMainFragment) ddtMainFragment).setStartCity(DataCache.getInstance().getSelectedAreaModel().city, DataCache.getInstance().getSelectedAreaModel().areaId);
                            }

                        } else if (!TextUtils.isEmpty(DataCache.getInstance().getSelectedAreaModel().fullName)
                                && !TextUtils.isEmpty(DataCache.getInstance().getSelectedAreaModel().latitude)
                                && !TextUtils.isEmpty(DataCache.getInstance().getSelectedAreaModel().longitude)
                                && !DataCache.getInstance().getSelectedAreaModel().fullName.equals(cLocationModel.fullName)) {
                            // Another city than the selection: the prompt in `getYunAreas` depends
                            // on this flag being true.
                            DataCache.getInstance().isChangeCity = true;
                            getYunAreas(cLocationModel.province, cLocationModel.fullName, cLocationModel.district);
                        } else {
                            DataCache.getInstance().isChangeCity = false;
                            getYunAreas(cLocationModel.province, cLocationModel.fullName, cLocationModel.district);
                        }
                    } else {
                        // The title shows the failure text and `locationFailed` is set only when
                        // `setSelected(false)` returns false. The empty arguments still fetch the
                        // area list so `getYunAreas` can apply the default city.
                        Log.d("zheng", "定位失败，请检查网络！");
                        if (!getView().setSelected(false)) {
                            getView().getMainTitleManager().setCity("定位失败");
                            locationFailed = true;
                            getYunAreas("", "", "");
                        }
                    }
                }
            }
        }

    };

    /**
     * Written by the location callback and read when the areas response arrives; true sends
     * `getYunAreas` straight to the default city.
     */
    private boolean locationFailed;

    /**
     * Fetches all areas and chooses the city. Location failure gives the default city. A rental
     * city either switches, or asks first when `isChangeCity` is set. A non-rental city keeps a
     * complete selection or falls back to the default. An empty list changes nothing.
     */
    public void getYunAreas(String province, String city, String district) {
        Net.get().getAllAreas("").execute(new OnYDNetEventListener() {
            @Override
            public void netRequestSuccess(YDNetEvent event) {
                // `cityList` always takes the fresh response; the cached JSON below restores only
                // `DataCache.cityBeanList`, so the checks further down use the response alone.
                cityList = (List<CityBean>) event.getNetResult();
                // A non-empty serialized result refreshes the cached JSON and list; otherwise the
                // list is rebuilt from previously cached JSON when there is any.
                if (!TextUtils.isEmpty(JSON.toJSONString(event.obj))) {
                    DataCache.getInstance().saveCityJson(JSON.toJSONString(event.obj));
                    DataCache.getInstance().cityBeanList = cityList;
                }else{
                    if(!TextUtils.isEmpty(DataCache.getInstance().getCityJson())){
                        DataCache.getInstance().cityBeanList = JSON.parseArray(DataCache.getInstance().getCityJson(),CityBean.class);
                    }
                }
                // A failed location takes precedence over the city checks: the user is told and
                // the default city is applied.
                if (locationFailed) {
                    String desc = "定位失败，已帮您定位到默认城市昆明。";
                    DialogUtils.showSingleButtonDialog(getView(), "说明", desc, "知道了", R.color.c15_2, false, new CommonDialog.OnDialogSingleButtonCallback() {
                        @Override
                        public void onClick() {
                        }
                    });
                    defultArea();
                } else if (cityList.size() > 0) {
                    // The located city offers rental service.
                    if (isRentCity(cityList, province, city, district))
                    {
                        // A complete selection in another city exists, so the user chooses between
                        // it and the located city.
                        if (DataCache.getInstance().isChangeCity) {
                            DialogUtils.showDoubleButtonDialog(getView(), getView().getResources().getString(R.string.tips),
                                    "系统定位您在" + locationData.getCity() + "，是否切换？", "不切换", "切换",
                                    R.color.c5, R.color.c15_2, false, new CommonDialog.OnDialogDoubleButtonCallback() {
                                        @Override
                                        public void leftClick() {
                                            // Keeps the earlier selection and points the title,
                                            // cache and home fragment at it.
                                            if (!TextUtils.isEmpty(DataCache.getInstance().getSelectedAreaModel().fullName)) {
                                                getView().getMainTitleManager().setCity(DataCache.getInstance().getSelectedAreaModel().fullName);
                                                DataCache.getInstance().saveCurrentCity(DataCache.getInstance().getSelectedAreaModel().fullName);
                                                currentArea = DataCache.getInstance().getSelectedAreaModel().city;
                                                DataCache.getInstance().isChangeCity = true;
                                                Fragment ddtMainFragment = FragmentFactory.getFragment(0);
                                                if (null != ddtMainFragment && ddtMainFragment instanceof DdtMainFragment) {
                                                    ((DdtMainFragment) ddtMainFragment).setStartCity(DataCache.getInstance().getSelectedAreaModel().city, DataCache.getInstance().getSelectedAreaModel().areaId);
                                                }
                                            }
                                        }

                                        @Override
                                        public void rightClick() {

                                            // Adopts the located city: the old selection is
                                            // removed and rebuilt from the cached location model.
                                            getView().getMainTitleManager().setCity(locationData.getCity());
                                            DataCache.getInstance().saveCurrentCity(locationData.getCity());
                                            currentArea = locationData.getCity();
                                            DataCache.getInstance().removeSelectedAreaAreaModel();//清除缓存

                                            // Runs after the removal, so the selected model is a
                                            // copy of the location model until the reverse-geocode
                                            // result adds address and title.
                                            syncSelectedAreaFromLocation();
                                            DataCache.getInstance().isChangeCity = false;

                                            FragmentFactory.setFragmentData(0, FragmentFactory.fmHashMap.get(0));
                                            Fragment fragment = FragmentFactory.getFragment(0);
                                            if (null != fragment && fragment instanceof DdtMainFragment) {
                                                ((DdtMainFragment) fragment).setStartCity(locationData.getCity().split("市")[0], locationData.getAdCode());
                                            }
                                        }
                                    });
                        } else {
                            // `split("市")[0]` keeps the text before the first 市, so "昆明市" shows as
                            // "昆明", while the cache and `currentArea` keep the full name.
                            getView().getMainTitleManager().setCity(locationData.getCity().split("市")[0]);
                            DataCache.getInstance().saveCurrentCity(locationData.getCity());
                            currentArea = locationData.getCity();
                            DataCache.getInstance().removeSelectedAreaAreaModel();//清除缓存

                            syncSelectedAreaFromLocation();
                            DataCache.getInstance().isChangeCity = false;

                            FragmentFactory.setFragmentData(0, FragmentFactory.fmHashMap.get(0));
                            Fragment fragment = FragmentFactory.getFragment(0);
                            if (null != fragment && fragment instanceof DdtMainFragment) {
                                ((DdtMainFragment) fragment).setStartCity(locationData.getCity().split("市")[0], locationData.getAdCode());
                            }
                        }
                    } else {
                        // The located city is not a rental city. A complete cached selection (city
                        // plus coordinates) stays in use; otherwise the user is told and the
                        // default city is applied.
                        if (!TextUtils.isEmpty(DataCache.getInstance().getSelectedAreaModel().city)
                                && !TextUtils.isEmpty(DataCache.getInstance().getSelectedAreaModel().latitude)
                                && !TextUtils.isEmpty(DataCache.getInstance().getSelectedAreaModel().longitude)) {
                            DataCache.getInstance().isChangeCity = true;
                            getView().getMainTitleManager().setCity(DataCache.getInstance().getSelectedAreaModel().city);
                            DataCache.getInstance().saveCurrentCity(DataCache.getInstance().getSelectedAreaModel().fullName);
                            currentArea = DataCache.getInstance().getSelectedAreaModel().city;
                            Fragment fragment = FragmentFactory.getFragment(0);
                            if (null != fragment && fragment instanceof DdtMainFragment) {
                                ((DdtMainFragment) fragment).setStartCity(DataCache.getInstance().getSelectedAreaModel().city, DataCache.getInstance().getSelectedAreaModel().areaId);
                            }
                        } else {
                            String desc = "当前定位城市不开放出租服务，已帮您定位到昆明市中心。";
                            DialogUtils.showSingleButtonDialog(getView(), "说明", desc, "知道了", R.color.c15_2, false, new CommonDialog.OnDialogSingleButtonCallback() {
                                @Override
                                public void onClick() {
                                }
                            });
                            defultArea();
                        }
                    }
                }
            }

            @Override
            public boolean netRequestFail(YDNetEvent event) {
                // Failures only log the response message when there is one; the city is left
                // unchanged.
                if (event != null) {
                    if (!TextUtils.isEmpty(event.repMsg)) {
                        Log.d("zheng", event.repMsg);
                    }
                }
                return true;
            }
        });
    }

    /**
     * 同步定位请求参数用model
     */
    private void syncSelectedAreaFromLocation() {
        CLocationModel r = DataCache.getInstance().getLocationAreaModel();
        CselectedAreaModel areaModel = new CselectedAreaModel();
        areaModel.city = r.city;
        areaModel.areaCode = r.areaCode;
        areaModel.latitude = r.latitude;
        areaModel.longitude = r.longitude;
        areaModel.district = r.district;
        areaModel.areaId = r.areaId;
        areaModel.level = r.level;
        // `parentId` is stored as a string in the selected model.
        areaModel.parentId = r.parentId + "";
        DataCache.getInstance().saveSelectedAreaModel(areaModel);

        //获取逆地理编码后获取地址
        reverseGeoCode(r.latitude, r.longitude, areaModel);
    }

    /**
     * Selects the city whose `shortName` is "昆明" from `cityList`, saving it with district "不限" and
     * starting a reverse geocode. If the list has no such entry, the title and fragment are
     * refreshed from whatever the cache already holds.
     */
    public void defultArea() {
        for (CityBean cityBean : cityList) {
            if ("昆明".equals(cityBean.shortName)) {
                CselectedAreaModel areaModel = new CselectedAreaModel();
                areaModel.city = cityBean.shortName;
                areaModel.areaCode = cityBean.areaCode;
                areaModel.latitude = cityBean.latitude;
                areaModel.longitude = cityBean.longitude;
                areaModel.district = "不限";
                areaModel.areaId = cityBean.areaId;
                areaModel.level = cityBean.level;
                areaModel.parentId = cityBean.parentId + "";
                DataCache.getInstance().saveSelectedAreaModel(areaModel);
                DataCache.getInstance().saveCurrentCity(cityBean.areaName);
                currentArea = cityBean.areaName;
                reverseGeoCode(cityBean.latitude, cityBean.longitude, areaModel);
            }
        }

        // Set after the loop whether or not a match was found.
        DataCache.getInstance().isChangeCity = true;
        getView().getMainTitleManager().setCity(DataCache.getInstance().getCurrentCity());
        FragmentFactory.setFragmentData(0, FragmentFactory.fmHashMap.get(0));
        Fragment fragment = FragmentFactory.getFragment(0);
        if (null != fragment && fragment instanceof DdtMainFragment) {
            ((DdtMainFragment) fragment).setStartCity(DataCache.getInstance().getSelectedAreaModel().city, DataCache.getInstance().getSelectedAreaModel().areaId);
        }
    }

    /**
     * The first entry whose `areaName` equals `city` exactly decides: `rent == 1` gives true, any
     * other value false. No match, or a null or empty list, gives false. The name must match in
     * full, so "昆明市" does not match an entry named "昆明".
     */
    private boolean isRentCity(List<CityBean> cityBean, String province, String city, String district) {
        Log.e("lin", "ppppppppppppp");
        if (cityBean != null && cityBean.size() > 0) {
            for (CityBean bean : cityBean) {
                if (city.equals(bean.areaName)) {
                    Log.d("lin", "cityBean.rent-->" + bean.rent);
                    Log.d("lin", bean.toString());
                    if (bean.rent == 1) {
                        Log.e("lin", "fffffffffffffffffffffffffffffff");
                        return true;
                    } else {
                        Log.e("lin", "ttttttttttttt");
                        return false;
                    }
                }
            }
        }
        Log.e("lin", "yyyyyyyyyyyyyyy");
        return false;
    }

    /**
     * Built in `initTabs` and handed to the tab layout by `setCommonTabLayout`.
     */
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

    /**
     * Only applies the tab entries; the fragment manager is not used here.
     */
    public void setCommonTabLayout(CommonTabLayout commonTabLayout, FragmentManager fragmentManager) {
        commonTabLayout.setTabData(tabEntities);
    }

    /**
     * Requires `init` to have run, since `ydLocationClient` is null before that.
     */
    public void stopLocation() {
        ydLocationClient.stop();
    }

    //初始化
    public void init() {
        // Obtains the location client, reverse-geocode option and geocoder from their context
        // singletons, then builds tabs and starts the two background requests.
        ydLocationClient = YDLocationClientContext.instance.getResult();
        reverseGeoCodeOption = YDReverseGeoCodeOptionContext.instance.getResult();
        geoCoder = YDGeoCoderContext.instance.getResult(getView());
        initTabs();
        loadHolidays();
        loadCityList();
    }

    private void loadCityList() {
        // Passes today's date as "yyyy-MM-dd". The response replaces `DataCache.cityBeanList`,
        // which `getYunAreas` also writes, so the later write stands.
        Net.get().getAllAreas(DateUtils.getStringDate("yyyy-MM-dd")).execute(new OnYDNetEventListener() {
            @Override
            public void netRequestSuccess(YDNetEvent event) {
                DataCache.getInstance().cityBeanList = (List<CityBean>) event.getNetResult();
            }

            @Override
            public boolean netRequestFail(YDNetEvent event) {
                return false;
            }
        });
    }

    private void loadHolidays() {
        // Maps holiday date to holiday name.
        final Map<String, String> holidayMap = new HashMap<>();
        Net.get().getHoliday().execute(new OnYDNetEventListener() {
            @Override
            public void netRequestSuccess(YDNetEvent event) {
                List<HolidayModel> holidays = (List<HolidayModel>) event.getNetResult();
                // An empty response leaves the previously cached holiday map untouched; entries
                // missing a date or a name are skipped.
                if (holidays.size() > 0) {
                    for (HolidayModel model : holidays) {
                        if (!TextUtils.isEmpty(model.holidayDate)
                                && !TextUtils.isEmpty(model.holidayName)) {
                            holidayMap.put(model.holidayDate, model.holidayName);
                        }
                    }
                    DataCache.getInstance().setHolidayMap(holidayMap);
                }
            }

            @Override
            public boolean netRequestFail(YDNetEvent event) {
                return false;
            }
        });
    }

    private void initTabs() {
        tabTitles = getView().getResources().getStringArray(R.array.tabList);
        tabIcons = new int[]{R.mipmap.home, R.mipmap.indent, R.mipmap.mine};
        tabIconsUnselected = new int[]{R.mipmap.home_unsel, R.mipmap.indent_unsel, R.mipmap.mine_unsel};
        // Clearing first keeps a repeated `init` from duplicating tabs.
        tabEntities.clear();
        for (int i = 0; i < tabTitles.length; i++) {

            tabEntities.add(new TabEntity(tabTitles[i], tabIcons[i], tabIconsUnselected[i]));
        }

    }

    /**
     * Requests the unread message count with argument 2. A positive count is cached and lights the
     * message flag; any other value stores 0 and clears it; the title is refreshed either way.
     */
    public void getMessageCount() {
        Net.get().getMessageCount(2).execute(new OnYDNetEventListener() {
            @Override
            public void netRequestSuccess(YDNetEvent event) {
                MessageCountBean user = (MessageCountBean) event.getNetResult();
                if (user.getCount() > 0) {
                    DataCache.getInstance().setUnReadNum(user.getCount());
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
     * 检测是否有未结束的订单
     */
    public void checkHaveFinishOrder() {
        // Shows the unfinished-order dialog only when the flag equals 1, an order is present and
        // the view is still bound.
        Net.getWyc().getApi().getUnFinishOrder().execute(new OnYDNetEventListener() {
            @Override
            public void netRequestSuccess(YDNetEvent event) {
                UnFinishOrder req = (UnFinishOrder) event.getNetResult();
                if (null != req && 1 == req.getIsHadOrder() && null != getView() && null != req.getOrder()) {
                    getView().showHaveUnFinishOrderDialog(req.getOrder().getScoId());
                }
            }

            @Override
            public boolean netRequestFail(YDNetEvent event) {
                return true;
            }
        }, getView());
    }

    //地理编辑---------------------------------------------------
    private YDReverseGeoCodeOption reverseGeoCodeOption;
    /**
     * Obtained in `init`; `reverseGeoCode` uses it together with the reusable option object.
     */
    private YDGeoCoder geoCoder;
    /**
     * Model that the next reverse-geocode result writes into; each `reverseGeoCode` call replaces
     * it, so a result fills the model passed most recently.
     */
    private CselectedAreaModel geoTargetArea = new CselectedAreaModel();

    /**
     * Records the target model, then requests the address for the given coordinates.
     * `Double.parseDouble` throws on empty or non-numeric strings, so both values must be numeric.
     */
    public void reverseGeoCode(String latitude, String longitude, CselectedAreaModel areaModel) {
        Log.i("地理反向查询");
        geoTargetArea = areaModel;
        reverseGeoCodeOption.location(new YDLatLng(Double.parseDouble(latitude), Double.parseDouble(longitude)));
        geoCoder.reverseGeoCode(reverseGeoCodeOption);
        geoCoder.setOnGetGeoCodeResultListener(this);
    }

    @Override
    public void onGetGeoCodeResult(YDGeoCodeResult ydGeoCodeResult) {
    }

    /**
     * Splits the address at "省" and uses the segment after the first one, or the whole string when
     * there is none. For example, "云南省昆明市五华区" gives "昆明市五华区". That value becomes both address and
     * title before the model is saved.
     */
    @Override
    public void onGetReverseGeoCodeResult(YDReverseGeoCodeResult ydReverseGeoCodeResult) {

        if (ydReverseGeoCodeResult.getAddress().split("省").length > 1) {
            Log.d("zheng", "getAddress=" + ydReverseGeoCodeResult.getAddress().split("省")[1]);
        }
        Log.d("zheng", "getAddressAll=" + ydReverseGeoCodeResult.getAddress());
        if (ydReverseGeoCodeResult.getAddress().split("省").length > 1) {
            geoTargetArea.address = ydReverseGeoCodeResult.getAddress().split("省")[1];
            geoTargetArea.title = ydReverseGeoCodeResult.getAddress().split("省")[1];
        } else {
            geoTargetArea.address = ydReverseGeoCodeResult.getAddress().split("省")[0];
            geoTargetArea.title = ydReverseGeoCodeResult.getAddress().split("省")[0];
        }
        DataCache.getInstance().saveSelectedAreaModel(geoTargetArea);
    }
}
