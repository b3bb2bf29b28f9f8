// Stand-in for Gaode navigation's lane view: an ImageView that keeps the lane data it is given.
package com.amap.api.navi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class DriveWayView extends ImageView {
    private byte[] support, notSupport;

    public DriveWayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This only stores the lane bytes; the real view draws lane images from them.
     */
    public void loadDriveWayBitmap(byte[] support, byte[] notSupport) {
        this.support = support;
        this.notSupport = notSupport;
    }
}
