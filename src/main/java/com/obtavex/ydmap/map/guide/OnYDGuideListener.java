/*
 * Callbacks a caller supplies to learn how navigation setup, route planning and launch turned out.
 */
package com.obtavex.ydmap.map.guide;

import java.io.Serializable;

/**
 * 导航初始化监听器
 */
public interface OnYDGuideListener extends Serializable{
    void initSucess();

    void initFailed();

    void readyGoGuide();

    void onRoutePlanFailed();

    void unableLunch();

}
