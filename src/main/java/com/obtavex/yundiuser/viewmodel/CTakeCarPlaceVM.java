/*
 * Keeps a city and address pair plus a coordinate supplied by the caller, and centres the view's
 * map on one of two points. setCarPoint uses the stored coordinate directly. geoCode
 * forward-geocodes the address and centres the map on the coordinate that comes back in
 * onGetGeoCodeResult. onBindView must run first, because it creates the geocoder and the option
 * object that geoCode fills.
 */
package com.obtavex.yundiuser.viewmodel;

import android.support.annotation.NonNull;

import com.obtavex.ydmap.map.mapview.event.OnGetYDGeoCoderResultListener;
import com.obtavex.ydmap.map.mapview.geocode.YDGeoCodeOpitionContext;
import com.obtavex.ydmap.map.mapview.geocode.YDGeoCodeOption;
import com.obtavex.ydmap.map.mapview.geocode.YDGeoCodeResult;
import com.obtavex.ydmap.map.mapview.geocode.YDGeoCoder;
import com.obtavex.ydmap.map.mapview.geocode.YDGeoCoderContext;
import com.obtavex.ydmap.map.mapview.geocode.YDReverseGeoCodeResult;
import com.obtavex.yundilibrary.utils.Log;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundiuser.view.activity.CTakeCarPlaceActivity;

public class CTakeCarPlaceVM extends AbstractViewModel<CTakeCarPlaceActivity> implements OnGetYDGeoCoderResultListener
{
    private YDGeoCoder geoCoder; //地图编码、反码service
    private YDGeoCodeOption geoCodeOption; //地图正编码option
    /**
     * Latitude and longitude stay 0 until setLatLng is called, so an earlier setCarPoint centres
     * the map on 0,0.
     */
    private double latitude; //地图编码纬度
    private double longitude;//地图编码经度
    private String address;
    private String city;

    @Override
    public void onBindView(@NonNull CTakeCarPlaceActivity view)
    {
        super.onBindView(view);
        geoCoder = YDGeoCoderContext.instance.getResult(getView());
        geoCodeOption = YDGeoCodeOpitionContext.instance.getResult();
    }

    public void setLatLng(double latitude, double longitude)
    {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Must be called before geoCode, which copies these values into the option on each call.
     */
    public void setCityAddress(String city, String address)
    {
        this.city = city;
        this.address = address;
    }

    public void setCarPoint()
    {
        if (getView() != null)
        {
            getView().setMapStatus(latitude, longitude);
        }
    }

    /**
     * 正向查询获取经纬度
     */
    public void geoCode()
    {
        Log.i("地理正向查询");
        geoCodeOption.city(city);
        geoCodeOption.address(address);
        // The coordinate is delivered asynchronously to onGetGeoCodeResult, which moves the map
        // only if a view is still attached.
        geoCoder.geocode(geoCodeOption);
        geoCoder.setOnGetGeoCodeResultListener(this);
    }

    @Override
    public void onGetGeoCodeResult(YDGeoCodeResult ydGeoCodeResult)
    {
        if (getView() != null)
        {
            getView().setMapStatus(ydGeoCodeResult.getLocation().latitude, ydGeoCodeResult.getLocation().longitude);
        }
    }

    /**
     * Only forward lookups are made here, so reverse results are ignored.
     */
    @Override
    public void onGetReverseGeoCodeResult(YDReverseGeoCodeResult ydReverseGeoCodeResult)
    {

    }
}
