package com.obtavex.yundiuser.bean;

import java.io.Serializable;

/**
 * <p>描述：当前定位信息</p>
 */

public class LocationModel implements Serializable {
}
