package com.obtavex.user.base.request;

/**
 * des:网络接口
 */

public interface NetApiDdt {

}
