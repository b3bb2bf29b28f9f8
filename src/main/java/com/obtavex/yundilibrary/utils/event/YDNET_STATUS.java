package com.obtavex.yundilibrary.utils.event;

/**
 * 网络请求返回的code
 */
public enum YDNET_STATUS {
    /**
     * Codes are not in numeric order and there is no lookup by code; OK shares 10000 with
     * DDTNET_STATUS.SUCCESS.
     */
    YD_UNKOWN_ERROR(-1),//未知错误,绝对不应该出现的错误
    JSONPARSE_FAIL(-2),//json转化异常
    OK(10000),  //请求正常

    //请求错误的code
    NO_CODE(21),//默认状态，未请求
    NO_MORE_DATA(40),//没有更多的数据
    TOKEN_VERIFY_FAILED(100),//TOKEN_VERIFY_FAILED
    TOKEN_OVERDUE(440),//token失效
    ACCOUNT_LOGINED(102),//账号已经登录
    MISSING_PARAMETERS(300),//请求参数缺失
    SERVER_ERROR(50000),//服务器端内部错误

    NO_NET(10086);//本地网络异常

    private final int code;

    YDNET_STATUS(int code) {
        this.code = code;
    }

    public int getValue() {
        return code;
    }



}
