/*
 * Runs one full AMap turn-by-turn navigation screen. onCreate reads the "start" and "end" YDLatLng
 * extras into the inherited origin and destination and appends them to startPoints and endPoints.
 * It then inflates the layout, and initNaviView binds the navigation view and lane view, registers
 * this activity as the view listener and applies the view options. Among the view callbacks,
 * cancel and the hardware back key end the activity, and lane changes are drawn in the
 * DriveWayView.
 */
package com.obtavex.ydmap.map.guide;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.AMapNaviViewOptions;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.view.DriveWayView;
import com.obtavex.yddemo.map.R;
import com.obtavex.ydmap.map.gaode.guide.GaodeGaide;
import com.obtavex.ydmap.map.mapview.YDLatLng;

/**
 * 完整的导航过程
 */
public class AMapNaviActivity extends NaviBaseActivity implements
		AMapNaviViewListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The guide listener is taken from GaodeGaide's static getter, so it must be set there
		// before this activity starts.
		mOnYDGuideListener = GaodeGaide.getYDGuideListener();
		Log.d("fqq", "AMapNaviActivity is created");

		YDLatLng from = null;
		YDLatLng to = null;

		Intent intent = this.getIntent();
		if (intent != null && intent.getExtras() != null) {
			Bundle bundle = intent.getExtras();
			// bundle.get returns Object, so an extra stored under these keys with another type
			// throws ClassCastException here.
			from = (YDLatLng) bundle.get("start");
			to = (YDLatLng) bundle.get("end");
		}
		 // Both points must be present; if either extra is missing, origin and destination keep
		 // whatever value they held before.
		 if (from != null && to != null) {
			// The "start" extra is stored in origin and the "end" extra in destination, and they
			// are added to startPoints and endPoints in that pairing below.
			origin = new NaviLatLng(from.latitude, from.longitude);

			 // NaviLatLng takes latitude first, then longitude.
			 destination = new NaviLatLng(to.latitude, to.longitude);
		}


		// The points are appended whether or not the extras were read.
		startPoints.add(origin);
		endPoints.add(destination);
		// The layout must be set before initNaviView, because findViewById only finds views in the
		// inflated layout.
		setContentView(R.layout.amap_navi_demo);
		initNaviView(savedInstanceState);

	}

	private void initNaviView(Bundle savedInstanceState) {
		// 导航页面
		mAmapAMapNaviView = (AMapNaviView) findViewById(R.id.standernavimap);
		mDriveWayView = (DriveWayView) findViewById(R.id.myDriveWayView);
		// AMapNaviView needs the activity's lifecycle calls forwarded to it, starting with
		// onCreate and the saved state.
		mAmapAMapNaviView.onCreate(savedInstanceState);
		mAmapAMapNaviView.setAMapNaviViewListener(this);
		// The speed applies only to emulated navigation.
		mAmapNavi.setEmulatorNaviSpeed(100);
		applyViewOptions();
	}

	/**
	 * 属性设置
	 */
	private void applyViewOptions() {

		// If the layout has no navigation view, the options are skipped.
		if (mAmapAMapNaviView != null) {
			AMapNaviViewOptions viewOptions = new AMapNaviViewOptions();
			viewOptions.setSettingMenuEnabled(true);
			viewOptions.setNaviNight(false);
			// The route is recalculated both when the driver leaves it and when traffic jams are
			// reported.
			viewOptions.setReCalculateRouteForYaw(true);
			viewOptions.setReCalculateRouteForTrafficJam(true);
			viewOptions.setTrafficInfoUpdateEnabled(true);
			viewOptions.setCameraInfoUpdateEnabled(true);
			viewOptions.setScreenAlwaysBright(true);
			mAmapAMapNaviView.setViewOptions(viewOptions);
		}
	}

	/**
	 * 返回按钮被点击时触发此回调，如果不实现此回调，默认逻辑为finish()改界面
	 *
	 * @return 返回 true 表示接管返回按钮事件，该界面不会有任何操作；false 表示不接管事件，执行默认逻辑
	 */
	@Override
	public boolean onNaviBackClick() {
		return false;
	}

	@Override
	public void onNaviSetting() {
	}

	@Override
	public void onNaviMapMode(int isLock) {
	}

	@Override
	public void onNaviCancel() {
		// Cancelling navigation from the view ends this activity.
		finish();
	}

	@Override
	public void onNaviTurnClick() {

	}

	@Override
	public void onNextRoadClick() {

	}

	@Override
	public void onScanViewButtonClick() {

	}

	@Override
	public void onLockMap(boolean isLock) {

	}

	@Override
	public void onNaviViewLoaded() {
		Log.d("******", "**onNaviViewLoaded***");
	}

    /**
     * 展示导航路口车道变化
     * @param aMapLaneInfos
     * @param support
     * @param notSupport
     */
	@Override
	public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] support,
			byte[] notSupport) {
		Log.d("**showLaneInfo****", "" + aMapLaneInfos.length);
		// The support and notSupport arrays are handed to the DriveWayView, which draws the lane
		// images. The view is made visible here, and nothing in this class hides it again.
		mDriveWayView.loadDriveWayBitmap(support, notSupport);
		mDriveWayView.setVisibility(View.VISIBLE);

		Log.d("解释：", "当前车道数量为"+aMapLaneInfos.length+"条");
		for (int i = 0; i < aMapLaneInfos.length; i++) {

			Log.d("解释：",
					"该条车道的类型为" + aMapLaneInfos[i].getLaneTypeIdHexString());
		}
	}

    /**
     * 监听键盘的返回键,点击后结束本次导航
     * @param keyCode
     * @param event
     * @return
     */

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// After finish() the key event still goes to super.onKeyDown, and its result is returned.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

}
