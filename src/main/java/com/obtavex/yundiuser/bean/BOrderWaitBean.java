/*
 * Declares an empty serializable type that carries no fields or behavior.
 */
package com.obtavex.yundiuser.bean;

import java.io.Serializable;

public class BOrderWaitBean implements Serializable {
}
