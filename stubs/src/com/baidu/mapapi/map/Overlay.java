// Stand-in for Baidu's Overlay: something the map keeps until it is removed or the map cleared.
package com.baidu.mapapi.map;

import android.os.Bundle;

import java.util.List;

public abstract class Overlay {
    List<Overlay> owner;
    boolean visible = true;
    int zIndex;
    Bundle extraInfo;

    public boolean isVisible() { return visible; }
    public void setVisible(boolean v) { visible = v; }
    public int getZIndex() { return zIndex; }
    public void setZIndex(int z) { zIndex = z; }

    public void remove() {
        if (owner != null) owner.remove(this);
        owner = null;
    }
}
