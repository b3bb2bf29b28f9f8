package com.obtavex.yundiuser.bean;

import java.io.Serializable;

/**
 * <p>描述：基本信息</p>
 */

public class RentCostModel implements Serializable {
}
