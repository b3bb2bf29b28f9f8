/*
 * Holds a token and its timeLimit; isTimeOut is true once the current epoch milliseconds exceed
 * timeLimit.
 */
package com.obtavex.user.base.bean;

/**
 * <p>描述：七牛Token信息</p>
 */
public class TokenQiniu {
    public String qiNiuToken;
    public long timeLimit;

    public boolean isTimeOut() {
        return System.currentTimeMillis() > timeLimit;
    }
}
