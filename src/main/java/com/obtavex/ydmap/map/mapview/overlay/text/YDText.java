/*
 * Declares a text label overlay as paired getters and setters for content, position, background
 * and font colour, font size, typeface, alignment and rotation, on top of the general overlay
 * operations.
 */
package com.obtavex.ydmap.map.mapview.overlay.text;

import android.graphics.Typeface;

import com.obtavex.ydmap.map.mapview.YDLatLng;
import com.obtavex.ydmap.map.mapview.overlay.YDOverlay;

public interface YDText extends YDOverlay {

    String getText();

    YDLatLng getPosition();

    int getBgColor();

    int getFontColor();

    int getFontSize();

    Typeface getTypeface();

    float getAlignX();

    float getAlignY();

    float getRotate();

    void setText(String text);

    void setPosition(YDLatLng position);

    void setBgColor(int bgColor);

    void setFontColor(int fontColor);

    void setFontSize(int fontSize);

    void setTypeface(Typeface typeface);

    /**
     * Alignment is set as two ints but read back as two separate floats.
     */
    void setAlign(int alignX, int alignY);

    void setRotate(float rotate);

}
