package com.obtavex.user.base.request;

/**
 * Declares no endpoints, so it adds no requests.
 */
public interface NetApiWyc {

}
