/*
 * Declares the same activate and deactivate pair that AMap's LocationSource uses.
 */
package com.obtavex.ydmap.map.gaode.listener;

import com.amap.api.maps.LocationSource;

public interface LocationSourceListner {
    void activate(LocationSource.OnLocationChangedListener listener);
    void deactivate();
}
