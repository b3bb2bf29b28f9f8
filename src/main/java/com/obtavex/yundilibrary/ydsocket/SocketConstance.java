package com.obtavex.yundilibrary.ydsocket;

/**
 * Server result codes and the SP keys that NioClient uses for login data.
 */
public class SocketConstance {

    /**
     * 通用成功返回码
     */
    public static final int COMMOM_RESULT_OK = 0;
    /**
     * 这个消息是废弃的
     */
    public static final int COMMON_MSG_NO_USE = 999;

    /**
     * token不存在
     */
    public static final int RET_TOKEN_NOT_EXISTS = 101;
    /**
     * 错误的token
     */
    public static final int RET_EVIL_TOKEN = 102;

    /**
     * 未登录
     */
    public static final int RET_NOT_LOGGED_IN = 103;
    /**
     * 参数错误
     */
    public static final int RET_INVALID_PARAMS = 104;

    /**
     * 服务端错误
     */
    public static final int RET_SERVER_ERROR = 500;

    /**
     * SP key 登录 sig
     */
    public static final String SOCKET_SIG = "SOCKET_SIG";

    /**
     * SP key 登录 token
     */
    public static final String SOCKET_TOKEN = "SOCKET_TOKEN";
    /**
     * 登录 type
     */
    public static final String SOCKET_TYPE = "SOCKET_TYPE";

    /**
     * 如果从登录页进入主页 登录页没有设置 就从初始化 传递进来的userType获取
     */
    public static final String SOCKET_USERTYPE = "SOCKET_USERTYPE";

    /**
     * 用户终端分类    1-司机客户端  2-乘客客户端 3-iosCustomer 4-androidCustomer 6小程序用户
     */
    public static final String SOCKET_CLINETTYPE = "SOCKET_CLINETTYPE";

    /**
     * 用户id
     */
    public static final String SOCKET_USERID = "SOCKET_USERID";

    /**
     * This key string matches the literal that NioClient.sendLoginMsg reads, so renaming it breaks
     * login lookup.
     */
    public static final String SOCKET_PHONE = "SOCKET_PHONE";

    /**
     * Stored by setSocketLoginInfo with serviceType. sendLoginMsg falls back to 3 when it is
     * absent.
     */
    public static final String SERVICE_TYPE = "SERVICE_TYPE";


}
