// Stand-in for Gaode's TileProvider: a source of map tiles (the heat map's).
package com.amap.api.maps.model;

public interface TileProvider {
}
