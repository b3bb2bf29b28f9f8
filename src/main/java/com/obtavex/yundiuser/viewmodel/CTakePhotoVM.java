/*
 * Loads the inspection photos of one car order and tells the bound activity how many images fall
 * into each of eleven owner and tenant categories. A caller sets carOrderId and then calls
 * queryOrderImgCheckApp. That method zeroes the counter fields, sends the request, and in the
 * success callback adds up the comma-separated image names in each returned list. Owner lists are
 * also copied into DataCache's bOrderDetailInfo when the view reports user type 2, and tenant
 * lists into cOrderInfoModel when it reports 1. The eleven totals then go to the view's loadData
 * in a single call.
 */
package com.obtavex.yundiuser.viewmodel;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundiuser.bean.ImgBean;
import com.obtavex.yundiuser.bean.ImgListBean;
import com.obtavex.yundiuser.bean.TakePhotoInfo;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.request.Net;
import com.obtavex.yundiuser.view.activity.CTakePhotoActivity;
import com.obtavex.user.base.adapter.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Description      : 拍照
 */
public class CTakePhotoVM extends AbstractViewModel<CTakePhotoActivity> {
    /**
     * Owner-side totals: each is the number of comma-separated image names across one owner list,
     * rebuilt from zero on every query.
     */
    private int ownerCarImgCount;
    private int ownerTravelMileageCount;
    private int ownerChuxianCount;
    private int ownerOtherCount;
    private int ownerReturnCarCount;
    private int ownerTakeCarCount;

    /**
     * Tenant-side totals, filled the same way; there is no tenant counterpart of ownerCarImgCount,
     * so eleven counters are reported in all.
     */
    private int tenantTravelMileageCount;
    private int tenantChuxianCount;
    private int tenantOtherCount;
    private int tenantReturnCarCount;
    private int tenantTakeCarCount;

    private List<TakePhotoInfo> takePhotoInfos=new ArrayList<>();
    private CommonAdapter<TakePhotoInfo> takePhotoAdapter;
    private ImgBean imgBean;
    /**
     * Order id sent with the image query; it must be set before queryOrderImgCheckApp, because it
     * is read when the request is built.
     */
    private String carOrderId;

    public String getCarOrderId() {
        return carOrderId;
    }

    public void setCarOrderId(String carOrderId) {
        this.carOrderId = carOrderId;
    }

    /**
     * Binds the activity and, once the view reference is available, has it set up its title.
     */
    @Override
    public void onBindView(@NonNull CTakePhotoActivity cTakePhotoActivity) {
        super.onBindView(cTakePhotoActivity);
        if(getView()!=null){
            getView().initTitle();
        }
    }
    /**
     * 查询订单各类验车图片并统计数量
     */
    public void queryOrderImgCheckApp(){
        // Counters are zeroed before the request so that a repeated query recounts from scratch
        // instead of adding to the previous totals.
        ownerCarImgCount = 0;
        ownerTravelMileageCount = 0;
        ownerChuxianCount = 0;
        ownerOtherCount = 0;
        ownerReturnCarCount = 0;
        ownerTakeCarCount = 0;

        tenantTravelMileageCount = 0;
        tenantChuxianCount = 0;
        tenantOtherCount = 0;
        tenantReturnCarCount = 0;
        tenantTakeCarCount = 0;

        // The request runs asynchronously, and all counting happens in the success callback, so
        // the fields stay at zero until a response arrives.
        Net.get().queryOrderImgCheckApp(carOrderId).execute(new OnYDNetEventListener() {
            @Override
            public void netRequestSuccess(YDNetEvent event) {
                // Drops the result if the activity has gone away, since the blocks below read the
                // view's user type and the end hands the counts to the view.
                if (getView() == null) {
                    return;
                }
                // A null result skips every block below, so loadData receives eleven zeros.
                ImgListBean data = (ImgListBean) event.getNetResult();

                // Every category follows this pattern: a null or empty list is skipped, leaving
                // its counter at 0 and its cached list untouched.
                if(data!=null&&data.ownercarImg!=null&&data.ownercarImg.size()>0){
                    for (ImgBean img : data.ownercarImg) {
                        // TextUtils.isEmpty catches both null and empty names, so they add
                        // nothing; a name such as "a.jpg,b.jpg,c.jpg" splits into 3 parts and adds
                        // 3 to the total.
                        if (!TextUtils.isEmpty(img.getImgName())) {
                            ownerCarImgCount += img.getImgName().split("\\,").length;
                        }
                    }
                    // Only user type 2 mirrors owner lists into bOrderDetailInfo, and only when
                    // that cached order exists; other user types get the counts but no cache
                    // update.
                    if (getView().getUserType() == 2 && DataCache.getInstance().bOrderDetailInfo != null) {
                        DataCache.getInstance().bOrderDetailInfo.getCarOrderVo().getOrderImgCheck().setOwnercarImg(data.ownercarImg);
                    }
                }
                if(data!=null&&data.ownerTravelMileageImg!=null&&data.ownerTravelMileageImg.size()>0){
                    for (ImgBean img : data.ownerTravelMileageImg) {
                        if (!TextUtils.isEmpty(img.getImgName())) {
                            ownerTravelMileageCount += img.getImgName().split("\\,").length;
                        }
                    }
                    if (getView().getUserType() == 2 && DataCache.getInstance().bOrderDetailInfo != null) {
                        DataCache.getInstance().bOrderDetailInfo.getCarOrderVo().getOrderImgCheck().setOwnerTravelMileageImg(data.ownerTravelMileageImg);
                    }
                }
                if(data!=null&&data.ownerChuxianImg!=null&&data.ownerChuxianImg.size()>0){
                    for (ImgBean img : data.ownerChuxianImg) {
                        if (!TextUtils.isEmpty(img.getImgName())) {
                            ownerChuxianCount += img.getImgName().split("\\,").length;
                        }
                    }
                    if (getView().getUserType() == 2 && DataCache.getInstance().bOrderDetailInfo != null) {
                        DataCache.getInstance().bOrderDetailInfo.getCarOrderVo().getOrderImgCheck().setOwnerChuxianImg(data.ownerChuxianImg);
                    }
                }
                if(data!=null&&data.ownerOther!=null&&data.ownerOther.size()>0){
                    for (ImgBean img : data.ownerOther) {
                        if (!TextUtils.isEmpty(img.getImgName())) {
                            ownerOtherCount += img.getImgName().split("\\,").length;
                        }
                    }
                    if (getView().getUserType() == 2 && DataCache.getInstance().bOrderDetailInfo != null) {
                        DataCache.getInstance().bOrderDetailInfo.getCarOrderVo().getOrderImgCheck().setOwnerOther(data.ownerOther);
                    }
                }
                if(data!=null&&data.ownerReturnCarImg!=null&&data.ownerReturnCarImg.size()>0){
                    for (ImgBean img : data.ownerReturnCarImg) {
                        if (!TextUtils.isEmpty(img.getImgName())) {
                            ownerReturnCarCount += img.getImgName().split("\\,").length;
                        }
                    }
                    if (getView().getUserType() == 2 && DataCache.getInstance().bOrderDetailInfo != null) {
                        DataCache.getInstance().bOrderDetailInfo.getCarOrderVo().getOrderImgCheck().setOwnerReturnCarImg(data.ownerReturnCarImg);
                    }
                }
                if(data!=null&&data.ownerTakeCarImg!=null&&data.ownerTakeCarImg.size()>0){
                    for (ImgBean img : data.ownerTakeCarImg) {
                        if (!TextUtils.isEmpty(img.getImgName())) {
                            ownerTakeCarCount += img.getImgName().split("\\,").length;
                        }
                    }
                    if (getView().getUserType() == 2 && DataCache.getInstance().bOrderDetailInfo != null) {
                        DataCache.getInstance().bOrderDetailInfo.getCarOrderVo().getOrderImgCheck().setOwnerTakeCarImg(data.ownerTakeCarImg);
                    }
                }

                // Tenant lists are counted the same way but mirrored into cOrderInfoModel, and
                // only for user type 1 with that cached model present.
                if(data!=null&&data.tenantTravelMileageImg!=null&&data.tenantTravelMileageImg.size()>0){
                    for (ImgBean img : data.tenantTravelMileageImg) {
                        if (!TextUtils.isEmpty(img.getImgName())) {
                            tenantTravelMileageCount += img.getImgName().split("\\,").length;
                        }
                    }
                    if (getView().getUserType() == 1 && DataCache.getInstance().cOrderInfoModel != null) {
                        DataCache.getInstance().cOrderInfoModel.getCarOrderVo().getOrderImgCheck().setTenantTravelMileageImg(data.tenantTravelMileageImg);
                    }
                }
                if(data!=null&&data.tenantChuxianImg!=null&&data.tenantChuxianImg.size()>0){
                    for (ImgBean img : data.tenantChuxianImg) {
                        if (!TextUtils.isEmpty(img.getImgName())) {
                            tenantChuxianCount += img.getImgName().split("\\,").length;
                        }
                    }
                    if (getView().getUserType() == 1 && DataCache.getInstance().cOrderInfoModel != null) {
                        DataCache.getInstance().cOrderInfoModel.getCarOrderVo().getOrderImgCheck().setTenantChuxianImg(data.tenantChuxianImg);
                    }
                }
                if(data!=null&&data.tenantOther!=null&&data.tenantOther.size()>0){
                    for (ImgBean img : data.tenantOther) {
                        if (!TextUtils.isEmpty(img.getImgName())) {
                            tenantOtherCount += img.getImgName().split("\\,").length;
                        }
                    }
                    if (getView().getUserType() == 1 && DataCache.getInstance().cOrderInfoModel != null) {
                        DataCache.getInstance().cOrderInfoModel.getCarOrderVo().getOrderImgCheck().setTenantOther(data.tenantOther);
                    }
                }
                if(data!=null&&data.tenantReturnCarImg!=null&&data.tenantReturnCarImg.size()>0){
                    for (ImgBean img : data.tenantReturnCarImg) {
                        if (!TextUtils.isEmpty(img.getImgName())) {
                            tenantReturnCarCount += img.getImgName().split("\\,").length;
                        }
                    }
                    if (getView().getUserType() == 1 && DataCache.getInstance().cOrderInfoModel != null) {
                        DataCache.getInstance().cOrderInfoModel.getCarOrderVo().getOrderImgCheck().setTenantReturnCarImg(data.tenantReturnCarImg);
                    }
                }
                if(data!=null&&data.tenantTakeCarImg!=null&&data.tenantTakeCarImg.size()>0){
                    for (ImgBean img : data.tenantTakeCarImg) {
                        if (!TextUtils.isEmpty(img.getImgName())) {
                            tenantTakeCarCount += img.getImgName().split("\\,").length;
                        }
                    }
                    if (getView().getUserType() == 1 && DataCache.getInstance().cOrderInfoModel != null) {
                        DataCache.getInstance().cOrderInfoModel.getCarOrderVo().getOrderImgCheck().setTenantTakeCarImg(data.tenantTakeCarImg);
                    }
                }

                // loadData receives the six owner totals followed by the five tenant totals, in
                // the same order as the blocks above, so reordering arguments would mislabel
                // counts.
                getView().loadData(ownerCarImgCount,ownerTravelMileageCount,ownerChuxianCount,ownerOtherCount,ownerReturnCarCount,ownerTakeCarCount,tenantTravelMileageCount,tenantChuxianCount,tenantOtherCount,tenantReturnCarCount,tenantTakeCarCount);
            }

            // No failure handling happens here; the counters keep the zeros set before the request
            // and loadData is not called.
            @Override
            public boolean netRequestFail(YDNetEvent event) {
                return false;
            }
        });
    }

}
