package com.qiniu.android.storage;

/**
 * Stand-in for the Qiniu upload options (the app passes none).
 */
public class UploadOptions {
}
