/*
 * Loads and shows a single rent-car order identified by rentOrderId, which must be set before
 * binding because onBindView immediately calls getData with a progress dialog. A successful load
 * stores the bean in detailInfo and parses the estimated pick-up and return times. setTwoTime
 * later formats those times and turns them into a day count for the view. Other requests fetch
 * refund information before a paid order is cancelled, and send the cancellation itself, which
 * closes the current activity on success. Each callback checks the view again, because it may have
 * gone while the request ran.
 */
package com.obtavex.user.rentcar.viewmodel;

import android.support.annotation.NonNull;

import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.TimeUtil;
import com.obtavex.user.base.utils.ToastUtil;
import com.obtavex.user.rentcar.activity.RentCarOrderDetailActivity;
import com.obtavex.user.rentcar.bean.RentCarCancelMoneyBean;
import com.obtavex.user.rentcar.bean.RentCarOrderDetailBean;
import com.obtavex.yundilibrary.utils.ActivityManager;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.NetRequest;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;

/**
 * Comments: 共享汽车-订单详情VM<br/>
 */

public class RentCarOrderDetailVM extends AbstractViewModel<RentCarOrderDetailActivity> {
    /**
     * Key for the detail, refund and cancel requests; the caller sets it before binding.
     */
    private long rentOrderId;
    /**
     * Milliseconds parsed by TimeUtil from the detail's estimated pick-up time in getData; stays 0
     * until a load succeeds with a view present.
     */
    private long takeCarTime;
    private long stillCarTime;
    private RentCarCancelMoneyBean rentCarCancelMoneyBean;
    public RentCarOrderDetailBean detailInfo;
    public String reason;

    public RentCarCancelMoneyBean getRentCarCancelMoneyBean() {
        return rentCarCancelMoneyBean;
    }

    public void setRentCarCancelMoneyBean(RentCarCancelMoneyBean rentCarCancelMoneyBean) {
        this.rentCarCancelMoneyBean = rentCarCancelMoneyBean;
    }

    public RentCarOrderDetailBean getDetailInfo() {
        return detailInfo;
    }

    public void setDetailInfo(RentCarOrderDetailBean detailInfo) {
        this.detailInfo = detailInfo;
    }

    public long getRentOrderId() {
        return rentOrderId;
    }

    public void setRentOrderId(long rentOrderId) {
        this.rentOrderId = rentOrderId;
    }

    @Override
    public void onBindView(@NonNull RentCarOrderDetailActivity rentCarOrderDetailActivity) {
        super.onBindView(rentCarOrderDetailActivity);
        getData(true);
    }

    /**
     * Meant to run after getData has succeeded; before that both times are 0, so it formats time 0
     * and reports one day.
     */
    public void setTwoTime() {
        String timeTop = TimeUtil.getDayofWeek(TimeUtil.getDateToString(takeCarTime, "yyyy-MM-dd"), "yyyy-MM-dd") + TimeUtil.getDateToString(takeCarTime, "HH:mm");
        String timeTopLeft = TimeUtil.getDateToString(takeCarTime, "MM-dd");
        String timeDownReply = TimeUtil.getDayofWeek(TimeUtil.getDateToString(stillCarTime, "yyyy-MM-dd"), "yyyy-MM-dd") + TimeUtil.getDateToString(stillCarTime, "HH:mm");
        String timeDownLeft = TimeUtil.getDateToString(stillCarTime, "MM-dd");
        long timeOne = stillCarTime - takeCarTime;
        // The modulus below is 6*60*60*1000*4 = 86,400,000, one day. Example: 2 days 5 hours is
        // 190,800,000 ms, which gives day 2 and a remainder of 18,000,000, above 14,400,000, so
        // day becomes 3. With 2 days 3 hours the remainder is 10,800,000 and day stays 2.
        long day = timeOne / (60 * 60 * 1000 * 24);
        // 超出整天部分多于4小时按一天计
        if (timeOne % (6 * 60 * 60 * 1000 * 4) > 14400000)
            day += 1;
        // Spans under one day, including zero or negative spans where return precedes pick-up, are
        // shown as one day.
        if (day <= 1)
            day = 1;


        if (getView() != null)
            getView().setTime(timeTopLeft, timeDownLeft, day + "天",
                    timeTop, timeDownReply);

    }

    /**
     * isNeedshow controls only the progress dialog; with no view the request is not sent at all.
     */
    public void getData(boolean isNeedshow) {
        if (getView() != null) {
            NetRequest netRequest = Net.getNew().getApi().
                    getRentCarOrderList(rentOrderId);
            if (isNeedshow)
                netRequest.showProgress(getView());
            netRequest.execute(new OnYDNetEventListener() {
                        @Override
                        public void netRequestSuccess(YDNetEvent event) {
                            // detailInfo is stored before the view check, but the two times are
                            // updated only while the view is present.
                            detailInfo = (RentCarOrderDetailBean) event.getNetResult();
                            if (getView() != null) {
                                getView().showDataView();
                                getView().endLoading();
                                // With a null result the data view is still shown and loading
                                // ends, but setData is not called.
                                if (detailInfo != null) {
                                    takeCarTime = TimeUtil.getTimeLong(detailInfo.getEstimateTakeCarTime(), "yyyy-MM-dd HH:mm:ss");
                                    stillCarTime = TimeUtil.getTimeLong(detailInfo.getEstimateStillCarTime(), "yyyy-MM-dd HH:mm:ss");

                                    getView().setData(detailInfo);
                                }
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
    }

    //支付后查询退款信息
    public void getCancelOrderMoney() {
        // The refund result is kept in rentCarCancelMoneyBean and passed to the paid-order cancel
        // dialog; a failure only shows the server message.
        if (getView() != null) {
            NetRequest netRequest = Net.getNew().getApi().
                    rentCarGetCancelMeony(rentOrderId);
            netRequest.showProgress(getView());
            netRequest.execute(new OnYDNetEventListener() {
                @Override
                public void netRequestSuccess(YDNetEvent event) {
                    if (null != getView()) {
                        rentCarCancelMoneyBean = (RentCarCancelMoneyBean) event.getNetResult();
                        getView().showPayedCancelDialog(rentCarCancelMoneyBean);
                    }
                }

                @Override
                public boolean netRequestFail(YDNetEvent event) {
                    if (null != getView())
                        ToastUtil.showShortToast(getView(), event.repMsg);
                    return false;
                }

            });
        }
    }

    /**
     * The reason argument is sent with the request, while the public reason field is left
     * untouched. On success the server message is shown and finishActivity is called on the app
     * ActivityManager.
     */
    public void cancelOrder(String reason) {
        if (getView() != null) {
            NetRequest netRequest = Net.getNew().getApi().
                    cancelRentCarOrder(rentOrderId, reason);
            netRequest.showProgress(getView());
            netRequest.execute(new OnYDNetEventListener() {
                @Override
                public void netRequestSuccess(YDNetEvent event) {
                    if (null != getView()) {
                        ToastUtil.showShortToast(getView(), event.repMsg);
                        ActivityManager.getAppManager().finishActivity();
                    }
                }

                @Override
                public boolean netRequestFail(YDNetEvent event) {
                    if (null != getView())
                        ToastUtil.showShortToast(getView(), event.repMsg);
                    return false;
                }

            });
        }
    }

}
