/*
 * Lazily created singleton with a private constructor; getInstance locks on the class only while
 * the instance is still null, and the volatile field makes the new instance visible to other
 * threads.
 */
package com.obtavex.user.base.request;

/**
 * Description : 轮询 接口访问
 */

public class NetLoopRequest {
    private volatile static NetLoopRequest instance;

    private NetLoopRequest() {
    }

    public static NetLoopRequest getInstance() {
        NetLoopRequest temp = instance;
        if (instance == null) {
            synchronized (NetLoopRequest.class) {
                temp = instance;
                if (instance == null) {
                    instance = new NetLoopRequest();
                    temp = instance;
                }
            }
        }
        return temp;
    }
}
