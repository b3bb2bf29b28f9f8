/*
 * Supplies the city chooser with grouped cities. On binding it reuses the area list cached in
 * DataCache if that list is non-empty; otherwise it fetches the list and caches the result.
 * buildCityGroups keeps only the province whose shortName is "云南". Each of its cities becomes a
 * LeftRightBean whose district list starts with a "不限" entry standing for the whole city. The
 * groups go to the view together with the preselected city and district names, so setCity and
 * setDistrict must run before binding.
 */
package com.obtavex.yundiuser.viewmodel;

import android.support.annotation.NonNull;

import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.NetRequest;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundiuser.bean.CityModel;
import com.obtavex.yundiuser.bean.HomeCityModel;
import com.obtavex.yundiuser.bean.LeftRightBean;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.request.Net;
import com.obtavex.yundiuser.view.activity.CityChooserActivity;
import com.obtavex.user.base.adapter.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

public class CityChooserVM extends AbstractViewModel<CityChooserActivity> {
    public static final int CITY = 1;
    public static final int DISTRICT = 2;

    private List<CityModel> cities = new ArrayList<>();
    private List<CityModel> districts = new ArrayList<>();
    private List<CityModel> subDistricts = new ArrayList<>();

    private CommonAdapter<CityModel> cityAdapter;
    private int selectedLevel;
    private int defaultCityCode = 530000;
    private String cityName = "", districtName = "";
    private List<HomeCityModel> homeCities = new ArrayList<>();

    List<LeftRightBean> cityGroups;
    NetRequest cityRequest;
    NetRequest districtRequest;

    public void setCity(String city) {
        cityName = city;
    }

    public void setDistrict(String district) {
        districtName = district;
    }

    @Override
    public void onBindView(@NonNull CityChooserActivity view) {
        super.onBindView(view);
        if (getView() != null) {
            if (DataCache.getInstance().cityDataList.size() > 0) {
                buildCityGroups(DataCache.getInstance().cityDataList);
            } else {
                getYunAreas();
            }
        }
    }

    public void getYunAreas() {
        Net.get().getYunAreas().showProgress(getView()).execute(new OnYDNetEventListener() {
            @Override
            public void netRequestSuccess(YDNetEvent ydNetEvent) {
                homeCities = (List<HomeCityModel>) ydNetEvent.getNetResult();
                // Cached even when empty, so a later bind with an empty cache fetches again.
                DataCache.getInstance().cityDataList = homeCities;
                if (homeCities.size() > 0) {
                    getView().showDataView();
                    buildCityGroups(homeCities);
                } else {
                    getView().showEmptyView();
                }
            }

            @Override
            public boolean netRequestFail(YDNetEvent ydNetEvent) {
                getView().showErrorView();
                return true;
            }
        });

    }


    private void buildCityGroups(List<HomeCityModel> areas) {
        List<LeftRightBean> groups = new ArrayList<>();
        if (areas != null && areas.size() > 0) {
            for (HomeCityModel temp : areas) {
                if ("云南".equals(temp.shortName)) {
                    if (temp.areaDetails != null && temp.areaDetails.size() > 0) {
                        for (HomeCityModel.AreaDetailsBean detail : temp.areaDetails) {
                            // This entry copies the city's id, code, level and coordinates, so
                            // picking it selects the city itself.
                            HomeCityModel.AreaDetailsBean.DistrictBean districtBean = new HomeCityModel.AreaDetailsBean.DistrictBean();
                            districtBean.areaId = detail.areaId;
                            districtBean.areaName = "不限";
                            districtBean.parentId = detail.parentId;
                            districtBean.level = detail.level;
                            districtBean.shortName = "不限";
                            districtBean.areaCode = detail.areaCode;
                            districtBean.longitude = detail.longitude;
                            districtBean.latitude = detail.latitude;
                            if (detail.areaDetails != null && detail.areaDetails.size() > 0) {
                                // The entry is inserted only if the list does not already start
                                // with it. The cached district lists are changed in place, so
                                // rebuilding the groups from the cache would otherwise add a
                                // second copy each time.
                                if (!detail.areaDetails.get(0).shortName.equals("不限")) {
                                    detail.areaDetails.add(0, districtBean);
                                }
                                LeftRightBean group = new LeftRightBean<>(detail.areaName, detail.shortName, detail.areaDetails);
                                group.cityCode = detail.areaCode;
                                group.areaDetailsBean = detail;
                                groups.add(group);
                            } else {
                                // A city without districts still gets a group holding just the
                                // "不限" entry.
                                List<HomeCityModel.AreaDetailsBean.DistrictBean> temps = new ArrayList<>();
                                temps.add(districtBean);
                                LeftRightBean group = new LeftRightBean<>(detail.areaName, detail.shortName, temps);
                                group.cityCode = detail.areaCode;
                                group.areaDetailsBean = detail;
                                groups.add(group);
                            }
                        }
                    }
                }
            }
            // Reached for any non-empty input, even when no province matched and groups is empty.
            getView().loadCity(groups, cityName, districtName);
        }
    }

}
