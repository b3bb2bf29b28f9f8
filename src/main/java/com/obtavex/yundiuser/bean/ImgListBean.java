/*
 * Groups the image lists for one order: six lists for the owner, five for the tenant, plus the
 * numeric orderImgId.
 */
package com.obtavex.yundiuser.bean;

import java.io.Serializable;
import java.util.List;

public class ImgListBean implements Serializable {
    /**
     * Each list stays null until filled, so check before iterating.
     */
    public List<ImgBean> ownerChuxianImg;
    public List<ImgBean> ownerOther;
    public List<ImgBean> ownerReturnCarImg;
    public List<ImgBean> ownerTakeCarImg;
    public List<ImgBean> ownerTravelMileageImg;
    public List<ImgBean> ownercarImg;
    public List<ImgBean> tenantChuxianImg;
    public List<ImgBean> tenantOther;
    public List<ImgBean> tenantReturnCarImg;
    public List<ImgBean> tenantTakeCarImg;
    public List<ImgBean> tenantTravelMileageImg;
    public int orderImgId;
}
