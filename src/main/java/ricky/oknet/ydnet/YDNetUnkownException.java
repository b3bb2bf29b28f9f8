/*
 * Carries a server's failing code and msg out of parseNetworkResponse as a ConnectException; the
 * no-argument constructor leaves the code 0 and the message null.
 */
package ricky.oknet.ydnet;

import java.net.ConnectException;

public class YDNetUnkownException extends ConnectException {
    public YDNetUnkownException() {
        super();
    }

    private int errorCode;
    private String errorMsg;

    public YDNetUnkownException(int errorCode, String errorMsg) {
        super();
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
