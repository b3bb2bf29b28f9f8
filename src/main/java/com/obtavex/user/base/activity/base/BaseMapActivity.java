/*
 * Base activity for map screens. After the parent's view setup, initMap wires the map listeners,
 * builds a "me" icon from an inflated layout and hooks up the optional locate and zoom buttons.
 * Location fixes arrive as main-thread event-bus LOCATIONINFO events and are stored in
 * myLatitude/myLongitude and pushed to the map; the first fix also centers the camera. Markers,
 * text and a driving-route line can then be added, each guarded by isMapReady. Markers and their
 * bitmaps are kept in lists so onDestroy can remove and recycle them, along with the map, the
 * route line and the location request.
 */
package com.obtavex.user.base.activity.base;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.DriveStep;
import com.obtavex.user.R;
import com.obtavex.user.base.C;
import com.obtavex.user.base.utils.GaoDeMapOperation;
import com.obtavex.user.base.utils.OnGetResultListener;
import com.obtavex.ydmap.map.location.YDLocationData;
import com.obtavex.ydmap.map.mapview.YDLatLng;
import com.obtavex.ydmap.map.mapview.YDMapView;
import com.obtavex.ydmap.map.mapview.event.OnYDMapClickListener;
import com.obtavex.ydmap.map.mapview.event.OnYDMapStatusChangeListener;
import com.obtavex.ydmap.map.mapview.event.OnYDMapTouchListener;
import com.obtavex.ydmap.map.mapview.event.YDSnapshotReadyCallback;
import com.obtavex.ydmap.map.mapview.map.YDMap;
import com.obtavex.ydmap.map.mapview.map.mapstatus.YDMapStatusUpdate;
import com.obtavex.ydmap.map.mapview.overlay.Bitmap.YDBitmapDescriptor;
import com.obtavex.ydmap.map.mapview.overlay.Bitmap.YDBitmapDescriptorFactoryContext;
import com.obtavex.ydmap.map.mapview.overlay.line.YDPloyLineOptionsContext;
import com.obtavex.ydmap.map.mapview.overlay.line.YDPolyline;
import com.obtavex.ydmap.map.mapview.overlay.line.YDPolylineResult;
import com.obtavex.ydmap.map.mapview.overlay.marker.YDMarker;
import com.obtavex.ydmap.map.mapview.overlay.marker.YDMarkerOptions;
import com.obtavex.ydmap.map.mapview.overlay.marker.YDMarkerOptionsContext;
import com.obtavex.ydmap.map.mapview.overlay.mylocation.YDLocationMode;
import com.obtavex.ydmap.map.mapview.overlay.mylocation.YDMyLocationConfiguration;
import com.obtavex.ydmap.map.mapview.overlay.mylocation.YDMyLocationConfigurationContext;
import com.obtavex.ydmap.map.mapview.overlay.text.YDText;
import com.obtavex.ydmap.map.mapview.overlay.text.YDTextOptions;
import com.obtavex.ydmap.map.mapview.overlay.text.YDTextOptionsContext;
import com.obtavex.yundilibrary.utils.Log;
import com.obtavex.yundilibrary.utils.event.YDEvent;
import com.obtavex.yundilibrary.utils.event.YDEventBuilder;
import com.obtavex.yundilibrary.utils.event.YDEventBusManager;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundilibrary.utils.mvvm.IView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 地图基类
 * 封装了地图的操作
 */
public abstract class BaseMapActivity<T extends IView, RM extends AbstractViewModel<T>> extends BaseActivity<T, RM> implements OnYDMapClickListener, OnYDMapStatusChangeListener, OnYDMapTouchListener, YDSnapshotReadyCallback {
    /**
     * 地图控件
     */
    @Bind(R.id.map)
    protected YDMapView ydMapView;
    /**
     * 地图管理者
     */
    protected YDMap ydMap;
    /**
     * 地图移动信息类
     */
    protected YDMapStatusUpdate mapStatusUpdate;
    /**
     * 定位所用的图标
     */
    protected YDBitmapDescriptor location_icon;
    /**
     * 定位图标的样式设置信息类
     */
    protected YDMyLocationConfiguration ydMyLocationConfiguration;
    /**
     * 自己的位置信息(纬度),默认值为0
     */
    protected double myLatitude;
    /**
     * 自己的位置信息(经度),默认值为0
     */
    protected double myLongitude;
    /**
     * Set to true by any map click or touch and never reset within this class.
     */
    protected boolean isMove;
    /**
     * 地图引擎是否准备完成的标识位
     */
    private boolean isMapReady = false;
    /**
     * 初始化时，是否移动到定位中心
     */
    private boolean hasCenteredOnLocation = false;
    /**
     * 绘制路线所用的线的对象
     */
    protected YDPolyline ydPolyline;
    /**
     * 画线对象生成类(用户配置线的颜色,宽度等信息)
     */
    protected YDPolylineResult ydresult;
    /**
     * 是否正在进行定位
     */
    protected boolean isLocation = false;
    /**
     * Zoom level that the +/- buttons step between 5 and 19, starting at 15; showMyLocation zooms
     * to 15 without changing this field.
     */
    protected float mapZoom = 15;
    /**
     * 定位按钮
     */
    @Nullable
    @Bind(R.id.im_location)
    protected ImageView imLocation;
    /**
     * 放大定位
     */
    @Nullable
    @Bind(R.id.im_add)
    protected ImageView imAdd;
    /**
     * 缩小定位
     */
    @Nullable
    @Bind(R.id.im_sub)
    protected ImageView imSub;

    /**
     * Every bitmap created by addDrawableMark is appended here so onDestroy can recycle it;
     * nothing in this class removes entries earlier, so the list grows with each marker added.
     */
    protected List<YDBitmapDescriptor> ydBitmapDescriptors = new ArrayList<>();
    /**
     * Markers from addDrawableMark, kept in the same order as their bitmaps, so onDestroy can
     * remove each one.
     */
    protected List<YDMarker> ydMarkers = new ArrayList<>();


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The map is set up right after the parent's initView, which also means isMapReady becomes
        // true here.
        initMap(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    public YDMapView getYdMapView() {
        return ydMapView;
    }

    /**
     * Posts STARTLOCATION at most once; the isLocation flag turns repeat calls into no-ops until
     * stopLocation runs.
     */
    public void startLocation() {
        if (!isLocation) {
            YDEventBusManager.instance.post(new YDEventBuilder().what(C.EVEN_BUS_CODE.STARTLOCATION).create());
            isLocation = true;
        }
    }

    /**
     * Posts STOPLOCATION only if this activity had started location, so calling it twice, or
     * without a start, sends nothing.
     */
    public void stopLocation() {
        if (isLocation) {
            YDEventBusManager.instance.post(new YDEventBuilder().what(C.EVEN_BUS_CODE.STOPLOCATION).create());
            isLocation = false;
        }
    }

    @Override
    public void onDestroy() {
        // ydMap and ydMapView are null-checked because onDestroy can run before initMap has
        // assigned the map or before the views are bound.
        if (ydMap != null)
            ydMap.clear();
        if (ydMapView != null)
            ydMapView.destroy();
        if (location_icon != null) {
            location_icon.recycle();

        }
        for (YDMarker ydMarker : ydMarkers) {
            ydMarker.remove();
        }
        for (YDBitmapDescriptor ydBitmapDescriptor : ydBitmapDescriptors) {
            ydBitmapDescriptor.recycle();
        }
        if (ydPolyline != null) {
            ydPolyline.remove();
        }
        // Releases the location request started by this activity before the parent's teardown
        // runs.
        stopLocation();
        super.onDestroy();
    }

    /**
     * 配置初始化一些信息
     */
    public void initMap(Bundle savedInstanceState) {
        // This single status-update object is reused by showMyLocation and by both zoom buttons.
        mapStatusUpdate = new YDMapStatusUpdate();
        ydMyLocationConfiguration = YDMyLocationConfigurationContext.instance.getResult();
        // The layout is inflated with no parent and is turned into a bitmap at the next step; the
        // "我在这里" label and the user_point icon become the location marker image.
        View view = getLayoutInflater().inflate(R.layout.item_map_marker, null);
        TextView textView = (TextView) view.findViewById(R.id.tv_title);
        textView.setText("我在这里");
        ImageView imageView = (ImageView) view.findViewById(R.id.im_ico);
        imageView.setImageResource(R.mipmap.user_point);

        location_icon = YDBitmapDescriptorFactoryContext.instance.getResult().fromView(view);
        // The null check means the listeners and the location style are applied only once, even if
        // initMap is called again; the icon, however, is rebuilt on every call.
        if (ydMap == null) {
            ydMap = ydMapView.getMyMap();
            ydMap.setOnYDMapStatusChangeListener(this);
            ydMap.setOnYDMapClickListener(this);
            ydMap.setOnYDMapTouchListener(this);
            ydMap.setMyLocationEnabled(true);
            // ARGB colors: the fill is blue with alpha 0x55 (about one third opaque), and the
            // stroke has alpha 0, so no visible border is drawn.
            configureMyLocation(ydMyLocationConfiguration, location_icon, 0x550000FF, 0x000000FF);
        }
        // Hands the saved instance state to the map view so it can restore itself.
        ydMapView.onCreate(savedInstanceState);
        ydMapView.showZoomControls(false);
        // One polyline options object is shared by every route drawn later: width 10 and opaque
        // gray.
        ydresult = YDPloyLineOptionsContext.instance.getResult();
        ydresult.width(10).color(0xFF9B9B9B);
        // The buttons are optional in the layout, so each listener is attached only when its view
        // was found.
        if (imLocation != null) {
            imLocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showMyLocation();
                }
            });
        }
        if (imAdd != null) {
            imAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The upper bound is 19; from the default 15, four taps reach 19 and any
                    // further taps do nothing.
                    if (mapZoom < 19) {
                        mapZoom += 1;
                        // Before the first location fix, the tap still changes mapZoom but does
                        // not move the camera; the stored value only takes effect on a tap after
                        // the map has centered.
                        if (hasCenteredOnLocation) {
                            mapStatusUpdate.zoom(mapZoom);
                            ydMap.animateMapStatus(mapStatusUpdate);
                        }
                    }
                }
            });
        }
        if (imSub != null) {
            imSub.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The lower bound is 5, so at 5 further taps do nothing.
                    if (mapZoom > 5) {
                        mapZoom -= 1;
                        if (hasCenteredOnLocation) {
                            mapStatusUpdate.zoom(mapZoom);
                            ydMap.animateMapStatus(mapStatusUpdate);
                        }
                    }
                }
            });
        }
        // Set last, so addTextMark, addDrawableMark and showMapLine return null or do nothing
        // until initMap has finished.
        isMapReady = true;
    }

    public void showMapView(boolean is) {
        // GONE removes the map from the layout, whereas INVISIBLE would only hide it.
        if (is) {
            ydMapView.setVisibility(View.VISIBLE);
        } else {
            ydMapView.setVisibility(View.GONE);
        }
    }

    /**
     * 定位配置
     *
     * @param config               配置信息
     * @param customMarker         自定义图标
     * @param accuracyCircleFill   精度圈填充颜色
     * @param accuracyCircleStroke 精度圈边框颜色
     */
    private void configureMyLocation(YDMyLocationConfiguration config, YDBitmapDescriptor customMarker, @ColorInt int accuracyCircleFill, @ColorInt int accuracyCircleStroke) {
        // Must run after ydMap is assigned, since the finished configuration is applied to ydMap
        // at the end; initMap calls it only inside that assignment block.
        config.locationMode(YDLocationMode.NORMAL);
        config.icon(customMarker);
        config.accuracyCircleFillColor(accuracyCircleFill);
        config.accuracyCircleStrokeColor(accuracyCircleStroke);
        ydMap.setMyLocationConfigeration(config);

    }

    /**
     * 定位事件，定位后数据处理
     */
    public void checkLoaction(YDLocationData ydLocationData) {
        // Fixes that arrive before initMap has created ydMap are ignored entirely, and the stored
        // coordinates are not updated.
        if (ydMap != null) {
            YDLatLng ydLatLng = new YDLatLng();
            ydLatLng.latitude = ydLocationData.getLatitude();
            ydLatLng.longitude = ydLocationData.getLongitude();
            // These stored coordinates are what showMyLocation and showToMeLine read later.
            myLatitude = ydLocationData.getLatitude();
            myLongitude = ydLocationData.getLongitude();
            ydMap.setMyLocationData(ydLocationData);
            // Only the first fix moves the camera; later fixes update the location dot without
            // recentering.
            if (!hasCenteredOnLocation) {
                showMyLocation();
                hasCenteredOnLocation = true;
            }
        }

    }

    /**
     * 显示自己的位置
     */
    public void showMyLocation() {
        // Zero on either axis is treated as "no fix yet", so a fix whose latitude or longitude is
        // exactly 0 is skipped as well.
        if (myLatitude != 0 && myLongitude != 0) {
            YDLatLng ydLatLng = new YDLatLng();
            ydLatLng.latitude = myLatitude;
            ydLatLng.longitude = myLongitude;
            // Always zooms to 15, regardless of the level chosen with the +/- buttons.
            mapStatusUpdate.target(ydLatLng).zoom(15);
            ydMap.animateMapStatus(mapStatusUpdate);
        }

    }

    @Override
    public void onMapClick(YDLatLng ydLatLng) {
        // Records that the user interacted with the map.
        Log.d("zheng", "mapClick");
        isMove = true;
    }

    @Override
    public boolean onTouch(MotionEvent motionEvent) {
        Log.d("zheng", "mapClick");
        isMove = true;
        return true;
    }

    @Override
    public void onSnapshotReady(Bitmap bitmap) {

    }

    @Override
    public void onMapStatusChangeStart(YDMapStatusUpdate ydMapStatusUpdate) {

    }

    @Override
    public void onMapStatusChange(YDMapStatusUpdate ydMapStatusUpdate) {

    }

    @Override
    public void onMapStatusChangeFinish(YDMapStatusUpdate ydMapStatusUpdate) {
        if (isMove) {
        }
    }

    public YDText addTextMark(double latitude, double longitude, String msg) {
        // Returns null when called before initMap has finished.
        if (!isMapReady) {
            return null;
        }
        YDLatLng yardAddress = new YDLatLng();
        // Adding 0.0002 degrees of latitude places the text about 22 m north of the given point,
        // for example 30.0000 becomes 30.0002, so the label sits above the spot.
        yardAddress.latitude = latitude + 0.0002;
        yardAddress.longitude = longitude;
        YDTextOptions options = new YDTextOptionsContext().getResult().text(msg)
                .position(yardAddress).fontSize(40);
        return ydMap.addText(options);

    }

    /**
     * 自定义view标记
     *
     * @param latitude  位置信息纬度
     * @param longitude 位置信息经度
     * @param view      标记的自定义view
     */
    public YDMarker addDrawableMark(double latitude, double longitude, View view) {
        // Returns null before initMap has finished; callers must handle that case.
        if (!isMapReady) {
            return null;
        }
        YDLatLng yardAddress = new YDLatLng();
        yardAddress.latitude = latitude;
        yardAddress.longitude = longitude;

        YDMarker ydMarker = null;

        // The view is rendered into a bitmap that is kept alive until onDestroy recycles it.
        YDBitmapDescriptor bitmap = YDBitmapDescriptorFactoryContext.instance.getResult().fromView(view);

        // Markers are draggable and sit at z-index 0.
        YDMarkerOptions option = YDMarkerOptionsContext.instance.getResult().position(yardAddress).
                icon(bitmap).zIndex(0).draggable(true);

        ydMarker = ydMap.addMarker(option);

        // Both lists are appended together so onDestroy can clean up the marker and its bitmap.
        ydBitmapDescriptors.add(bitmap);
        ydMarkers.add(ydMarker);
        return ydMarker;

    }

    /**
     * 本地图片标记
     *
     * @param latitude  位置信息纬度
     * @param longitude 位置信息经度
     * @param resId     本地图片id
     */
    public YDMarker addDrawableMark(double latitude, double longitude, @DrawableRes int resId) {
        // Same as the view-based overload, except that the bitmap comes from a drawable resource
        // id.
        if (!isMapReady) {
            return null;
        }
        YDLatLng yardAddress = new YDLatLng();
        yardAddress.latitude = latitude;
        yardAddress.longitude = longitude;

        YDMarker ydMarker = null;

        YDBitmapDescriptor bitmap = YDBitmapDescriptorFactoryContext.instance.getResult().fromResource(resId);

        YDMarkerOptions option = YDMarkerOptionsContext.instance.getResult().position(yardAddress).
                icon(bitmap).zIndex(0).draggable(true);

        ydMarker = ydMap.addMarker(option);
        ydBitmapDescriptors.add(bitmap);
        ydMarkers.add(ydMarker);
        return ydMarker;

    }

    /**
     * Returns false and draws nothing when there is no fix yet; true only means a route search
     * from the given point to the user was started, not that a line is already drawn.
     */
    public boolean showToMeLine(double latitude, double longitude) {
        boolean flag = false;
        if (myLongitude != 0 && myLatitude != 0) {
            showMapLine(latitude, longitude, myLatitude, myLongitude);
            flag = true;
        }

        return flag;
    }

    /**
     * 显示两点间的线
     */
    public void showMapLine(double startLat, double startLon, double endLat, double endLon) {
        // Does nothing before initMap has finished.
        if (!isMapReady) {
            return;
        }
        // The search result is delivered to the listener set below; only that callback draws the
        // route.
        GaoDeMapOperation.routePlanSearchs(startLat, startLon, endLat, endLon);
        GaoDeMapOperation.setOnGetResultListener(new OnGetResultListener() {
            @Override
            public void onGetResult(DriveRouteResult driveRouteResult) {
                // An empty result leaves any previous route on screen; otherwise the old line is
                // removed first, so only one route line exists at a time.
                if (driveRouteResult.getPaths().size() > 0) {
                    if (ydPolyline != null) {
                        ydPolyline.remove();
                    }
                    List<YDLatLng> list = new ArrayList<>();
                    DrivePath drivePath = driveRouteResult.getPaths().get(0);
                    // The polylines of every step of the first path are flattened into one point
                    // list, in step order.
                    for (DriveStep driveStep : drivePath.getSteps()) {
                        for (LatLonPoint llp : driveStep.getPolyline()) {
                            YDLatLng latLng = new YDLatLng();
                            latLng.latitude = llp.getLatitude();
                            latLng.longitude = llp.getLongitude();
                            list.add(latLng);
                        }
                    }
                    // The shared options object keeps width and color; only its points are
                    // replaced for each new route.
                    ydresult.points(list);

                    ydPolyline = ydMap.addPolyLine(ydresult);
                }
            }
        });
    }

    /**
     * Runs on the main thread; only LOCATIONINFO is handled, and its obj must be a YDLocationData
     * or the cast throws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onYDEventLOCATIONINFO(YDEvent action) {
        switch (action.what) {
            case C.EVEN_BUS_CODE.LOCATIONINFO:
                checkLoaction((YDLocationData) action.obj);
                break;
        }
    }
}
