/*
 * Enum singleton that chooses the navigation implementation from the global Strategy.MAP_TYPE and
 * builds a new one on every call.
 */
package com.obtavex.ydmap.map.guide;

import com.obtavex.ydmap.map.gaode.guide.GaodeGaide;
import com.obtavex.ydmap.map.mapview.Strategy;
import com.obtavex.ydmap.map.mapview.overlay.YDContext;

/**
 * 导航环境类
 */
public enum YDGuideContext implements YDContext{
    instance;

    @Override
    public YDGuide getResult() {
        if (Strategy.MAP_TYPE == Strategy.BAIDU) {
            return new BaiduGuide();
        } else  if (Strategy.MAP_TYPE == Strategy.GAODE) {
            return new GaodeGaide();
        }else {
            return null;
        }
    }
}
