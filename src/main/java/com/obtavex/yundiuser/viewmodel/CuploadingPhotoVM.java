/*
 * Drives a photo-upload screen for one photo category of an order. On bind it reads the photos
 * already stored for the order from DataCache and counts them. It shows them in a list and sets up
 * a three-column grid over the shared Bimp.drr list of pending local paths. uploadPhoto uploads
 * those paths one at a time from the end of Bimp.drr and collects the returned file keys and URLs.
 * It then submits the comma-joined keys for the chosen category to the customer or owner endpoint,
 * depending on userType. setUerType and setPhotoType must be called before the view is bound,
 * because loading and counting both read them.
 */
package com.obtavex.yundiuser.viewmodel;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.obtavex.yundilibrary.utils.Log;
import com.obtavex.yundilibrary.utils.NetWorkUtils;
import com.obtavex.yundilibrary.utils.ToastUtils;
import com.obtavex.yundilibrary.utils.adapter.core.AdapterViewAdapter;
import com.obtavex.yundilibrary.utils.adapter.core.ViewHolderHelper;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.ImgBean;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.request.UploadFileManager;
import com.obtavex.user.base.utils.DensityUtil;
import com.obtavex.yundiuser.view.activity.BOrderDetailActivity;
import com.obtavex.yundiuser.view.activity.CuploadingPhotoActivity;
import com.obtavex.user.base.activity.ShowBigPhotoActivity;
import com.obtavex.yundiuser.view.adapter.GridPhotoAdapter;
import com.obtavex.yundiuser.view.adapter.PhotoAdapter;
import com.obtavex.user.base.widget.NoScrollRecyclerView;
import com.obtavex.user.base.widget.RecycleViewDivider;
import com.obtavex.yundiuser.view.widget.imagecheck.Bimp;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class CuploadingPhotoVM extends AbstractViewModel<CuploadingPhotoActivity> {

    /**
     * 1 selects the customer path (cOrderInfoModel for loading, addCustomerCarImg for submitting)
     * and 2 the owner path (bOrderDetailInfo, addOwnerCarImg); any other value loads no stored
     * photos and submits nothing.
     */
    private int userType = 1;
    /**
     * Per-category comma-joined file keys passed to submitCarImgs; uploadPhoto clears all six
     * before each upload and fills only the one matching photoType once the last image succeeds,
     * so the other five are sent as empty strings.
     */
    private String mileageImgNames;
    private String chuxianImgNames;
    private String otherImgNames;
    private String returnCarImgNames;
    private String takeCarImgNames;
    private String carImgNames;
    /**
     * Compared with the CuploadingPhotoActivity photo constants to choose both the stored list to
     * show and the name field to fill after uploading.
     */
    private int photoType;
    /**
     * Number of photos already stored for this category, summed from the comma-separated names in
     * loadShowImgs; maxImg minus this value is how many new photos the grid accepts.
     */
    private int imgCount;
    private int maxImg = 8;
    /**
     * Full URLs of the files uploaded in the current batch, one per successful upload, in upload
     * order.
     */
    private List<String> uploadedImgUrls = new ArrayList<>();
    private List<String> localImgPaths = new ArrayList<>();
    private List<ImgBean> showImgList = new ArrayList<>();
    /**
     * Each returned file key is appended with a trailing comma; the builder is emptied once the
     * batch has been handed to submitCarImgs.
     */
    private StringBuilder uploadedNames = new StringBuilder();
    private int carId;
    private String orderId;

    private GridPhotoAdapter gridPhotoAdapter;
    private PhotoAdapter photoAdapter;
    /**
     * Holds the single bean built for the latest successful submission; it is cleared before each
     * refill, so it never holds more than one entry.
     */
    private List<ImgBean> imgBeanList = new ArrayList<>();


    public int getMaxImg() {
        return maxImg;
    }

    public void setMaxImg(int maxImg) {
        this.maxImg = maxImg;
    }

    public int getImgCount() {
        return imgCount;
    }

    /**
     * Adds count to the running total instead of replacing it, so with imgCount at 3,
     * setImgCount(2) leaves 5.
     */
    public void setImgCount(int count) {
        this.imgCount += count;
    }

    public void setPhotoType(int types) {
        photoType = types;
    }

    public int getPhotoType() {
        return photoType;
    }

    /**
     * Must run before onBindView, because loadShowImgs reads userType while the view is being
     * bound.
     */
    public void setUerType(int userType) {
        this.userType = userType;
    }

    @Override
    public void onBindView(@NonNull CuploadingPhotoActivity view) {
        super.onBindView(view);
        // getShowPhotoData runs first because it computes imgCount, and setupUploadRecycler needs
        // that value to size the remaining upload slots.
        if (getView() != null) {
            getShowPhotoData();
            setupUploadRecycler();
        }
    }

    /**
     * Each call builds a new PhotoAdapter for the list, and it adds the stored counts to imgCount
     * again, because loadShowImgs does not reset it.
     */
    public void getShowPhotoData() {
        showImgList = loadShowImgs();
        showPhotoList(showImgList);
    }

    // Uploads the last pending image; on success continues with the next one until Bimp.drr is empty.
    public void uploadPhoto(final String imgPath) {
        // With no network the method returns before it touches the name fields or Bimp.drr, so the
        // pending paths stay in place for another attempt.
        if (!NetWorkUtils.isNetworkAvailable()) {
            ToastUtils.showCustomMessage("网络异常，请检查网络");
            return;
        }
        // Clearing happens on every call in the chain, so only the field for the current photoType
        // carries a value when the final success reaches submitCarImgs.
        otherImgNames = "";
        mileageImgNames = "";
        chuxianImgNames = "";
        returnCarImgNames = "";
        takeCarImgNames = "";
        carImgNames = "";
        // imgPath is expected to be the last entry of Bimp.drr, because a success removes the last
        // entry whatever path was actually uploaded.
        UploadFileManager.uploadFile(imgPath, "", new UploadFileManager.UploadFileCallBack() {
            @Override
            public void uploadSucc(String fileKey, String tempMark) {
                // An empty fileKey leaves Bimp.drr untouched and starts no further upload, so the
                // chain stops here and the loading view stays up; fileKey is reassigned only
                // locally and never recorded.
                if (TextUtils.isEmpty(fileKey)) {
                    fileKey = "filename" + fileNameIndex;
                    fileNameIndex++;
                    ToastUtils.showCustomMessage("filename为空");
                } else {
                    // The key and its URL are recorded before the entry is removed, so
                    // uploadedNames and uploadedImgUrls grow in step with each success.
                    uploadedNames.append(fileKey + ",");
                    uploadedImgUrls.add("http://uploads.example/" + fileKey);
                    // Entries are consumed from the end of the list; a remaining size above zero
                    // starts the next upload from within this callback, so uploads run strictly
                    // one after another.
                    Bimp.drr.remove(Bimp.drr.size() - 1);
                    if (Bimp.drr.size() > 0) {
                        Log.d("uploader", "第" + Bimp.drr.size() + "张上传成功");
                        uploadPhoto(Bimp.drr.get(Bimp.drr.size() - 1));
                    } else {
                        // The loading view is dismissed only once every pending path has been
                        // uploaded.
                        if (getView() != null) {
                            getView().dissmissLoadingView();
                        }
                        Log.d("uploader", "全部上传完成");
                        // orderId comes from the customer order for userType 1 and from the owner
                        // order otherwise; if that cached order is null the method returns without
                        // submitting.
                        if (userType == 1) {
                            if (DataCache.getInstance().cOrderInfoModel == null) {
                                return;
                            }
                            orderId = DataCache.getInstance().cOrderInfoModel.getCarOrderVo().getCarOrderId();
                        } else {
                            if (DataCache.getInstance().bOrderDetailInfo == null) {
                                return;
                            }
                            // The owner-side id is turned into a String by concatenation with an
                            // empty string.
                            orderId = DataCache.getInstance().bOrderDetailInfo.getCarOrderVo().getCarOrderId() + "";
                        }
                        switch (photoType) {
                            case CuploadingPhotoActivity.TAKE_CAR_PHOTO:
                                // substring drops the trailing comma: keys a and b build "a,b,"
                                // and store "a,b". At least one key was appended before this
                                // point, so the length is at least 2.
                                takeCarImgNames = uploadedNames.toString().substring(0, uploadedNames.toString().length() - 1);
                                break;
                            case CuploadingPhotoActivity.RETURN_CAR_PHOTO:
                                returnCarImgNames = uploadedNames.toString().substring(0, uploadedNames.toString().length() - 1);
                                break;
                            case CuploadingPhotoActivity.CHUXIAN_PHOTO:
                                chuxianImgNames = uploadedNames.toString().substring(0, uploadedNames.toString().length() - 1);
                                break;
                            case CuploadingPhotoActivity.ODOMETER_PHOTO:
                                mileageImgNames = uploadedNames.toString().substring(0, uploadedNames.toString().length() - 1);
                                break;
                            case CuploadingPhotoActivity.OTHER_PHOTO:
                                otherImgNames = uploadedNames.toString().substring(0, uploadedNames.toString().length() - 1);
                                break;
                            case CuploadingPhotoActivity.PERSONCAR_PHOTO:
                                carImgNames = uploadedNames.toString().substring(0, uploadedNames.toString().length() - 1);
                                break;
                        }
                        // carId is sent as its decimal text.
                        submitCarImgs(userType, orderId, carId + "");
                        // The joined keys have already been copied into a name field, so emptying
                        // the builder here leaves the submitted values intact.
                        uploadedNames.delete(0, uploadedNames.length());
                    }
                    // The grid adapter was built over Bimp.drr, so this refresh shows the removed
                    // entry; setupUploadRecycler must have run before any upload succeeds.
                    gridPhotoAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void uploadFail(int errorCode, String errorMessage) {
                // The failed path stays at the end of Bimp.drr and no further upload starts, so
                // the logged size includes the image that failed.
                Log.d("uploader", "第" + Bimp.drr.size() + "张上传失败");
                if (getView() != null) {
                    getView().dissmissLoadingView();
                }

            }
        });

    }

    /**
     * Used only when an upload succeeds with an empty key, to build a local placeholder name.
     */
    int fileNameIndex = 0;

    /**
     * Sends the category name fields through the Net request for the given user type; the request
     * shows progress on the bound view while it runs.
     */
    private void submitCarImgs(int userType, String orderId, String bcarId) {
        switch (userType) {
            case 1:
                // The customer request carries five name fields; carImgNames is not part of it.
                Net.get().addCustomerCarImg(orderId, bcarId, takeCarImgNames, returnCarImgNames, chuxianImgNames, mileageImgNames, otherImgNames)
                        .showProgress(getView()).execute(new OnYDNetEventListener() {
                    @Override
                    public void netRequestSuccess(YDNetEvent request) {
                        ToastUtils.showCustomMessage("上传成功");
                        Log.d("uploader", "租客图片上传成功");
                        imgBeanList.clear();
                        ImgBean imgBean = new ImgBean();
                        // The pattern gives minute precision with no seconds, which matches the
                        // list item text that is shown after the time.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        imgBean.setCreateTime(sdf.format(new Date().getTime()).toString());
                        // The bean takes the current uploadedImgUrls list itself, which is why the
                        // field is replaced with a new list below.
                        imgBean.setImgList(uploadedImgUrls);
                        imgBeanList.add(imgBean);
                        Log.d("uploader", "imgBeanListSize=" + imgBeanList.size());
                        Log.d("uploader", "upImgList=" + uploadedImgUrls.size());
                        // get(0) cannot fail here, since a batch reaches submission only after at
                        // least one URL was added.
                        Log.d("uploader", "upImgList=" + uploadedImgUrls.get(0));
                        if (getView() != null) {
                            // Passes the one-bean list to the view so the new batch appears
                            // alongside the stored photos.
                            getView().addUploadMorePhotoData(imgBeanList);
                        }
                        // A fresh list keeps later uploads from being added to the list now held
                        // by the bean shown above.
                        uploadedImgUrls=new ArrayList<String>();
                    }

                    @Override
                    public boolean netRequestFail(YDNetEvent request) {
                        if (getView() != null) {
                            getView().dissmissLoadingView();
                        }
                        ToastUtils.showCustomMessage("上传租客图片失败");
                        Log.d("uploader", "租客上传图片失败");
                        // The URLs of the failed batch are dropped, so the next batch starts with
                        // an empty URL list.
                        uploadedImgUrls = new ArrayList<String>();
                        return true;
                    }
                });
                break;
            case 2:
                // The owner request carries six name fields, including carImgNames for the
                // PERSONCAR_PHOTO category.
                Net.get().addOwnerCarImg(orderId, bcarId, takeCarImgNames, returnCarImgNames, chuxianImgNames, mileageImgNames, otherImgNames, carImgNames).
                        showProgress(getView()).execute(new OnYDNetEventListener() {
                    @Override
                    public void netRequestSuccess(YDNetEvent request) {
                        ToastUtils.showCustomMessage("上传成功");
                        imgBeanList.clear();
                        ImgBean imgBean = new ImgBean();
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        imgBean.setCreateTime(sdf.format(new Date().getTime()));
                        imgBean.setImgList(uploadedImgUrls);
                        imgBeanList.add(imgBean);
                        Log.d("uploader", "车企上传成功");
                        // Sets a static flag on BOrderDetailActivity to mark its order detail for
                        // reloading after the owner's images were saved.
                        BOrderDetailActivity.needRefreshOrderDetail = true;

                    }

                    @Override
                    public boolean netRequestFail(YDNetEvent request) {
                        if (getView() != null) {
                            getView().dissmissLoadingView();
                        }
                        ToastUtils.showCustomMessage("上传图片失败");
                        Log.d("uploader", "车企上传失败");
                        return true;
                    }
                });
                break;

        }
    }


    /**
     * Creates a new PhotoAdapter on each call and hands it to the view with the list; getView must
     * be non-null here, as it is when called from onBindView.
     */
    private void showPhotoList(List<ImgBean> list) {
        photoAdapter = new PhotoAdapter(getView());
        getView().loadListview(photoAdapter, list);
    }

    /**
     * Returns null until onBindView has run getShowPhotoData.
     */
    public PhotoAdapter getUploadPhotoAdapter() {
        return photoAdapter;
    }


    private void setupUploadRecycler() {
        // Lays out the pending local photos three per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getView(), 3);
        RecycleViewDivider divider = new RecycleViewDivider(getView(), GridLayoutManager.VERTICAL, DensityUtil.px2dip(getView(), 30), R.color.transparent, 2);
        // The last argument is the number of photos still allowed: with maxImg 8 and 3 stored
        // photos, the grid accepts 5 more.
        gridPhotoAdapter = new GridPhotoAdapter(getView(), Bimp.drr, true, (maxImg - imgCount));
        gridPhotoAdapter.setMaxShadowSize(DensityUtil.px2dip(getView(), 40));
        getView().loadUploadPhotoRecyclerView(gridLayoutManager, divider, gridPhotoAdapter);
    }

    public GridPhotoAdapter getLocalPhotoAdapter() {
        return gridPhotoAdapter;
    }


    /**
     * Picks the stored beans for userType and photoType, counts their photos into imgCount, sets
     * title and list visibility, and gives each bean a list form of its names.
     */
    private List<ImgBean> loadShowImgs() {
        List<ImgBean> sourceList = new ArrayList<ImgBean>();
        List<ImgBean> list = new ArrayList<ImgBean>();
        if (userType == 1) {
            sourceList = getTenantImgList();
        }
        if (userType == 2) {
            sourceList = getOwnerImgList();
        }
        // Each bean's name string is split on commas: beans named "a,b" and "c" add 3 to imgCount.
        // An empty name string still splits into one element, so it counts as 1.
        for (ImgBean b : sourceList) {
            imgCount = imgCount + b.getImgName().split("\\,").length;
        }
        // The literal 8 here is fixed and does not follow maxImg; View.GONE hides the list once
        // the cap is reached.
        if (imgCount >= 8) {
            getView().initTitle(View.GONE);
            getView().setListViewVisibility(View.GONE);
        } else {
            getView().initTitle(View.VISIBLE);
            getView().setListViewVisibility(View.VISIBLE);
        }
        // The beans come straight from DataCache, so setImgList changes the cached objects
        // themselves; Arrays.asList returns a fixed-size list backed by the split array.
        for (ImgBean imgBean : sourceList) {
            String imgName = imgBean.getImgName();
            String[] imgs = imgName.split("\\,");
            List<String> subImgNameList = Arrays.asList(imgs);
            imgBean.setImgList(subImgNameList);
            list.add(imgBean);
        }
        return list;
    }


    /**
     * Returns a new list holding the owner order's stored beans for photoType; a missing order or
     * image-check object, or a null or empty category, gives an empty list.
     */
    private List<ImgBean> getOwnerImgList() {
        List<ImgBean> sourceList = new ArrayList<ImgBean>();
        if (DataCache.getInstance().bOrderDetailInfo == null) {
            return sourceList;
        }
        if (DataCache.getInstance().bOrderDetailInfo.getCarOrderVo().getOrderImgCheck() == null) {
            return sourceList;
        }
        // All six photo constants are handled here; any other photoType falls through the switch
        // and returns an empty list.
        switch (photoType) {
            case CuploadingPhotoActivity.TAKE_CAR_PHOTO:
                if (DataCache.getInstance().bOrderDetailInfo.getCarOrderVo().getOrderImgCheck().getOwnerTakeCarImg() == null)
                    break;
                // An empty category list is skipped the same way as a null one.
                if (!(DataCache.getInstance().bOrderDetailInfo.getCarOrderVo().getOrderImgCheck().getOwnerTakeCarImg().size() > 0))
                    break;
                for (ImgBean b : DataCache.getInstance().bOrderDetailInfo.getCarOrderVo().getOrderImgCheck().getOwnerTakeCarImg()) {
                    sourceList.add(b);
                }
                break;
            case CuploadingPhotoActivity.RETURN_CAR_PHOTO:
                if (DataCache.getInstance().bOrderDetailInfo.getCarOrderVo().getOrderImgCheck().getOwnerReturnCarImg() == null)
                    break;
                if (!(DataCache.getInstance().bOrderDetailInfo.getCarOrderVo().getOrderImgCheck().getOwnerReturnCarImg().size() > 0))
                    break;
                for (ImgBean b : DataCache.getInstance().bOrderDetailInfo.getCarOrderVo().getOrderImgCheck().getOwnerReturnCarImg()) {
                    sourceList.add(b);
                }
                ;
                break;
            case CuploadingPhotoActivity.CHUXIAN_PHOTO:
                if (DataCache.getInstance().bOrderDetailInfo.getCarOrderVo().getOrderImgCheck().getOwnerChuxianImg() == null)
                    break;
                if (!(DataCache.getInstance().bOrderDetailInfo.getCarOrderVo().getOrderImgCheck().getOwnerChuxianImg().size() > 0))
                    break;
                for (ImgBean b : DataCache.getInstance().bOrderDetailInfo.getCarOrderVo().getOrderImgCheck().getOwnerChuxianImg()) {
                    sourceList.add(b);
                }
                ;
                break;
            case CuploadingPhotoActivity.ODOMETER_PHOTO:
                if (DataCache.getInstance().bOrderDetailInfo.getCarOrderVo().getOrderImgCheck().getOwnerTravelMileageImg() == null)
                    break;
                if (!(DataCache.getInstance().bOrderDetailInfo.getCarOrderVo().getOrderImgCheck().getOwnerTravelMileageImg().size() > 0))
                    break;
                for (ImgBean b : DataCache.getInstance().bOrderDetailInfo.getCarOrderVo().getOrderImgCheck().getOwnerTravelMileageImg()) {
                    sourceList.add(b);
                }
                ;
                break;
            case CuploadingPhotoActivity.OTHER_PHOTO:
                if (DataCache.getInstance().bOrderDetailInfo.getCarOrderVo().getOrderImgCheck().getOwnerOther() == null)
                    break;
                if (!(DataCache.getInstance().bOrderDetailInfo.getCarOrderVo().getOrderImgCheck().getOwnerOther().size() > 0))
                    break;
                for (ImgBean b : DataCache.getInstance().bOrderDetailInfo.getCarOrderVo().getOrderImgCheck().getOwnerOther()) {
                    sourceList.add(b);
                }
                ;
                break;
            case CuploadingPhotoActivity.PERSONCAR_PHOTO:
                if (DataCache.getInstance().bOrderDetailInfo.getCarOrderVo().getOrderImgCheck().getOwnercarImg() == null)
                    break;
                if (!(DataCache.getInstance().bOrderDetailInfo.getCarOrderVo().getOrderImgCheck().getOwnercarImg().size() > 0))
                    break;
                for (ImgBean b : DataCache.getInstance().bOrderDetailInfo.getCarOrderVo().getOrderImgCheck().getOwnercarImg()) {
                    sourceList.add(b);
                }
                ;
                break;
        }
        return sourceList;
    }


    /**
     * Same as getOwnerImgList but for the customer order; it has no PERSONCAR_PHOTO case, so that
     * category always yields an empty list on this path.
     */
    private List<ImgBean> getTenantImgList() {
        List<ImgBean> sourceList = new ArrayList<ImgBean>();
        if (DataCache.getInstance().cOrderInfoModel == null) {
            return sourceList;
        }
        if (DataCache.getInstance().cOrderInfoModel.getCarOrderVo().getOrderImgCheck() == null) {
            return sourceList;
        }
        switch (photoType) {
            case CuploadingPhotoActivity.TAKE_CAR_PHOTO:
                if (DataCache.getInstance().cOrderInfoModel.getCarOrderVo().getOrderImgCheck().getTenantTakeCarImg() == null)
                    break;
                if (!(DataCache.getInstance().cOrderInfoModel.getCarOrderVo().getOrderImgCheck().getTenantTakeCarImg().size() > 0))
                    break;
                for (ImgBean b : DataCache.getInstance().cOrderInfoModel.getCarOrderVo().getOrderImgCheck().getTenantTakeCarImg()) {
                    sourceList.add(b);
                }
                ;
                break;
            case CuploadingPhotoActivity.RETURN_CAR_PHOTO:
                if (DataCache.getInstance().cOrderInfoModel.getCarOrderVo().getOrderImgCheck().getTenantReturnCarImg() == null)
                    break;
                if (!(DataCache.getInstance().cOrderInfoModel.getCarOrderVo().getOrderImgCheck().getTenantReturnCarImg().size() > 0))
                    break;
                for (ImgBean b : DataCache.getInstance().cOrderInfoModel.getCarOrderVo().getOrderImgCheck().getTenantReturnCarImg()) {
                    sourceList.add(b);
                }
                ;
                break;
            case CuploadingPhotoActivity.CHUXIAN_PHOTO:
                if (DataCache.getInstance().cOrderInfoModel.getCarOrderVo().getOrderImgCheck().getTenantChuxianImg() == null)
                    break;
                if (!(DataCache.getInstance().cOrderInfoModel.getCarOrderVo().getOrderImgCheck().getTenantChuxianImg().size() > 0))
                    break;
                for (ImgBean b : DataCache.getInstance().cOrderInfoModel.getCarOrderVo().getOrderImgCheck().getTenantChuxianImg()) {
                    sourceList.add(b);
                }
                ;
                break;
            case CuploadingPhotoActivity.ODOMETER_PHOTO:
                if (DataCache.getInstance().cOrderInfoModel.getCarOrderVo().getOrderImgCheck().getTenantTravelMileageImg() == null)
                    break;
                if (!(DataCache.getInstance().cOrderInfoModel.getCarOrderVo().getOrderImgCheck().getTenantTravelMileageImg().size() > 0))
                    break;
                for (ImgBean b : DataCache.getInstance().cOrderInfoModel.getCarOrderVo().getOrderImgCheck().getTenantTravelMileageImg()) {
                    sourceList.add(b);
                }
                ;
                break;
            case CuploadingPhotoActivity.OTHER_PHOTO:
                if (DataCache.getInstance().cOrderInfoModel.getCarOrderVo().getOrderImgCheck().getTenantOther() == null)
                    break;
                if (!(DataCache.getInstance().cOrderInfoModel.getCarOrderVo().getOrderImgCheck().getTenantOther().size() > 0))
                    break;
                for (ImgBean b : DataCache.getInstance().cOrderInfoModel.getCarOrderVo().getOrderImgCheck().getTenantOther()) {
                    sourceList.add(b);
                }
                ;
                break;
        }
        return sourceList;
    }


    /**
     * Builds two beans from fixed times and comma-joined image addresses and shows them through
     * showTestListView rather than PhotoAdapter.
     */
    private void loadTestData() {
        List<ImgBean> imgBeanList = new ArrayList<ImgBean>();
        ImgBean imgBean1 = new ImgBean();
        imgBean1.setCreateTime("2016-09-10 21:51:50");
        imgBean1.setImgName("http://img2.xkhouse.com/hfhouse/news/2014/10/20141013/3NTWW1413184407.jpg,http://pic28.nipic.com/20130420/9527735_223801715000_2.jpg");
        imgBeanList.add(imgBean1);
        ImgBean b2 = new ImgBean();
        b2.setCreateTime("2016-09-13 20:01:47");
        b2.setImgName("http://img.vx.com/uploadfile/data/2014/1119/20141119100208304.jpg,http://www.bz55.com/uploads/allimg/130805/1-130P5100948.jpg,http://pic1a.nipic.com/2009-02-04/20092423052727_2.jpg,http://pic1a.nipic.com/2009-02-04/20092423052727_2.jpg,http://img2.xkhouse.com/hfhouse/news/2014/10/20141013/3NTWW1413184407.jpg,http://pic28.nipic.com/20130420/9527735_223801715000_2.jpg");
        imgBeanList.add(b2);
        showTestListView(imgBeanList);
    }

    private void showTestListView(List<ImgBean> list) {
        // Inline list adapter that inflates R.layout.testphoto for each bean and sets up an inner
        // photo grid in every row.
        AdapterViewAdapter testPhotoAdapter = new AdapterViewAdapter(getView(), R.layout.testphoto) {
            @Override
            protected void setItemChildListener(ViewHolderHelper helper) {
            }

            @Override
            protected void fillData(ViewHolderHelper helper, int position, Object item) {
                fillItemView(helper, position, (ImgBean) item);
            }

            protected void fillItemView(ViewHolderHelper helper, int position, final ImgBean item) {
                // The creation time is shown with a fixed suffix appended.
                helper.setText(R.id.tv_creatTime, item.getCreateTime() + "分上传");
                List<String> imgList = new ArrayList<String>();
                // Names are read from the bean at the holder's position in getDatas, not from the
                // item argument, and split on commas into a new list.
                String[] imgs = ((ImgBean) getDatas().get(helper.getPosition())).getImgName().split("\\,");
                for (String s : imgs) {
                    imgList.add(s);
                }
                GridLayoutManager gridLayoutManager = new GridLayoutManager(CuploadingPhotoVM.this.getView(), 3);
                // This constructor takes no slot-count argument, unlike the one used for the
                // upload grid.
                final GridPhotoAdapter photoGridAdapter = new GridPhotoAdapter(CuploadingPhotoVM.this.getView(), imgList, false);
                gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
                ((NoScrollRecyclerView) helper.getView(R.id.rv_showPhoto)).setLayoutManager(gridLayoutManager);
                ((NoScrollRecyclerView) helper.getView(R.id.rv_showPhoto)).setLayoutManager(gridLayoutManager);
                ((NoScrollRecyclerView) helper.getView(R.id.rv_showPhoto)).setAdapter(photoGridAdapter);
                // Tapping a photo opens ShowBigPhotoActivity on the whole list of this row,
                // starting at the tapped position.
                photoGridAdapter.setOnIemClickListener(new GridPhotoAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        Bundle bundle = new Bundle();
                        // The cast assumes the list returned by getData is Serializable; a list
                        // that is not would throw a ClassCastException here.
                        bundle.putSerializable("PHOTO_LIST", (Serializable) photoGridAdapter.getData());
                        bundle.putInt("position", position);
                        bundle.putBoolean("ZOOM", true);
                        CuploadingPhotoVM.this.getView().readyGo(ShowBigPhotoActivity.class, bundle);
                    }
                });
            }
        };

        // Hands the inline adapter and the beans to the view's test list.
        getView().testLoadListview(testPhotoAdapter, list);
    }

}
