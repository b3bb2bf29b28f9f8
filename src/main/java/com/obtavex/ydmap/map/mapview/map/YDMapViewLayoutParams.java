/*
 * Chained builder: point() sets a screen position, and build() returns the view's layout params.
 */
package com.obtavex.ydmap.map.mapview.map;

import android.graphics.Point;
import android.view.ViewGroup;

public interface YDMapViewLayoutParams {
    YDMapViewLayoutParams point(Point point);

    ViewGroup.LayoutParams build();
}
