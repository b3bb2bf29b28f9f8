/*
 * Starts navigation by launching AMapNaviActivity with the start and end points as serializable
 * extras under the keys "start" and "end". The guide listener is kept in a static field, so it can
 * be fetched through getYDGuideListener without a reference to this instance. Each guideGo call
 * replaces that listener.
 */
package com.obtavex.ydmap.map.gaode.guide;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.obtavex.ydmap.map.guide.AMapNaviActivity;
import com.obtavex.ydmap.map.guide.OnYDGuideListener;
import com.obtavex.ydmap.map.guide.YDGuide;
import com.obtavex.ydmap.map.mapview.YDLatLng;

public class GaodeGaide implements YDGuide {

    /**
     * Static, so it is shared by every instance and the last guideGo call wins.
     */
    public  static OnYDGuideListener mOnYDGuideListener;
    private final static String startKey="start";
    private final static String endKey="end";
    private final static String listenerKey="OnYDGuideListener";
    private Activity activity;

    @Override
    public void init(Activity activity, OnYDGuideListener listener) {

    }

    @Override
    public void guideGo(Activity activity, YDLatLng start, YDLatLng end,OnYDGuideListener listener) {
    	this.activity=activity;
        this.mOnYDGuideListener=listener;
        Log.d("fqq","guideGo");
        Intent intent=new Intent(this.activity, AMapNaviActivity.class);
        Bundle bundle  = new Bundle();
        bundle.putSerializable(startKey,start);
        bundle.putSerializable(endKey,end);
        intent.putExtras(bundle);
        this.activity.startActivity(intent);
    }

    public static OnYDGuideListener getYDGuideListener(){
        return mOnYDGuideListener;
    }
}
