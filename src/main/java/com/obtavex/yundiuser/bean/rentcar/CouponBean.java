/*
 * Empty serializable type with no fields, so its instances carry no data.
 */
package com.obtavex.yundiuser.bean.rentcar;

import java.io.Serializable;

public class CouponBean  implements Serializable {

}
