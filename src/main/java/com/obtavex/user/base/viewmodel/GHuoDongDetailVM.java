/*
 * Keeps the share data for an activity detail screen and claims a coupon for it. The screen stores
 * a HuodongShareBean, and getAllShareBean turns it on demand into one ShareBean that fills every
 * slot of an AllShareBean. getData sends the grant request with the cached user's name, id and
 * phone. On success it flags GHuodongCenterActivity for refresh, shows a toast and moves on to
 * CouponListActivity. incrMarketHits sends a hit report and ignores both outcomes.
 */
package com.obtavex.user.base.viewmodel;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.obtavex.user.base.activity.GHuoDongDetailActivity;
import com.obtavex.user.base.bean.AllShareBean;
import com.obtavex.user.base.bean.HuodongShareBean;
import com.obtavex.user.base.bean.ShareBean;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.ToastUtil;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.ddt.activity.CouponListActivity;
import com.obtavex.user.pcenter.activity.GHuodongCenterActivity;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;

/**
 *  活动规则
 *
 */
public class GHuoDongDetailVM extends AbstractViewModel<GHuoDongDetailActivity> {

    /**
     * Null until setHuodongShareBean is called, and getAllShareBean returns null for as long as it
     * stays null.
     */
    private HuodongShareBean huodongShareBean;

    public HuodongShareBean getHuodongShareBean() {
        return huodongShareBean;
    }

    public void setHuodongShareBean(HuodongShareBean huodongShareBean) {
        this.huodongShareBean = huodongShareBean;
    }

    /**
     * Builds a new AllShareBean on every call from the current bean: link becomes the page url,
     * desc the content and imgUrl the app icon url.
     */
    public AllShareBean getAllShareBean() {
        AllShareBean allShareBean = null;
        if(huodongShareBean!=null){
            ShareBean shareBean = new ShareBean();
            shareBean.setTitle(huodongShareBean.getTitle());
            shareBean.setPageUrl(huodongShareBean.getLink());
            shareBean.setContent(huodongShareBean.getDesc());
            shareBean.setIconUrlApp(huodongShareBean.getImgUrl());
            allShareBean = new AllShareBean();
            // All five slots (pyq, qqhy, qqkj, wb, wx) hold the same ShareBean instance, so a
            // change made through one slot shows in all of them.
            allShareBean.setPyq(shareBean);
            allShareBean.setQqhy(shareBean);
            allShareBean.setQqkj(shareBean);
            allShareBean.setWb(shareBean);
            allShareBean.setWx(shareBean);
        }
        return allShareBean;
    }

    @Override
    public void onBindView(@NonNull final GHuoDongDetailActivity view) {
        super.onBindView(view);
    }

    /**
     * Calls DataCache.getInstance().getUser() three times and needs a user there; a null user
     * throws before any request is sent.
     */
    public void getData(String couponActId) {
        String token = "";
        String userName = DataCache.getInstance().getUser().getUserName();
        String userId = DataCache.getInstance().getUser().getUserId();
        String telephone = DataCache.getInstance().getUser().getTelephone();
        Net.getNew().getApi().grantCoupon(token,userName,userId,couponActId,telephone).showProgress(getView()).execute(new OnYDNetEventListener() {
            @Override
            public void netRequestSuccess(YDNetEvent netEvent) {
                // The view can be gone by the time the response arrives, and then no flag, toast
                // or navigation happens.
                if (getView() != null) {
                    // Sets the static flag before this screen is closed, because a static field
                    // outlives the screen.
                    GHuodongCenterActivity.needRefreshOwnCar = true;
                    ToastUtil.showShortToast(getView(), "领取成功");
                    // Only coupon_type has a value and can_select is false; every other key goes
                    // in as an empty string.
                    Bundle bundle = new Bundle();
                    bundle.putString("coupon_type", "3");
                    bundle.putString("service_type", "");
                    bundle.putString("line_id", "");
                    bundle.putString("cost_amount", "");
                    bundle.putString("city_id", "");
                    bundle.putString("days_limit", "");
                    bundle.putString("car_start_time", "");
                    bundle.putBoolean("can_select", false);
                    bundle.putString("select_id", "");
                    // Opens CouponListActivity with the bundle through the view's readyGoThenKill.
                    getView().readyGoThenKill(CouponListActivity.class , bundle);
                }
            }

            @Override
            public boolean netRequestFail(YDNetEvent netEvent) {
                if (getView() != null) {
                }
                return false;
            }
        });
    }

    /**
     * Reports a hit for marketId; both results are ignored, so the call has no visible
     * effect beyond the progress indicator.
     */
    public void incrMarketHits(String marketId) {

        Net.getNew().getApi().incrMarketHits(marketId).showProgress(getView()).execute(new OnYDNetEventListener() {
            @Override
            public void netRequestSuccess(YDNetEvent netEvent) {

            }

            @Override
            public boolean netRequestFail(YDNetEvent netEvent) {
                return false;
            }
        });
    }
}
