/*
 * Shows and submits the four car photos: front, back, left and right. It runs in two modes chosen
 * by the "yundi1" intent flag. In normal mode it loads the cached car's image state and allows a
 * partial update. In checking mode it uses the id from the intent and demands all four photos. The
 * activity's carPhotoBeens list supplies the photo names in that fixed order, and responses are
 * routed by request identity.
 */
package com.obtavex.yundiuser.viewmodel;

import android.support.annotation.NonNull;

import com.obtavex.yundilibrary.utils.ToastUtils;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.NetRequest;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundiuser.bean.CheckImageStateBean;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.Tools;
import com.obtavex.yundiuser.view.activity.BCarDetailActivity;
import com.obtavex.yundiuser.view.activity.BCarPhotoActivity;
import com.obtavex.yundiuser.view.fragment.OwnerFragment;

/**
 * 车辆照片Vm
 */
public class BCarPhotoVM extends AbstractViewModel<BCarPhotoActivity> implements OnYDNetEventListener {


    /**
     * In checking mode this is the "yundi" intent extra. Otherwise it is overwritten with the
     * cached car's id before loading.
     */
    public long carOrCheckCarId;
    /**
     * These two indices are not read or written anywhere in this class.
     */
    private int photoIndexA;
    private int photoIndexB;

    //图片请求
    private NetRequest loadPhotoRequest;
    private NetRequest updatePhotoRequest;
    private NetRequest checkingUpdateRequest;

    public boolean isCheckedCar = false;  //是否是审核车辆


    /**
     * Set only by the load response, which is sent only in normal mode.
     */
    private CheckImageStateBean checkImageState;

    @Override
    public void onBindView(@NonNull BCarPhotoActivity view) {
        super.onBindView(view);
        carOrCheckCarId = getView().getIntent().getLongExtra("yundi", 0L);
        isCheckedCar = getView().getIntent().getBooleanExtra("yundi1", false);
        if (!isCheckedCar) {
            carOrCheckCarId = DataCache.tagetCarBean.getCarId();
            loadCarImages();    //加载图片
        } else {
            // No load request is sent in this branch, so initData receives the field as it stands
            // at bind time.
            getView().initData(checkImageState);
        }
    }

    private void loadCarImages() {
        loadPhotoRequest = Net.get().getCarImageCategory(carOrCheckCarId)
                .showProgress(getView())
                .execute(this);
    }

    /**
     * 更新图片
     */
    public void updatePhotos() {
        // Assumes carPhotoBeens holds at least four entries in the order front, back, left, right.
        String fullFace = getView().carPhotoBeens.get(0).getPhtoName();        //正前方
        String fullBack = getView().carPhotoBeens.get(1).getPhtoName();        //正后方
        String leftSide = getView().carPhotoBeens.get(2).getPhtoName();        //左侧
        String rightSide = getView().carPhotoBeens.get(3).getPhtoName();       //右侧

        //carImgCategory不为0的图片不提交
        fullFace = getView().carPhotoBeens.get(0).getCarImgCategory() == 0 ? fullFace : "";
        fullBack = getView().carPhotoBeens.get(1).getCarImgCategory() == 0 ? fullBack : "";
        leftSide = getView().carPhotoBeens.get(2).getCarImgCategory() == 0 ? leftSide : "";
        rightSide = getView().carPhotoBeens.get(3).getCarImgCategory() == 0 ? rightSide : "";


        // Checking mode rejects the submit if any of the four names is empty. Normal mode rejects
        // it only if all four are empty. For example, with only the left photo at category 0,
        // normal mode sends the left name and three empty strings, while checking mode shows a
        // prompt.
        if (isCheckedCar) {
            if (Tools.isNullString(fullFace) || Tools.isNullString(fullBack) || Tools.isNullString(leftSide) || Tools.isNullString(rightSide)) {
                ToastUtils.showCustomMessage("照片未选择或未更改");
            } else {
                checkingUpdateRequest =
                        Net.get()
                                .updateCarImageChecking(carOrCheckCarId, fullFace, fullBack, leftSide, rightSide)
                                .showProgress(getView())      //网络请求
                                .execute(this);
            }
        } else {
            if (Tools.isNullString(fullFace) && Tools.isNullString(fullBack) && Tools.isNullString(leftSide) && Tools.isNullString(rightSide)) {
                ToastUtils.showCustomMessage("没有要修改的照片");
            } else {
                //走网络 updateCarImage
                updatePhotoRequest =
                        Net.get()
                                .updateCarImage(carOrCheckCarId, fullFace, fullBack, leftSide, rightSide)
                                .showProgress(getView())      //网络请求
                                .execute(this);
            }

        }
    }

    @Override
    public void netRequestSuccess(YDNetEvent event) {
        ToastUtils.showCustomMessage(event.repMsg);
        // A checking upload flags the owner's car list for refresh, while a normal update flags
        // the car detail screen.
        if (event.whatEqual(checkingUpdateRequest)) {
            getView().finish();
            OwnerFragment.needRefreshOwnCar = true;
        } else if (event.whatEqual(updatePhotoRequest)) {
            getView().finish();
            BCarDetailActivity.needRefreshCarDetail = true;
        } else if (event.whatEqual(loadPhotoRequest)) {
            //展示或隐藏数据提示
            getView().showDataView();
            checkImageState = (CheckImageStateBean) event.getNetResult();
            getView().initData(checkImageState);

        }
    }


    @Override
    public boolean netRequestFail(YDNetEvent event) {
        // Only a failed load switches to the error view; failed uploads leave the screen as it is.
        if (event.whatEqual(loadPhotoRequest)) {
            getView().showErrorView();
        }
        return false;
    }
}
