/*
 * Callback that receives a socket response as a single string.
 */
package com.obtavex.yundilibrary.ydsocket;

public interface ISocketResponse {
    void onSocketResponse(String str);
}
