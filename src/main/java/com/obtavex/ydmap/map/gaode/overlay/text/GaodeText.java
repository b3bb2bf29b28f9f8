/*
 * Wraps a live AMap Text label behind the map-neutral text interface. Getters read the label back,
 * giving null, 0 or false when there is no label, and cast the float z-index to int. Setters
 * forward when the label exists, unwrapping the position from YDLatLng.
 */
package com.obtavex.ydmap.map.gaode.overlay.text;

import android.graphics.Typeface;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Text;
import com.obtavex.ydmap.map.mapview.YDLatLng;
import com.obtavex.ydmap.map.mapview.overlay.text.YDText;

/**
 * 高德 文字, wrapping an AMap Text the way BaiduText wraps Baidu's.
 */
public class GaodeText implements YDText {
    /**
     * May be null. Every member checks it before calling AMap.
     */
    Text gaodeText;

    public GaodeText(Text text) {
        this.gaodeText = text;
    }

    @Override
    public String getText() {
        return gaodeText == null ? null : gaodeText.getText();
    }

    @Override
    public YDLatLng getPosition() {
        // Only the label is null-checked here. Its position is wrapped directly in a new YDLatLng
        // on each call.
        return gaodeText == null ? null : new YDLatLng(gaodeText.getPosition());
    }

    @Override
    public int getBgColor() {
        return gaodeText == null ? 0 : gaodeText.getBackgroundColor();
    }

    @Override
    public int getFontColor() {
        return gaodeText == null ? 0 : gaodeText.getFontColor();
    }

    @Override
    public int getFontSize() {
        return gaodeText == null ? 0 : gaodeText.getFontSize();
    }

    @Override
    public Typeface getTypeface() {
        return gaodeText == null ? null : gaodeText.getTypeface();
    }

    @Override
    public float getAlignX() {
        return gaodeText == null ? 0 : gaodeText.getAlignX();
    }

    @Override
    public float getAlignY() {
        return gaodeText == null ? 0 : gaodeText.getAlignY();
    }

    @Override
    public float getRotate() {
        return gaodeText == null ? 0 : gaodeText.getRotate();
    }

    @Override
    public void setText(String text) {
        if (gaodeText != null) gaodeText.setText(text);
    }

    @Override
    public void setPosition(YDLatLng position) {
        // position is not null-checked, unlike in GaodeMarker.setPosition, so it must be non-null
        // and must wrap an AMap LatLng.
        if (gaodeText != null) gaodeText.setPosition((LatLng) position.getReal());
    }

    @Override
    public void setBgColor(int bgColor) {
        // bgColor maps to AMap's background colour, which getBgColor reads back.
        if (gaodeText != null) gaodeText.setBackgroundColor(bgColor);
    }

    @Override
    public void setFontColor(int fontColor) {
        if (gaodeText != null) gaodeText.setFontColor(fontColor);
    }

    @Override
    public void setFontSize(int fontSize) {
        if (gaodeText != null) gaodeText.setFontSize(fontSize);
    }

    @Override
    public void setTypeface(Typeface typeface) {
        if (gaodeText != null) gaodeText.setTypeface(typeface);
    }

    /**
     * The alignment is set as two ints but read back by getAlignX and getAlignY as floats; the
     * values go to AMap unchanged.
     */
    @Override
    public void setAlign(int alignX, int alignY) {
        if (gaodeText != null) gaodeText.setAlign(alignX, alignY);
    }

    @Override
    public void setRotate(float rotate) {
        if (gaodeText != null) gaodeText.setRotate(rotate);
    }

    @Override
    public boolean isVisible() {
        return gaodeText != null && gaodeText.isVisible();
    }

    @Override
    public void setVisible(boolean visible) {
        if (gaodeText != null) gaodeText.setVisible(visible);
    }

    @Override
    public int getZIndex() {
        // AMap's float z-index is truncated to int by the cast.
        return gaodeText == null ? 0 : (int) gaodeText.getZIndex();
    }

    @Override
    public void setZIndex(int zIndex) {
        if (gaodeText != null) gaodeText.setZIndex(zIndex);
    }

    @Override
    public void remove() {
        // The field is not cleared, so calls after remove still reach the removed AMap label.
        if (gaodeText != null) gaodeText.remove();
    }
}
