/*
 * Declares an empty Serializable type with no fields or methods.
 */
package com.obtavex.yundiuser.bean;

import java.io.Serializable;

public class InputYourEntityName implements Serializable {
}
