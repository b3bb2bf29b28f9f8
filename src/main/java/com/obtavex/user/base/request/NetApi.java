package com.obtavex.user.base.request;

/**
 * Used only as the proxy type passed to ApiHelper.get. It declares no endpoints.
 */
public interface NetApi {

}
