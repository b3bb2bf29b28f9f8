/*
 * Receives the raw drive-route result whenever a search returns a non-null path list.
 */
package com.obtavex.user.base.utils;

import com.amap.api.services.route.DriveRouteResult;

public interface OnGetResultListener {
    public void onGetResult(DriveRouteResult result);

}
