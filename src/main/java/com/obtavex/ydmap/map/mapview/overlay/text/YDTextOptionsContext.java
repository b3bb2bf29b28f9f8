/*
 * A factory for text options chosen by Strategy.MAP_TYPE: Baidu options for BAIDU, Gaode options
 * for GAODE. It is a plain class, not a single-instance enum like the other factories, so each
 * caller must create an instance first.
 */
package com.obtavex.ydmap.map.mapview.overlay.text;

import com.obtavex.ydmap.map.gaode.overlay.text.GaodeTextOptions;
import com.obtavex.ydmap.map.mapview.Strategy;
import com.obtavex.ydmap.map.mapview.overlay.YDContext;

/***
 * YDTextOptions的工厂
 */
public class YDTextOptionsContext implements YDContext {
    @Override
    public YDTextOptions getResult() {
        if (Strategy.MAP_TYPE == Strategy.BAIDU) {
            return new BaiduTextOptions();
        } else if (Strategy.MAP_TYPE == Strategy.GAODE) {
            return new GaodeTextOptions();
        }
        // Any other MAP_TYPE value returns null.
        return null;
    }
}
