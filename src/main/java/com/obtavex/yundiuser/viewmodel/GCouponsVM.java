/*
 * Loads the user's coupons on bind and shows only those whose couponState is 0. Replies go to an
 * anonymous listener created for each call, so no request handle is needed to match them. The full
 * reply is stored in coupons, and the filtered list goes to the view.
 */
package com.obtavex.yundiuser.viewmodel;

import android.support.annotation.NonNull;

import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundiuser.bean.CouponUsers;
import com.obtavex.user.base.request.Net;
import com.obtavex.yundiuser.view.activity.GCouponsActivity;

import java.util.ArrayList;
import java.util.List;

public class GCouponsVM extends AbstractViewModel<GCouponsActivity> {
    private List<CouponUsers> coupons = new ArrayList<>();

    public GCouponsVM(){
    }

    @Override
    public void onBindView(@NonNull GCouponsActivity view) {
        super.onBindView(view);
        getCouponUser();
    }

    /**
     * 用户优惠券列表
     */
    public void getCouponUser() {
        Net.get().getCouponUser().showProgress(getView()).execute(new OnYDNetEventListener() {
            @Override
            public void netRequestSuccess(YDNetEvent event) {
                // The stored list is replaced by the full reply, including coupons that are not
                // shown.
                coupons = (List<CouponUsers>) event.getNetResult();
                if (getView() != null) {
                    List<CouponUsers> couponUnused=new ArrayList<>();
                    // Filtering keeps server order; for example, states 0, 1, 0 give a two-item
                    // list of the first and third coupons.
                    for(CouponUsers couponUsers:coupons){
                        if(couponUsers.couponState==0){
                            couponUnused.add(couponUsers);
                        }
                    }
                    if(getView()!=null){
                        getView().loadCoupon(couponUnused);
                        getView().endRefresh();
                    }
                }
            }

            @Override
            public boolean netRequestFail(YDNetEvent event) {
                // On failure only the refresh indicator stops, and the coupons already shown stay
                // on screen.
                if(getView()!=null){
                    getView().endRefresh();
                }
                return false;
            }
        });
    }


}
