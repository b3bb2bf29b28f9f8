package com.qiniu.android.http;

/**
 * Stand-in for the Qiniu upload response status: the HTTP status of the upload (or a negative
 * code when no answer came: -1 network error, -3 file unreadable, -4 bad argument) and the
 * error text; see com.qiniu.android.storage.UploadManager.
 */
public class ResponseInfo {
    public static final int NetworkError = -1;
    public static final int FileError = -3;
    public static final int InvalidArgument = -4;

    public final int statusCode;
    public final String error;

    public ResponseInfo(int statusCode, String error) {
        this.statusCode = statusCode;
        this.error = error;
    }

    public boolean isOK() {
        return statusCode == 200 && error == null;
    }

    @Override
    public String toString() {
        return "ResponseInfo{statusCode=" + statusCode + ", error=" + error + "}";
    }
}
