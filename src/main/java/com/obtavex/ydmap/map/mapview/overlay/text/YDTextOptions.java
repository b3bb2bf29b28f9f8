/*
 * A chainable builder for text label settings. Each method returns the builder, and getReal,
 * inherited from RealResult, yields the provider's native options object built from those calls.
 */
package com.obtavex.ydmap.map.mapview.overlay.text;

import android.graphics.Typeface;

import com.obtavex.ydmap.map.mapview.RealResult;
import com.obtavex.ydmap.map.mapview.YDLatLng;

public interface YDTextOptions extends RealResult {
    YDTextOptions text(String text);

    YDTextOptions position(YDLatLng latLng);

    YDTextOptions bgColor(int bgColor);

    YDTextOptions fontColor(int fontColor);

    YDTextOptions fontSize(int fontSize);

    YDTextOptions typeface(Typeface typeface);

    /**
     * Sets both alignment axes in one call.
     */
    YDTextOptions align(int alignX, int alignY);

    YDTextOptions rotate(float rotate);
}
