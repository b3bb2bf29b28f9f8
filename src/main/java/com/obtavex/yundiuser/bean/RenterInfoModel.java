package com.obtavex.yundiuser.bean;

import java.io.Serializable;

/**
 * <p>描述：租客 获取信息</p>
 */

public class RenterInfoModel implements Serializable {
}
