// Stand-in for Gaode's TileOverlay: a tile layer (heat map) the map keeps until removed.
package com.amap.api.maps.model;

import java.util.List;

public class TileOverlay {
    private final List<? super TileOverlay> owner;
    private final TileProvider provider;

    /**
     * The provider is kept but never asked for tiles, so no heat map appears, unlike the real
     * overlay.
     */
    public TileOverlay(TileOverlayOptions o, List<? super TileOverlay> owner) {
        this.owner = owner;
        this.provider = o.tileProvider;
    }

    public void remove() {
        owner.remove(this);
    }
}
