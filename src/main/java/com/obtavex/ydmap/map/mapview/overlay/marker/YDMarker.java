/*
 * Declares what a marker overlay on the map can do beyond the general overlay contract: read and
 * change its title, position, single icon or icon list, anchor, rotation, alpha, flat and
 * perspective display, draggability and period, and raise it with setToTop.
 */
package com.obtavex.ydmap.map.mapview.overlay.marker;

import com.obtavex.ydmap.map.mapview.YDLatLng;
import com.obtavex.ydmap.map.mapview.overlay.Bitmap.YDBitmapDescriptor;
import com.obtavex.ydmap.map.mapview.overlay.YDOverlay;

import java.util.ArrayList;

public interface YDMarker extends YDOverlay{

    String getTitle();

    void setTitle(String title);

    int getPeriod();

    void setPeriod(int i);

    boolean isFlat();

    void setFlat(boolean b);

    float getAlpha();

    void setAlpha(float f);

    void setRotate(float f);

    float getRotate();

    void setPerspective(boolean b);

    boolean isPerspective();

    /**
     * A one-way action with no matching getter.
     */
    void setToTop();

    float getAnchorY();

    float getAnchorX();

    void setDraggable(boolean b);

    boolean isDraggable();

    /**
     * The anchor is set as a pair in one call but read back as two separate values.
     */
    void setAnchor(float anchorX, float anchorY);

    /**
     * 覆盖物的位置
     * @return
     */
    YDLatLng getPosition();

    void setPosition(YDLatLng position);

    YDBitmapDescriptor getIcon();

    void setIcon(YDBitmapDescriptor icon);

    ArrayList<YDBitmapDescriptor> getIcons();

    void setIcons(ArrayList<YDBitmapDescriptor> icons);
}
