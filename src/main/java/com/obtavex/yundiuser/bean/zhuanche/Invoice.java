/*
 * Empty serializable type with no fields, so its instances carry no data.
 */
package com.obtavex.yundiuser.bean.zhuanche;

import java.io.Serializable;

public class Invoice implements Serializable {

}
