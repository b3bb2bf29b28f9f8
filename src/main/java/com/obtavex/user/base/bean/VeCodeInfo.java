package com.obtavex.user.base.bean;

import java.io.Serializable;

/**
 * 发送验证码的结果.
 */
public class VeCodeInfo implements Serializable {

    /**
     * As a String, leading zeros are kept, so "0123" stays four characters.
     */
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

}
