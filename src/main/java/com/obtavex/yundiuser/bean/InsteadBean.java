/*
 * Holds a price range and a default driver amount as floats, read and written through plain
 * accessors.
 */
package com.obtavex.yundiuser.bean;

public class InsteadBean {

    /**
     * minPriceRange : 0.0
     * maxPriceRange : 12432.0
     * defaultDriverMoney : 50.0
     */

    private float minPriceRange;
    /**
     * Nothing here keeps minPriceRange at or below maxPriceRange, or defaultDriverMoney between
     * them.
     */
    private float maxPriceRange;
    /**
     * As a float, 50.0 is exact, but a value like 0.1 is not, so format it before display.
     */
    private float defaultDriverMoney;

    public float getMinPriceRange() {
        return minPriceRange;
    }

    public void setMinPriceRange(float minPriceRange) {
        this.minPriceRange = minPriceRange;
    }

    public float getMaxPriceRange() {
        return maxPriceRange;
    }

    public void setMaxPriceRange(float maxPriceRange) {
        this.maxPriceRange = maxPriceRange;
    }

    public float getDefaultDriverMoney() {
        return defaultDriverMoney;
    }

    public void setDefaultDriverMoney(float defaultDriverMoney) {
        this.defaultDriverMoney = defaultDriverMoney;
    }
}
