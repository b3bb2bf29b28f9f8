/*
 * Describes a chainable builder for marker settings: each setter-style method returns a
 * YDMarkerOptions so calls can be strung together, and matching getters read the collected values
 * back. Unlike YDMarker's own declared methods, it also carries visibility and z-index.
 */
package com.obtavex.ydmap.map.mapview.overlay.marker;

import com.obtavex.ydmap.map.mapview.YDLatLng;
import com.obtavex.ydmap.map.mapview.overlay.Bitmap.YDBitmapDescriptor;

import java.util.ArrayList;

public interface YDMarkerOptions {

    YDMarkerOptions title(String name);

    YDMarkerOptions period(int p);

    YDMarkerOptions flat(boolean b);

    YDMarkerOptions alpha(float f);

    YDMarkerOptions rotate(float f);

    YDMarkerOptions perspective(boolean b);

    /**
     * Both anchor values go in together here; getAnchorX and getAnchorY read them separately.
     */
    YDMarkerOptions anchor(float anchorX, float anchorY);

    YDMarkerOptions icon(YDBitmapDescriptor bd);

    YDMarkerOptions icons(ArrayList<YDBitmapDescriptor> bds);

    YDMarkerOptions position(YDLatLng latLng);

    YDMarkerOptions draggable(boolean b);

    YDMarkerOptions visible(boolean b);

    YDMarkerOptions zIndex(int zIndex);

    /**
     * The getters below pair one for one with the thirteen chained setters above.
     */
    String getTitle();

    int getPeriod();

    boolean isFlat();

    float getAlpha();

    float getRotate();

    boolean isPerspective();

    float getAnchorY();

    float getAnchorX();

    ArrayList<YDBitmapDescriptor> getIcons();

    YDBitmapDescriptor getIcon();

    YDLatLng getPosition();

    boolean isDraggable();

    boolean isVisible();

    int getZIndex();
}
