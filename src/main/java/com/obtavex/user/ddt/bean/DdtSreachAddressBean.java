package com.obtavex.user.ddt.bean;

import java.io.Serializable;

/**
 * A row of the address search matches (the rows show no data of their own).
 */
public class DdtSreachAddressBean implements Serializable {
}
