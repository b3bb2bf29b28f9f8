// Stand-in for Gaode's TileOverlayOptions.
package com.amap.api.maps.model;

public class TileOverlayOptions {
    TileProvider tileProvider;

    public TileOverlayOptions tileProvider(TileProvider p) { tileProvider = p; return this; }
}
