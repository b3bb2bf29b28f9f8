package com.obtavex.yundiuser.bean;

import java.io.Serializable;

/**
 * 描述：租客选择车单的bean
 */
public class BCompanyBean implements Serializable {

}
