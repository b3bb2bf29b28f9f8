package com.obtavex.user.zhuanche.viewmodel;

import android.support.annotation.NonNull;

import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.Tools;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.ddt.bean.CouponBean;
import com.obtavex.user.zhuanche.bean.SpecialCarInfoDetail;
import com.obtavex.user.zhuanche.fragment.SpecialCarReservationFinishFragment;
import com.obtavex.yundilibrary.utils.Log;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;

/**
 * Prepares the finished-order screen from the cached order detail. For category 9 orders it sets
 * cost from the actual amount and asks the server how many coupons are valid for that amount.
 * realCost starts equal to cost and can be changed on its own through setRealCost; couponId holds
 * the chosen coupon id. The coupon count, or an error view, is passed back to the bound fragment.
 */
public class SpecialCarReservationFinishVM extends AbstractViewModel<SpecialCarReservationFinishFragment> {
    public SpecialCarInfoDetail specialCarInfoDetail;
    /**
     * realCost stays 0 until setCost or setRealCost is called.
     */
    private float cost = 0.00f, realCost;
    private String couponId = "";
    public float getCost() {
        return cost;
    }

    /**
     * Resets realCost to the new cost, so setRealCost must be called after setCost for its value
     * to stick.
     */
    public void setCost(float cost) {
        this.cost = cost;
        this.realCost=cost;
    }

    public void setRealCost(float realCost){
        this.realCost = realCost;
    }

    public float getRealCost(){
        return realCost;
    }
    public void setCouponid(String couponid){
        this.couponId = couponid;
    }
    public String getCouponid(){
        return couponId;
    }
    @Override
    public void onBindView(@NonNull SpecialCarReservationFinishFragment view) {
        super.onBindView(view);
        specialCarInfoDetail = DataCache.specialCarInfoDetail;
        loadOrderDetail();
    }

    /**
     * 加载缓存的订单详情
     */
    private void loadOrderDetail() {
        // A null detail or order means nothing is loaded and the view is not called.
        if(specialCarInfoDetail != null && specialCarInfoDetail.getOrder()!=null){
            switch (specialCarInfoDetail.getOrder().getCategory()){
                // Only category 9 sets the cost and queries coupons; other categories only load
                // the detail into the view.
                case 9:
                    setCost(specialCarInfoDetail.getOrder().getActualMoney());
                    // Runs after setCost because the coupon query sends the cost.
                    getCouponList();
                    break;
            }
            getView().loadData(specialCarInfoDetail);
        }

    }
    public void getCouponList() {
        final long startTime = System.currentTimeMillis();
        // The amount is converted to cents, so 12.5 becomes 1250.0, and then formatted by
        // Tools.RemoveDcimalPoint before it is sent.
        float f = cost * 100;
        Net.getNew().getApi().allCoupon(DataCache.getInstance().getUser().getUserId(),
                "1", "1", "", Tools.RemoveDcimalPoint(f), "",
                "",specialCarInfoDetail.getOrder().getBoardingTime())
                .showProgress(getView())
                .execute(new OnYDNetEventListener() {
                    @Override
                    public void netRequestSuccess(YDNetEvent event) {
                        // Logs how many milliseconds the coupon request took.
                        Log.e("tfg", (System.currentTimeMillis() - startTime) + "");
                        if (getView() != null){
                            try {
                                // A failed cast or a null result is swallowed by the catch, and
                                // the coupon count is left unchanged.
                                CouponBean couponBean = (CouponBean) event.getNetResult();
                                if (getView() != null&&couponBean.getValidCoupons()!=null){
                                    getView().setCouponCount(couponBean.getValidCoupons().size());
                                }
                            }catch (Exception e){}
                        }
                    }

                    @Override
                    public boolean netRequestFail(YDNetEvent event) {
                        if (getView() != null){
                            // A failed coupon request switches the whole screen to its error view.
                            getView().showErrorView();
                        }
                        return false;
                    }
                });
    }
}
