/*
 * Backs the car-rental order submission screen. It keeps the pickup time, return time, car and
 * option flags that the activity sets, fetches a price quote for that period, and checks the
 * rental period and the user's tenant state before posting the order. The activity must pass the
 * period length to calculateDayCount first, because checkData and addCarOrder read the rentDays,
 * rentHours and rentMinutes that it fills in. showCarOrder stores the quote in carOrderInfo;
 * addCarOrder will not go on without it, and submitOrder sends the quote's amounts back to the
 * server. After a successful order it caches the new order's ids, opens the order details screen,
 * posts an event and calls finishActivity on the app's activity manager.
 */
package com.obtavex.yundiuser.viewmodel;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.obtavex.yundilibrary.utils.ActivityManager;
import com.obtavex.yundilibrary.utils.ToastUtils;
import com.obtavex.yundilibrary.utils.event.YDEvent;
import com.obtavex.yundilibrary.utils.event.YDEventBusManager;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.CarDetailModel;
import com.obtavex.yundiuser.bean.CostModel;
import com.obtavex.yundiuser.bean.RentCarInfo;
import com.obtavex.yundiuser.bean.ShowCarOrderBean;
import com.obtavex.yundiuser.bean.SubmitOrderModel;
import com.obtavex.user.base.C;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.ArithUtil;
import com.obtavex.user.base.utils.DateUtils;
import com.obtavex.user.base.utils.DialogUtils;
import com.obtavex.user.base.utils.Tools;
import com.obtavex.yundiuser.view.activity.COrderDetailsActivity;
import com.obtavex.user.rentcar.activity.CRenantAuthenticationActivity;
import com.obtavex.yundiuser.view.activity.CSubmitOrderActivity;
import com.obtavex.user.base.adapter.CommonAdapter;
import com.obtavex.user.base.widget.CommonDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SubmitOrderVM extends AbstractViewModel<CSubmitOrderActivity> {
    /**
     * 费用集合
     */
    private List<CostModel> costList;
    /**
     * 费用适配器
     */
    private CommonAdapter<CostModel> costAdapter;
    /**
     * 车详情实体
     */
    private CarDetailModel carDetailModel;
    /**
     * 租车日期
     */
    private String estimateTakeCarTime;
    /**
     * 还车日期
     */
    private String estimateStillCarTime;
    /**
     * 租车天数
     */
    private long rentalDays;
    /**
     * 车辆ID
     */
    private String carId;
    /**
     * 取车地址
     */
    private String takeCarAddress;
    /**
     * 是否选中车服务协议
     */
    private boolean isAgree = true;
    /**
     * Starts at 1 and changes only through setDeductibles.
     */
    private int deductibles = 1;
    /**
     * 油量计费
     */
    private int oilCompute;
    private String orderTag;

    /**
     * 优惠券使用标示
     */
    private int voucher;

    /**
     * 优惠券金额
     */
    private String voucherMoney;


    private String totalMoney;

    private String deductiblesMoneyFee;

    public String getDeductiblesMoneyFee() {
        return deductiblesMoneyFee;
    }

    public void setDeductiblesMoneyFee(String deductiblesMoneyFee) {
        this.deductiblesMoneyFee = deductiblesMoneyFee;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getVoucherMoney() {
        return voucherMoney;
    }

    public SubmitOrderVM() {
        costList = new ArrayList<>();
    }

    public String getEstimateTakeCarTime() {
        return estimateTakeCarTime;
    }

    public String getEstimateStillCarTime() {
        return estimateStillCarTime;
    }

    public void setCarDetailModel(CarDetailModel carDetailModel) {
        this.carDetailModel = carDetailModel;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public void setIsAgree(boolean agree) {
        isAgree = agree;
    }

    public void setTakeCarAddress(String takeCarAddress) {
        this.takeCarAddress = takeCarAddress;
    }

    public void setOilCompute(int oilCompute) {
        this.oilCompute = oilCompute;
    }

    public int getOilCompute() {
        return oilCompute;
    }

    public void setEstimateTakeCarTime(String estimateTakeCarTime) {
        this.estimateTakeCarTime = estimateTakeCarTime;
    }

    public void setEstimateStillCarTime(String estimateStillCarTime) {
        this.estimateStillCarTime = estimateStillCarTime;
    }

    public void setDeductibles(int deductibles) {
        this.deductibles = deductibles;
    }

    public void setVoucher(int voucher) {
        this.voucher = voucher;
    }

    public int getVoucher() {
        return voucher;
    }

    public void setVoucherMoney(String voucherMoney) {
        this.voucherMoney = voucherMoney;
    }

    /**
     * The period split into whole days, leftover hours and leftover minutes by calculateDayCount.
     * They stay 0 until that method runs, so checks made before it see a zero-length period.
     */
    long rentDays = 0L;
    long rentHours = 0L;
    long rentMinutes = 0L;

    @Override
    public void onBindView(@NonNull CSubmitOrderActivity view) {
        // Once the activity is bound, it builds its title and its initial data; the null check
        // covers a view that is no longer attached.
        super.onBindView(view);
        if (getView() != null) {
            getView().initTitle();
            getView().initData();
        }
    }
    /**
     * 支付超时时间文案
     */
    private String payOverTimeText;

    /**
     * Quote from the last successful showCarOrder. It is null until then, and while it is null
     * addCarOrder refuses to submit.
     */
    private ShowCarOrderBean carOrderInfo;

    /**
     * 获取订单价格，时间为空时默认取明天和后天的10:00
     *
     * @param strTime1
     * @param strTime2
     */
    public void showCarOrder(String strTime1, String strTime2) {
        // An empty time falls back to 10:00: pickup on the next day and return on the day after,
        // both as yyyy-MM-dd HH:mm. If today is day d, pickup is day d+1 10:00 and return is day
        // d+2 10:00.
        if (TextUtils.isEmpty(strTime1)) {
            strTime1 = new SimpleDateFormat("yyyy-MM-dd").format(DateUtils.getDayLater(1, "yyyy-MM-dd").getTime()) + " 10:00";
        }
        if (TextUtils.isEmpty(strTime2)) {
            strTime2 = new SimpleDateFormat("yyyy-MM-dd").format(DateUtils.getDayLater(2, "yyyy-MM-dd").getTime()) + " 10:00";
        }
        // carDetailModel must be set first, because its car supplies the model id and the basic,
        // working-day, holiday and weekend prices sent with the request.
        Net.get().showCarOrder(carDetailModel.car.modelId, strTime1, strTime2, carDetailModel.car.basicPrice, carDetailModel.car.workingPrice, carDetailModel.car.holidaysPrice, carDetailModel.car.weekendPrice).showProgress(getView()).execute(new OnYDNetEventListener() {
            @Override
            public void netRequestSuccess(YDNetEvent event) {
                // The quote is kept for addCarOrder and submitOrder and handed to the view to
                // display.
                carOrderInfo = (ShowCarOrderBean) event.getNetResult();
                getView().setNewPrice(carOrderInfo);
            }

            @Override
            public boolean netRequestFail(YDNetEvent event) {
                // A failure is only logged, so carOrderInfo keeps its earlier value, which is null
                // before the first success.
                if (event != null && !TextUtils.isEmpty(event.repMsg)) {
                    Log.d("zheng",event.repMsg);
                } else {
                    Log.d("zheng","价格获取出错，请重试...");

                }
                return true;
            }
        });

    }

    public void reloadPrice() {
        // Waits 10 seconds on a new thread, then repeats the quote request with the stored times.
        // Empty stored times fall back to the defaults in showCarOrder.
        ToastUtils.showCustomMessage("价格获取失败，正重新获取中，请稍后...");
        new Thread(new Runnable() {
            @Override
            public void run() {
                SystemClock.sleep(10 * 1000);
                showCarOrder(estimateTakeCarTime, estimateStillCarTime);
            }
        }).start();

    }

    public void initFreeInfoDialog(String freeInfoUrl, WebView webView, ProgressBar progressBar) {
        // Any url that Tools.isNullString flags is replaced by a fixed fallback page.
        loadWebPage(webView, Tools.isNullString(freeInfoUrl) ? "https://www.baidu.com/" : freeInfoUrl, progressBar);
    }

    private void loadWebPage(WebView webView, String url, ProgressBar progressBar) {
        // Turns on zoom, a UTF-8 default encoding and JavaScript, including letting scripts open
        // windows, then loads the url. The client set afterwards shows the progress bar when a
        // page starts loading and hides it when the page finishes or a load error is reported. The
        // progress bar may be null.
        WebSettings webSettings = webView.getSettings();
        //设置可以支持缩放
        webSettings.setSupportZoom(true);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.getSettings().setJavaScriptEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.loadUrl(url);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (progressBar != null) {
                    progressBar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            }


            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    public boolean checkData() {
        // Returns true only when the agreement is ticked, both times are set, and the period from
        // calculateDayCount is at least one hour. For example, 0 days 45 minutes fails, 0 days 1
        // hour passes, and any positive day count passes whatever the hours. An unticked agreement
        // fails without showing a toast.
        boolean isSuccess = false;
        if (!isAgree) {//不可用
            Log.d("zheng", "isAgree=" + isAgree);
        } else if (TextUtils.isEmpty(estimateTakeCarTime)) {
            Log.d("zheng", "estimateTakeCarTime=" + estimateTakeCarTime);

            ToastUtils.showCustomMessage("请选择取还车时间");

        } else if (TextUtils.isEmpty(estimateStillCarTime)) {
            Log.d("zheng", "estimateStillCarTime=" + estimateStillCarTime);

            ToastUtils.showCustomMessage("请选择取还车时间");

        } else if (rentDays == 0) {
            //不足1天时至少需要1小时
            if (rentHours < 1) {
                ToastUtils.showCustomMessage("租车时间过短，请重新选择租车时间");
            } else {
                isSuccess = true;
            }
        } else if (rentDays < 0) {
            ToastUtils.showCustomMessage("租车时间过短，请重新选择租车时间");

        } else {
            isSuccess = true;
        }

        return isSuccess;
    }


    /**
     * 提交订单
     */
    public void addCarOrder() {
        // Checks run in this order and stop at the first failure: agreement, both times, a loaded
        // quote, minimum period, sign of the period, 30-day cap, tenant authentication, and
        // finally pickup at least an hour from now. Only then does submitOrder ask for
        // confirmation.
        if (!isAgree) {
            ToastUtils.showCustomMessage("必须同意服务协议");
        } else if (TextUtils.isEmpty(estimateTakeCarTime)) {
            ToastUtils.showCustomMessage("取车时间不可以为空");
        } else if (TextUtils.isEmpty(estimateStillCarTime)) {
            ToastUtils.showCustomMessage("还车时间不可以为空");
        } else if (carOrderInfo == null) {
            ToastUtils.showCustomMessage("未获取到价格，请稍后...");
        } else {
            if (!TextUtils.isEmpty(DataCache.getInstance().getUser().getFirstCarRental())) {//首次租车标记
                // With the first-rental flag "0" the period must reach 2 hours; with "1" it must
                // reach 1 hour. For example, 0 days 1 hour 30 minutes is refused under "0" and
                // passes under "1".
                if ("0".equals(DataCache.getInstance().getUser().getFirstCarRental()) && ((int) rentDays <= 0 && (int) rentHours < 2)) {
                    showDialog("首次租车租期至少为2小时");
                    return;
                }
                if ("1".equals(DataCache.getInstance().getUser().getFirstCarRental()) && (rentDays <= 0 && rentHours < 1)) {
                    showDialog("租车租期至少1小时");
                    return;
                }
                //时间错误
                if (rentDays < 0 || rentHours < 0 || rentMinutes < 0) {
                    showDialog("时间有误，请重新选择");
                    return;
                }
            } else {
                //时间错误
                if (rentDays < 0 || rentHours < 0 || rentMinutes < 0) {
                    showDialog("时间有误，请重新选择");
                    return;
                }
            }
            // rentalDays holds only whole days, so 30 days plus some hours passes, while 31 days
            // is refused.
            if (rentalDays > 30) {
                showDialog("租期不能超过30天。");
            } else if (DataCache.getInstance().getUser().getPersonalTenant() == C.AUTHENTICATION_STATE.STOP_AUTHENTICATION) {
                showDialog("您的租客账号已被停用");
            } else if (DataCache.getInstance().getUser().getPersonalTenant() == C.AUTHENTICATION_STATE.START_AUTHENTICATION) {
                showDialog("您的租客身份正在认证中");
            } else if (DataCache.getInstance().getUser().getPersonalTenant() == C.AUTHENTICATION_STATE.NO_AUTHENTICATION) {
                DialogUtils.showDoubleButtonDialog(getView(), "提示", "您还没有做租客认证，暂时无法下单，是否立即前往？", "取消", "立即认证", R.color.c5, R.color.c15_2, true, new CommonDialog.OnDialogDoubleButtonCallback() {
                    @Override
                    public void leftClick() {

                    }

                    @Override
                    public void rightClick() {
                        getView().readyGo(CRenantAuthenticationActivity.class);
                    }
                });
            } else {
                // The pay timeout comes from the quote in minutes, or is "1小时" when the quote has
                // none; submitOrder puts it into the confirmation text.
                if (!TextUtils.isEmpty(carOrderInfo.orderPayOverTime)) {
                    payOverTimeText = carOrderInfo.orderPayOverTime + "分钟";
                } else {
                    payOverTimeText = "1小时";
                }
                // The divisions below treat timeDiff as milliseconds from the current minute to
                // pickup.
                Long timeDiff = DateUtils.dateDiff(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(Calendar.getInstance().getTime()), estimateTakeCarTime, "yyyy-MM-dd HH:mm");
                int day = new Long(timeDiff / (1000 * 60 * 60 * 24)).intValue();
                int hour = new Long((timeDiff % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60)).intValue();
                int minute = new Long((timeDiff % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60) / (1000 * 60)).intValue();

                // Pickup must be at least one hour ahead. For example, 0 days 45 minutes shows the
                // tip, 0 days 1 hour or any positive day count submits, and a negative day count
                // shows the tip. A pickup 30 minutes in the past gives day 0, hour 0, which also
                // shows the tip.
                if (day == 0) {
                    if (hour >= 1) {
                        submitOrder();
                    } else {
                        showPickupTimeTipDialog();
                    }
                } else if (day > 0) {
                    submitOrder();
                } else {
                    showPickupTimeTipDialog();
                }
            }
        }
    }

    private void showPickupTimeTipDialog() {
        // The button callback has no action of its own.
        DialogUtils.showSingleButtonDialog(getView(), "说明", "取车时间必须大于当前时间1个小时", "知道了", R.color.c15_2, true, new CommonDialog.OnDialogSingleButtonCallback() {
            @Override
            public void onClick() {

            }
        });
    }

    /**
     * 提交订单
     */
    private void submitOrder() {

        // The confirmation text fills explain_info with the pay timeout, the actual amount, and
        // the car deposit plus the violation deposit summed by ArithUtil.add. Only the right
        // (confirm) button sends the order.
        DialogUtils.showDoubleButtonDialog(getView(), getView().getResources().getString(R.string.explain), String.format(getView().getString(R.string.explain_info), payOverTimeText, carOrderInfo.actualMoney + "", ArithUtil.add(carOrderInfo.carDeposit, carOrderInfo.illegalDeposit)), getView().getResources().getString(R.string.cancel), getView().getResources().getString(R.string.sure), R.color.c5, R.color.c15_2, false, new CommonDialog.OnDialogDoubleButtonCallback() {
            @Override
            public void leftClick() {

            }

            @Override
            public void rightClick() {
                // A time that carries seconds, with more than two colon-separated parts such as "…
                // 10:00:00", is cut back to minutes, so the ":00" appended below yields exactly
                // one seconds field. The stored fields change too, so repeated confirmations stay
                // in the same format.
                if (estimateTakeCarTime.split(":").length>2){
                     estimateTakeCarTime=estimateTakeCarTime.substring(0,estimateTakeCarTime.lastIndexOf(":"));
                    Log.d("zheng", "estimateTakeCarTime.length>2====" + estimateTakeCarTime);
                }
                if (estimateStillCarTime.split(":").length>2){
                    estimateStillCarTime=estimateStillCarTime.substring(0,estimateStillCarTime.lastIndexOf(":"));
                    Log.d("zheng", "estimateStillCarTime.length>2====" + estimateStillCarTime);
                }
                // The request carries the car id, both times with seconds, the oil billing flag,
                // and from the quote the car deposit, rent amount, actual amount (passed twice)
                // and violation deposit.
                Net.get().addCarOrder(carId, estimateTakeCarTime + ":00", estimateStillCarTime + ":00", oilCompute, carOrderInfo.carDeposit, carOrderInfo.carRentMoney, carOrderInfo.actualMoney, carOrderInfo.actualMoney, carOrderInfo.illegalDeposit).showProgress(getView()).execute(new OnYDNetEventListener() {
                    @Override
                    public void netRequestSuccess(YDNetEvent event) {
                        SubmitOrderModel submitOrderModel = (SubmitOrderModel) event.getNetResult();
                        if (submitOrderModel != null) {
                            // On a non-null result the details screen opens as tenant at step 0
                            // with the success flag set. Before that, the new order's id and
                            // number, with category 0, are cached in DataCache.cRentCarInfo.
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("SUBITORDERSUCCESS", true);
                            bundle.putInt("STEP", 0);
                            bundle.putInt("USER_TYPE", COrderDetailsActivity.TENANT);
                            RentCarInfo rentCarInfo = new RentCarInfo();
                            rentCarInfo.setCarOrderId(submitOrderModel.getCarOrderId() + "");
                            Log.d("zheng", "CarOrderId=" + submitOrderModel.getCarOrderId() + "");
                            rentCarInfo.setOrderNo(submitOrderModel.getOrderNo());
                            rentCarInfo.setCategory(0);
                            DataCache.getInstance().cRentCarInfo = rentCarInfo;
                            getView().readyGo(COrderDetailsActivity.class, bundle);
                            // Posts an event with what set to 19003 on the app event bus once
                            // navigation has been started.
                            YDEvent event1 = new YDEvent();
                            event1.what = 19003;
                            YDEventBusManager.instance.post(event1);
                            // A first-rental flag of "0" is saved as "1" after a successful order,
                            // so the 2-hour minimum in addCarOrder applies only until then.
                            if (!TextUtils.isEmpty(DataCache.getInstance().getUser().getFirstCarRental()) && "0".equals(DataCache.getInstance().getUser().getFirstCarRental())) {
                                DataCache.getInstance().saveFirstCarRental("1");
                            }
                            ActivityManager.getAppManager().finishActivity();

                        }
                    }

                    @Override
                    public boolean netRequestFail(YDNetEvent event) {
                        // Shows the server's message when there is one, otherwise a generic
                        // failure toast.
                        if (event != null && !TextUtils.isEmpty(event.repMsg)) {
                            ToastUtils.showCustomMessage(event.repMsg);
                            Log.d("zheng", event.repMsg);
                        } else {
                            ToastUtils.showCustomMessage("订单提交失败，请重试");
                        }
                        return true;
                    }

                });
            }
        });
    }

    /**
     * Every message it handles asks the activity manager to finish CSubmitOrderActivity. The
     * no-argument Handler binds to the looper of the thread that builds this view model.
     */
    private Handler finishHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ActivityManager.getAppManager().finishActivity(CSubmitOrderActivity.class);
        }
    };

    private Dialog tipDialog;

    /**
     * Each call shows a new dialog with the given message. An earlier dialog still showing is
     * dismissed first.
     */
    public void showDialog(String message) {
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
        tipDialog = DialogUtils.showTransDialog(message, getView());
    }

    /**
     * 计算两者时间差
     *
     * @param differMillis
     */
    public void calculateDayCount(Long differMillis) {

        // The parts are reset, then rebuilt from whole days and the leftover hours, minutes and
        // seconds; differMillis must not be null, because it is unboxed. For example, 93,900,000
        // ms gives 1 day (86,400,000), leaving 7,500,000, which is 2 hours and 5 minutes. Java
        // division truncates toward zero, so a negative difference gives parts that are zero or
        // negative. Seconds are only logged.
        rentDays = 0L;
        rentHours = 0L;
        rentMinutes = 0L;

        rentDays = differMillis / (1000 * 60 * 60 * 24);
        rentHours = (differMillis % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        rentMinutes = (differMillis % (1000 * 60 * 60 * 24)) % (1000 * 60 * 60) / (1000 * 60);
        long seconds = ((differMillis % (1000 * 60 * 60 * 24)) % (1000 * 60 * 60)) % (1000 * 60) / 1000;
        // rentalDays copies the day count for the 30-day cap in addCarOrder.
        rentalDays = rentDays;
        Log.d("zheng", "时间相差：" + rentDays + "天" + rentHours + "小时" +
                rentMinutes + "分钟" + seconds + "秒。");
        getView().setDayCountText(rentDays, rentHours, rentMinutes);
    }


    /**
     * 价格计算
     *
     * @param dayPrice
     * @param day
     * @param rentHours
     * @param rentMinutes
     */
    public void calculatePrice(float dayPrice, long day, long rentHours, long rentMinutes) {
        float rentalPrice = 0;
        if (day != 0 || rentHours != 0 || rentMinutes != 0) {
            if (day > 0) {//租期之间超过1天
                rentalPrice = day * dayPrice;
                if (rentHours > 8 && rentHours <= 24) {
                    rentalPrice += dayPrice;
                }
                if (rentHours <= 8) {
                    rentalPrice += (rentHours / 8) * dayPrice;
                }
                if (rentMinutes >= 30) {
                    rentalPrice += 0.0f * rentalPrice;
                }

            } else if (day == 0) {//租期之间不超过1天
                if (rentHours > 8 && rentHours <= 24) {
                    rentalPrice += dayPrice;
                }
                if (rentHours >= 1 && rentHours <= 8) {
                    rentalPrice += (rentHours / 8) * dayPrice;
                }

                if (rentHours > 0) {
                    if (rentMinutes >= 30 && rentMinutes <= 59) {
                        rentalPrice += 0.0f * dayPrice;
                    }
                } else {
                    rentalPrice += 0.0f * dayPrice;
                }

            }
        }
    }

    public String forMatDate(String endTime) {
        // Expects "YYYY-MM-DD hh:mm" and returns "MM/DD hh:mm", keeping leading zeros. Input
        // without the space or without two dashes throws ArrayIndexOutOfBoundsException.
        String month = endTime.split(" ")[0].split("-")[1];
        String day = endTime.split(" ")[0].split("-")[2];
        String time = endTime.split(" ")[1];
        return month + "/" + day + " " + time;
    }


}
