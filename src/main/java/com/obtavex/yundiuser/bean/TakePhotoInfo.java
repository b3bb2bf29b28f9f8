/*
 * Holds a photo section's title and an upload-count label that starts at zero.
 */
package com.obtavex.yundiuser.bean;

/**
 * 拍照上传信息
 */
public class TakePhotoInfo {
    public String title;
    public String content = "已上传0张";
}
