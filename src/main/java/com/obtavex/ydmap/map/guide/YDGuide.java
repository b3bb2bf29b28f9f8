/*
 * Provider-neutral navigation entry point: an implementation prepares guidance for an activity and
 * starts a route between two coordinates.
 */
package com.obtavex.ydmap.map.guide;

import android.app.Activity;

import com.obtavex.ydmap.map.mapview.YDLatLng;

/**
 * 导航接口
 */
public interface YDGuide {
    void init(Activity activity, OnYDGuideListener onYDGuideListener);

    void guideGo(Activity activity, YDLatLng startLct, YDLatLng endLct, OnYDGuideListener onYDGuideListener);
}
