package com.obtavex.yundiuser.bean;

import java.io.Serializable;

/**
 * <p>描述：选择还车地址或取车地址</p>
 */

public class SearchAddressModel implements Serializable {
}
