/*
 * On binding to the screen, fetches the user's coupons with a progress indicator tied to that
 * screen, then hands the screen one CouponBean per element of the returned list; what each element
 * contains is never read.
 */
package com.obtavex.yundiuser.viewmodel;

import android.support.annotation.NonNull;

import com.obtavex.user.base.request.Net;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundiuser.bean.zhuanche.CouponBean;
import com.obtavex.yundiuser.view.activity.GCouponManageActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券管理: the user's coupons, from the endpoint the coupon list (GCouponsVM) uses. The row bean
 * holds no fields, so each coupon gives one row.
 */
public class GCouponManageVM extends AbstractViewModel<GCouponManageActivity> {

    @Override
    public void onBindView(@NonNull GCouponManageActivity view) {
        super.onBindView(view);
        Net.get().getCouponUser().showProgress(getView()).execute(new OnYDNetEventListener() {
            @Override
            public void netRequestSuccess(YDNetEvent event) {
                List<CouponBean> coupons = new ArrayList<>();
                // The net result must be a List, and each element, whatever it holds, yields one
                // empty bean, so a list of three coupons gives three rows.
                for (Object ignored : (List<?>) event.getNetResult()) {
                    coupons.add(new CouponBean());
                }
                // The screen may have been unbound while the request ran.
                if (getView() != null) {
                    getView().setData(coupons);
                }
            }

            @Override
            public boolean netRequestFail(YDNetEvent event) {
                return false;
            }
        });
    }
}
