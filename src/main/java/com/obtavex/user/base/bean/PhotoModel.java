/*
 * Carries one photo's title, in-memory Bitmap, key and URL string.
 */
package com.obtavex.user.base.bean;

import android.graphics.Bitmap;

public class PhotoModel {
    public String photoTitle;
    public Bitmap bitmap;
    public String key;
    public String photoUrl;
}
