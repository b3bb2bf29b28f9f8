/*
 * Runs the same logic as SpeicialCarOrderStateOtherVM but serves
 * SpeicialCarOrderStateOtherFragment1, the fragment chosen for most categories. It takes the order
 * from the shared DataCache at bind, so the detail view model must cache the order before loading
 * this fragment. For category 9 it records the actual money as the cost and either fetches the
 * count of valid coupons when no discount is applied, or marks a coupon as used. The fragment is
 * rendered after that for any category. Boarding confirmation and cancellation go out as socket
 * messages with the order id.
 */
package com.obtavex.user.zhuanche.viewmodel;

import android.support.annotation.NonNull;

import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.Tools;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.ddt.bean.CouponBean;
import com.obtavex.user.zhuanche.bean.SpecialCarInfoDetail;
import com.obtavex.user.zhuanche.fragment.SpeicialCarOrderStateOtherFragment1;
import com.obtavex.yundilibrary.utils.Log;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;

public class SpeicialCarOrderStateOtherVM1 extends AbstractViewModel<SpeicialCarOrderStateOtherFragment1> {

    public SpecialCarInfoDetail specialCarInfoDetail;

    /**
     * Amount due before any coupon; left at 0 unless the category is 9.
     */
    private float cost = 0;
    /**
     * Amount after a coupon, kept apart from cost; setCost overwrites it with the new cost.
     */
    private float realCost;

    /**
     * Chosen coupon id; an empty string means none.
     */
    private String couponid = "";

    public float getCost() {
        return cost;
    }

    /**
     * Resets the real cost as well, so any discount must be applied with setRealCost afterwards.
     */
    public void setCost(float cost) {
        this.cost = cost;
        realCost = cost;

    }

    public void setRealCost(float realCost) {
        this.realCost = realCost;
    }

    public float getRealCost() {
        return realCost;
    }

    public void setCouponid(String couponid) {
        this.couponid = couponid;
    }

    public String getCouponid() {
        return couponid;
    }

    @Override
    public void onBindView(@NonNull SpeicialCarOrderStateOtherFragment1 view) {
        super.onBindView(view);
        // Depends on the cached detail that SpeicialCarOrderDetailVM writes before loading this
        // fragment.
        specialCarInfoDetail = DataCache.getInstance().specialCarInfoDetail;
        refreshCostState();
    }

    private void refreshCostState() {
        if (specialCarInfoDetail != null) {

            if (specialCarInfoDetail.getOrder() != null) {
                // Category 9 is the only case that sets the cost and looks at coupons.
                switch (specialCarInfoDetail.getOrder().getCategory()) {
                    case 9:
                        setCost(specialCarInfoDetail.getOrder().getActualMoney());
                        // With discount type 0 no discount is on the order, so the rider's coupons
                        // are counted.
                        if (specialCarInfoDetail.getOrder().getDiscountType() == 0) {

                            getView().haveUseCoupon = false;

                            getCouponList();

                        } else {
                            getView().haveUseCoupon = true;
                        }
                        break;
                    default:
                        break;
                }
                // Renders once an order exists; when the detail or order is null the fragment gets
                // no data.
                getView().initData(specialCarInfoDetail);
            }


        }
    }

    public void confirmTakeCar() {
        String scoId = specialCarInfoDetail.getOrder().getScoId() + "";
        String orderNo = specialCarInfoDetail.getOrder().getOrderNo();
        // Sends the order id as a string over the socket; nothing handles a reply here.
        Net.getSocket().suerInCar(scoId);

    }

    /**
     * Set this before cancelOrder; it goes out unchanged, null included.
     */
    public String reason;

    public void cancelOrder() {
        String scoId = specialCarInfoDetail.getOrder().getScoId() + "";
        String orderNo = specialCarInfoDetail.getOrder().getOrderNo();
        Net.getSocket().cancelOrder(scoId, reason);

    }

    public void getCouponList() {

        final long startTime = System.currentTimeMillis();

        // Scales the cost to cents, so 18.0 becomes 1800.0 before Tools.RemoveDcimalPoint formats
        // it.
        float cost = getCost() * 100;

        // Asks for the user's coupons that match this amount and the boarding time.
        Net.getNew().getApi().allCoupon(DataCache.getInstance().getUser().getUserId(),"1","1","", Tools.RemoveDcimalPoint(cost),"",""
                ,specialCarInfoDetail.getOrder().getBoardingTime()).showProgress(getView()).execute(new OnYDNetEventListener() {
            @Override
            public boolean netRequestFail(YDNetEvent event) {
                if (getView() != null) {

                    getView().showErrorView();
                }
                return false;
            }

            @Override
            public void netRequestSuccess(YDNetEvent event) {

                long currentTime = System.currentTimeMillis();

                // Elapsed request time in milliseconds, logged under the tag "tfg".
                long timeTag = currentTime - startTime;

                Log.e("tfg",timeTag+"");

                if (getView() != null) {
                    // Exceptions while reading the result are ignored, leaving the coupon count as
                    // it was.
                    try {
                        CouponBean s = (CouponBean) event.getNetResult();
                        if (getView() != null) {
                            // No count is set when the valid-coupon list is null; an empty list
                            // shows 0.
                            if (s.getValidCoupons() != null) {

                                getView().setCouponCount(s.getValidCoupons().size());
                            }
                        }
                    } catch (Exception e) {

                    }
                }
            }
        });
    }
}
