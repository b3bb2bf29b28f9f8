/*
 * Describes a provider-neutral circle options builder: the setters configure a circle and return a
 * YDCircleResult for chaining, the getters read the settings back, and getReal from RealResult
 * yields the provider's own options object.
 */
package com.obtavex.ydmap.map.mapview.overlay.circle;

import android.os.Bundle;

import com.obtavex.ydmap.map.mapview.RealResult;
import com.obtavex.ydmap.map.mapview.YDLatLng;
import com.obtavex.ydmap.map.mapview.map.YDStroke;

public interface YDCircleResult extends RealResult{
  YDCircleResult center(YDLatLng center);
  YDCircleResult fillColor(int fillColor);
  YDCircleResult radius(int radius);
  YDCircleResult ydStroke(YDStroke stroke);
  YDCircleResult visible(boolean visible);
  YDCircleResult zIndex(int zIndex);
  YDCircleResult extraInfo(Bundle extraInfo);

  YDLatLng getCenter();

  int getFillColor();

  int getRadius();

  YDStroke getYDStroke();

  boolean isVisible();

  int getZIndex();

  Bundle getExtraInfo();



}
