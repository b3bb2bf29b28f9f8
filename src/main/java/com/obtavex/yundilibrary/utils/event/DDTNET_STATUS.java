/*
 * Maps numeric result codes to named statuses, and looks a status up from a raw code.
 */
package com.obtavex.yundilibrary.utils.event;

public enum DDTNET_STATUS {
    YD_UNKOWN_ERROR(-1),
    SUCCESS(10000),
    SYSTEM_ERROR(50000),//系统错误
    SERVICE_ERROR_PARM_CHECK(20000),//参数校验失败
    SERVICE_ERROR_USER_NOT_LOGIN(30001),//用户没登陆
    SERVICE_ERROR_USER_NOT_FIND(30010),//用户查不到
    SERVICE_ERROR_ORDER(40000),//订单异常
    SERVICE_ERROR_ORDER_NOT_FIND(40010),//订单查不到


    ;

    private final int code;

    DDTNET_STATUS(int code) {

        this.code = code;
    }

    public int getCode() {
        return code;
    }


    /**
     * Scans every constant in declaration order. For example, 30001 gives
     * SERVICE_ERROR_USER_NOT_LOGIN, while a code with no constant, such as 12345, returns null, so
     * callers must check before use.
     */
    public static DDTNET_STATUS getDDTNET_STATUS(int code) {
        for (DDTNET_STATUS ddtnet_STATUS : DDTNET_STATUS.values()) {
            if (ddtnet_STATUS.getCode() == code) {
                return ddtnet_STATUS;
            }
        }
        return null;
    }

}
