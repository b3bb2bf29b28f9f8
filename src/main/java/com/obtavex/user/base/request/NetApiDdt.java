package com.obtavex.user.base.request;

import com.obtavex.yundilibrary.utils.http.net.NetRequest;

import ricky.oknet.modeinterface.annotation.PARAMS;
import ricky.oknet.modeinterface.annotation.POST;

/**
 * des:网络接口 (城际大巴主机 C.NET.DDT_HOST, 由 Net.getDdt().getApi() 调用)
 */

public interface NetApiDdt {

    /**
     * 获取验证码并发送到手机
     */
    @POST("/user/getVecode")
    NetRequest<String> getVecode(@PARAMS("telephone") String telephone, @PARAMS("smsType") String smsType);
}
