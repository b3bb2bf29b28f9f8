/*
 * Adapts a Baidu map Text overlay to YDText by forwarding each getter and setter to the wrapped
 * object. Every method first checks that the wrapped Text is non-null. If it is null, getters
 * return null, 0 or false, and setters and remove do nothing, so a wrapper built around null stays
 * inert instead of throwing.
 */
package com.obtavex.ydmap.map.mapview.overlay.text;

import android.graphics.Typeface;

import com.baidu.mapapi.map.Text;
import com.baidu.mapapi.model.LatLng;
import com.obtavex.ydmap.map.mapview.YDLatLng;

public class BaiduText implements YDText {

    /**
     * The wrapped SDK object is assigned only in the constructor and may be null.
     */
    Text baiduText;

    public BaiduText(Text text) {
        this.baiduText = text;
    }

    @Override
    public String getText() {
        return baiduText == null ? null : baiduText.getText();
    }

    @Override
    public YDLatLng getPosition() {
        // Wraps Baidu's LatLng in a new YDLatLng on every call, so each caller gets its own
        // wrapper object.
        return baiduText == null ? null : new YDLatLng(baiduText.getPosition());
    }

    @Override
    public int getBgColor() {
        return baiduText == null ? 0 : baiduText.getBgColor();
    }

    @Override
    public int getFontColor() {
        return baiduText == null ? 0 : baiduText.getFontColor();
    }

    @Override
    public int getFontSize() {
        return baiduText == null ? 0 : baiduText.getFontSize();
    }

    @Override
    public Typeface getTypeface() {
        return baiduText == null ? null : baiduText.getTypeface();
    }

    @Override
    public float getAlignX() {
        // Alignment comes back as a float, although setAlign takes ints.
        return baiduText == null ? 0 : baiduText.getAlignX();
    }

    @Override
    public float getAlignY() {
        return baiduText == null ? 0 : baiduText.getAlignY();
    }

    @Override
    public float getRotate() {
        return baiduText == null ? 0 : baiduText.getRotate();
    }

    @Override
    public void setText(String text) {
        if (baiduText != null)
            baiduText.setText(text);
    }

    @Override
    public void setPosition(YDLatLng position) {
        // When the wrapped Text exists, a null position throws NullPointerException. A position
        // whose getReal is not a Baidu LatLng fails the cast.
        if (baiduText != null)
            baiduText.setPosition((LatLng) position.getReal());
    }

    @Override
    public void setBgColor(int bgColor) {
        if (baiduText != null)
            baiduText.setBgColor(bgColor);
    }

    @Override
    public void setFontColor(int fontColor) {
        if (baiduText != null)
            baiduText.setFontColor(fontColor);
    }

    @Override
    public void setFontSize(int fontSize) {
        if (baiduText != null)
            baiduText.setFontSize(fontSize);
    }

    @Override
    public void setTypeface(Typeface typeface) {
        if (baiduText != null)
            baiduText.setTypeface(typeface);
    }

    /**
     * Takes integer alignment values, which getAlignX and getAlignY later return as floats.
     */
    @Override
    public void setAlign(int alignX, int alignY) {
        if (baiduText != null)
            baiduText.setAlign(alignX, alignY);
    }

    @Override
    public void setRotate(float rotate) {
        if (baiduText != null)
            baiduText.setRotate(rotate);
    }

    @Override
    public boolean isVisible() {
        return baiduText == null ? false : baiduText.isVisible();
    }

    @Override
    public void setVisible(boolean visible) {
        if (baiduText != null)
            baiduText.setVisible(visible);
    }

    @Override
    public int getZIndex() {
        return baiduText == null ? 0 : baiduText.getZIndex();
    }

    @Override
    public void setZIndex(int zIndex) {
        if (baiduText != null)
            baiduText.setZIndex(zIndex);
    }

    @Override
    public void remove() {
        // The reference is not cleared after removal, so later calls are still forwarded to the
        // removed Text.
        if (baiduText != null)
            baiduText.remove();
    }

}
