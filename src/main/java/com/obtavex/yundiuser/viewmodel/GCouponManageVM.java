package com.obtavex.yundiuser.viewmodel;

import android.support.annotation.NonNull;

import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundiuser.bean.zhuanche.CouponBean;
import com.obtavex.yundiuser.view.activity.GCouponManageActivity;

import java.util.ArrayList;

/**
 * 优惠券管理. No endpoint serves this list, so the screen is filled with an empty list and shows
 * its empty view.
 */
public class GCouponManageVM extends AbstractViewModel<GCouponManageActivity> {

    @Override
    public void onBindView(@NonNull GCouponManageActivity view) {
        super.onBindView(view);
        getView().setData(new ArrayList<CouponBean>());
    }
}
