/*
 * Holds a request code and an extra key for city choosing.
 */
package com.obtavex.yundiuser.view.activity;

public class CarChooser {
    public static final int REQUEST_CITY_CHOOSER = 0x001;
    public static final String CHOOSED_CITY="CHOOSED_CITY";
}
