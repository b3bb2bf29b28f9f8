/*
 * Drives the owner verification form: it loads the user's cars, checks and submits the entered
 * data, then registers the push tag before moving to the upload screen. Car type choices live in
 * static DataCache temp fields that onResume shows, checkContent requires and onDestroy clears.
 * Submission is a chain: request success stores carCheckId and posts to aliasHandler, the handler
 * calls JPush, and aliasCallback on code 0 opens BOwnerAuthUploadResActivity with that id.
 */
package com.obtavex.yundiuser.viewmodel;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.obtavex.yundilibrary.utils.ActivityManager;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundilibrary.ydpush.PushUtil;
import com.obtavex.user.base.C;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.BCarAuthBean;
import com.obtavex.yundiuser.bean.BCarBean;
import com.obtavex.user.base.bean.CLocationModel;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.ResUtil;
import com.obtavex.user.base.utils.Tools;
import com.obtavex.yundiuser.view.activity.BOwnerAuthInfoInputActivity;
import com.obtavex.yundiuser.view.activity.BOwnerAuthUploadResActivity;
import com.obtavex.user.pcenter.fragment.MineFragment;
import com.obtavex.yundiuser.view.fragment.OwnerFragment;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 输入车主认证信息ViewModel
 */

public class BOwnerAuthInfoInputVM extends AbstractViewModel<BOwnerAuthInfoInputActivity> {

    /**
     * The first car in the user's list with a carId above 0; it stays null when none qualifies,
     * and initData receives it either way.
     */
    public BCarBean firstCarBean;
    /**
     * Filled from the verification response and passed on as the "yundi" extra, which
     * BOwnerAuthUploadResVM reads back; it stays 0 if the response carried no bean.
     */
    private long carCheckId;

    @Override
    public void onBindView(@NonNull BOwnerAuthInfoInputActivity view) {
        super.onBindView(view);

        getDatas();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The temp car selections are static, so without clearing them a later opening of this
        // form would start with this visit's choices.
        DataCache.tempCarPlat = null;
        DataCache.tempCarSer = null;
        DataCache.tempCarModel = null;
        if (aliasHandler != null) {
            aliasHandler.removeCallbacksAndMessages(null);
            aliasHandler = null;
        }
    }

    public void getDatas() {
        Net.get().getUserCar().showProgress(getView()).execute(new OnYDNetEventListener() {
            @Override
            public void netRequestSuccess(YDNetEvent event) {
                if (getView() != null) {
                    getView().showDataView();
                    List<BCarBean> mDate = (List<BCarBean>) event.getNetResult();
                    if (mDate != null && mDate.size() > 0) {
                        for (BCarBean bean : mDate) {
                            if (bean.getCarId() > 0) {
                                firstCarBean = bean;
                                break;
                            }
                        }
                    }
                    getView().initData(firstCarBean);
                }
            }

            @Override
            public boolean netRequestFail(YDNetEvent event) {
                if (getView() != null)
                    getView().showErrorView();
                return false;
            }
        });
    }

    /**
     * Shows the car type label only when brand, series and model are all chosen, joining brand
     * name, series name and the model's market value with single spaces; if any part is missing,
     * the noSelect text is shown.
     */
    public void onResume() {
        if (DataCache.tempCarPlat != null && DataCache.tempCarSer != null && DataCache.tempCarModel != null) {
            String text = DataCache.tempCarPlat.getBrandName() + " " + DataCache.tempCarSer.getName() + " " + DataCache.tempCarModel.getMarket();
            getView().setCarTypeRightText(text);
        } else {
            getView().setCarTypeRightText(ResUtil.getString(R.string.noSelect));
        }
    }

    /**
     * Returns true only when name, all three car selections and phone are present and the
     * owner-type rule holds: a personal owner needs a location, a company owner needs companyBean
     * plus either a location or netAddrBean, and with neither radio checked the form is invalid.
     */
    public boolean checkContent(String nameEt, String phoneEt, CLocationModel bLocationModel) {
        if (Tools.isNullString(nameEt)) {
            return false;
        } else if (DataCache.tempCarPlat == null || DataCache.tempCarSer == null || DataCache.tempCarModel == null) {//车型信息
            return false;
        } else if (Tools.isNullString(phoneEt)) {
            return false;
        } else if (getView().personRb.isChecked()) {//个人类型
            if (bLocationModel == null) {//地址
                return false;
            }
        } else if (getView().companyRb.isChecked()) {
            if (getView().companyBean == null) {//所属公司
                return false;
            } else {
                if (bLocationModel == null) {//地址
                    if (getView().netAddrBean == null) {//地址
                        return false;
                    }
                }
            }
        } else {
            return false;
        }
        return true;
    }


    public void sumbitData(int ownerType, String cardScanner, String strongInsurance, String drivingLicense, String drivingLicenseinfo, String nameEt, String phoneEt) {
        String brandId = "" + DataCache.carPlat.getBrandId();
        String brandName = DataCache.carPlat.getBrandName();
        String genreId = "" + DataCache.carSer.getGenreId();
        String genreName = DataCache.carSer.getName();
        String modelId = "" + DataCache.carModel.getModelId();
        String modelName = DataCache.carModel.getRemarke();
        String carPaiId = "" + DataCache.carSer.getParamId();
        String carPaiName = DataCache.carSer.getParamName();
        int companyId = 0;
        int carOwnerId = 0;
        // Only owner type 2 sends a company id, and a store id only when netAddrBean is set; every
        // other type sends 0 for both.
        if (ownerType == 2) {
            companyId = getView().companyBean.getReturnCompanyId();
            if (getView().netAddrBean != null) {
                carOwnerId = getView().netAddrBean.getCarStoreId();
            }
        }
        String mProduct = DataCache.carSer.getProducer();
        String market = DataCache.carModel.getMarket();
        String seats = DataCache.carModel.getSeats();
        String displacement = DataCache.carModel.getDisplacement();
        String transmission = DataCache.carModel.getGearbox();
        // A producer equal to the literal 国产 sends 0, and any other value, null included, sends 1,
        // since equals is called on the literal.
        Net.get().carOwnerAuthenticate(nameEt, phoneEt, brandId, brandName, genreId,
                genreName, modelId, modelName, carPaiId, carPaiName, ownerType,
                companyId, carOwnerId, cardScanner, strongInsurance, drivingLicense, drivingLicenseinfo, "国产".equals(mProduct) ? 0 : 1, market, seats, displacement, transmission).execute(new OnYDNetEventListener() {
            @Override
            public void netRequestSuccess(YDNetEvent event) {
                OwnerFragment.needRefreshOwnCar = true;
                MineFragment.needRefreshState = true;
                BCarAuthBean carAuthBean = (BCarAuthBean) event.getNetResult();
                if (carAuthBean != null) {
                    carCheckId = carAuthBean.getCarCheckId();
                }
                //设置别名
	            // The handler is set to null in onDestroy, so a response that arrives after
	            // destroy is ignored.
	            if (aliasHandler != null) {
	                // obtainMessage carries the tag set as msg.obj; even with a zero delay, the
	                // JPush call runs in a later handler turn, not inside this network callback.
	                Message mes = aliasHandler.obtainMessage(setAliasWhat, buildPushTags());
	                aliasHandler.sendMessageDelayed(mes, 0);
	            }
            }

            @Override
            public boolean netRequestFail(YDNetEvent event) {
                if (getView() != null)
                    getView().dissmissLoadingView();
                return false;
            }
        });
        // The loading view is shown after the request is queued; it is hidden by netRequestFail or
        // by aliasCallback, not by the request's success.
        if (getView() != null)
            getView().showLoadingView("正在提交...");
    }

    /**
     * Returns a one-element ordered set holding the owner tag for the current push environment;
     * the handler sends it as the tags with a null alias.
     */
    private Set<String> buildPushTags() {
        Set<String> set = new LinkedHashSet<String>();
	    String ownerTag = PushUtil.getChezuTag(C.PushEnvironment.getEnvironment());//车主标识
        set.add(ownerTag);
        return set;
    }


    /**
     * 设置别名处理
     */
    private static final int setAliasWhat = 1002;
    /**
     * 处理别名设置结果回调
     */
    private final TagAliasCallback aliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            // Only code 0 moves on. On 6002 the tags are sent again; any other code hides the
            // loading view.
            switch (code) {
                // On success, carCheckId goes to the upload screen as the "yundi" extra and the
                // app manager's finishActivity is called, but only while the view is attached.
                case 0:
                    if (getView() != null) {
	                    getView().dissmissLoadingView();
	                    Bundle bundle = new Bundle();
	                    bundle.putLong("yundi",carCheckId);
	                    getView().readyGo(BOwnerAuthUploadResActivity.class,bundle);
	                    ActivityManager.getAppManager().finishActivity();
                    }
                    break;
                // The retry goes through the handler, so it stops once onDestroy has nulled it,
                // and the loading view stays up while it waits.
                case 6002://tag设置超时的错误码
                    if (aliasHandler != null) {
                        aliasHandler.sendMessage(aliasHandler.obtainMessage(setAliasWhat, tags));
                    }
                    break;
                default:
                    String logs = "Failed with errorCode = " + code;
                    if (getView() != null) {
                        getView().dissmissLoadingView();
                    }
                    break;
            }
        }
    };

    /**
     * 设置别名Handler
     */
    private Handler aliasHandler = new Handler() {
        // The handler is created with the looper of the thread that builds the view-model, so
        // JPush is called there; msg.obj must be the tag set from buildPushTags or the one passed
        // back by the callback.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case setAliasWhat:
                    JPushInterface.setAliasAndTags(getView().getBaseContext(), null, (Set<String>) msg.obj, aliasCallback);
                    break;
                default:
                    break;
            }
        }
    };

}
