/*
 * Holds an engine-neutral stroke width and colour. It is built from raw values or copied from a
 * Baidu Stroke or an AMap Circle or Arc, and getReal() converts it for the active map engine.
 */
package com.obtavex.ydmap.map.mapview.map;

import com.amap.api.maps.model.Arc;
import com.amap.api.maps.model.Circle;
import com.baidu.mapapi.map.Stroke;
import com.obtavex.ydmap.map.mapview.RealResult;
import com.obtavex.ydmap.map.mapview.Strategy;

public class YDStroke implements RealResult {

    public int strokeWidth;
    public int color;

    public YDStroke(int strokeWidth, int color) {
        // Non-positive widths become 5, so new YDStroke(0, c) gets width 5. The copying
        // constructors skip this check and truncate float widths, so 2.7 becomes 2.
        this.strokeWidth = strokeWidth > 0 ? strokeWidth : 5;
        this.color = color;
    }

    public YDStroke(Stroke stroke) {
        this.strokeWidth = stroke.strokeWidth;
        this.color = stroke.color;
    }

    public YDStroke(Circle circle) {
        this.strokeWidth = (int) circle.getStrokeWidth();
        this.color = circle.getStrokeColor();
    }

    public YDStroke(Arc arc) {
        this.strokeWidth = (int) arc.getStrokeWidth();
        this.color = arc.getStrokeColor();
    }

    // Map type 0 gets a Baidu Stroke, map type 1 uses this object itself
    @Override
    public Object getReal() {
        if (Strategy.MAP_TYPE == Strategy.BAIDU) {
            return new Stroke(strokeWidth, color);
        } else if (Strategy.MAP_TYPE == Strategy.GAODE) {
            return this;
        }
        return null;
    }
}
