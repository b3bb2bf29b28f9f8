/*
 * Lets the user choose WeChat or Alipay and pay for a special-car ride or a car rental, then
 * leaves the screen according to the result. getBundleExtras reads the order id, price, origin
 * flag and car type, and passes the ids and type on to the view model. The pay button only asks
 * the view model for pay info. pay() receives the pay type and a WYOrderPayNewBean and starts the
 * matching SDK. A WeChat result is read from the shared DataCache.PayState in onResume. An Alipay
 * result arrives through mHandler. Both paths end in leaveAfterPay, which branches on payCarType.
 */
package com.obtavex.user.zhuanche.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtavex.user.R;
import com.obtavex.user.base.C;
import com.obtavex.user.base.activity.MainActivity;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.user.base.utils.DialogUtils;
import com.obtavex.user.base.utils.Tools;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.widget.CommonDialog;
import com.obtavex.user.rentcar.activity.RentCarPayOkActivity;
import com.obtavex.user.wxapi.WXpay;
import com.obtavex.user.zhuanche.bean.WYOrderPayNewBean;
import com.obtavex.user.zhuanche.viewmodel.PayForSpecialCarVM;
import com.obtavex.yundilibrary.pay.alipay.Alipay;
import com.obtavex.yundilibrary.pay.alipay.PayResult;
import com.obtavex.yundilibrary.utils.ActivityManager;
import com.obtavex.yundilibrary.utils.ToastUtils;
import com.obtavex.yundilibrary.utils.event.YDEvent;
import com.obtavex.yundilibrary.utils.event.YDEventBusManager;
import com.obtavex.yundilibrary.utils.mvvm.IView;

import java.util.Map;

public class PayForSpecialCarActivity extends BaseActivity<PayForSpecialCarActivity, PayForSpecialCarVM> implements View.OnClickListener, IView {
    @Bind(R.id.checkBox_weixinpay)
    CheckBox checkBoxWeixinpay;
    @Bind(R.id.weixinpay)
    RelativeLayout weixinpay;
    @Bind(R.id.checkBox_alipay)
    CheckBox checkBoxAlipay;
    @Bind(R.id.alipay)
    RelativeLayout alipay;
    @Bind(R.id.tv_price)
    TextView tv_price;
    @Bind(R.id.tv_pay)
    TextView tv_pay;
    /**
     * Kept as the raw string from the extras. It is shown with "元" appended, and in the rent flow
     * it is parsed with Float.parseFloat for RentCarPayOkActivity.
     */
    private String price;
    public static final String SCOID = "SCOID";
    public static final String PRICE = "PRICE";

    public static final String COME_FROM_ORDER_TAG = "COME_TAG";
    private String scoId;
    /**
     * Only matters in the special-car flow. When true, leaveAfterPay posts WY_PAYED and closes
     * this screen. When false, it opens the order detail screen instead.
     */
    public boolean isFromOrderDetail = false;
    public static final String COUPON_ID = "COUPON_ID";

    public static final String PAY_CAR_TYPE = "PAY_CAR_TYPE";
    /**
     * Chooses the branch taken in leaveAfterPay and onBackPressed. Bundle.getInt returns 0 when
     * the extra is absent, so a caller that leaves it out gets the special-car behaviour.
     */
    private int payCarType;
    public static final int PAY_CAR_TYPE_ZHUANCHE = 0;
    public static final int PAY_CAR_TYPE_RENT = 1;

    @Override
    public Class<PayForSpecialCarVM> getViewModelClass() {
        return PayForSpecialCarVM.class;
    }

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_payforspecialcar;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleRes("支付费用", 0, 0);
        // price must already be read from the extras at this point. If it is null, string
        // concatenation shows the text "null元".
        tv_price.setText(price + "元");
        // Resets the shared pay state so that a value left over from an earlier payment does not
        // make onResume show a result and finish this screen. State 0 matches no case in onResume.
        DataCache.getInstance().PayState = 0;
        checkBoxWeixinpay.setChecked(true);
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
        scoId = extras.getString(SCOID);
        price = extras.getString(PRICE);
        // getBoolean falls back to false when the key is missing, so a caller that omits it gets
        // the "not from order detail" path.
        isFromOrderDetail = extras.getBoolean(COME_FROM_ORDER_TAG);
        payCarType = extras.getInt(PAY_CAR_TYPE);
        getViewModel().setPayInfo(scoId, extras.getString(COUPON_ID), payCarType);
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads the result left in DataCache. -1 shows failure and closes the screen. 1 shows
        // success, runs leaveAfterPay and closes. -2 shows a cancel message and keeps the screen
        // open so the user can try again. 0 or any other value does nothing.
        switch (DataCache.getInstance().PayState) {
            case -1:
                ToastUtils.showCustomMessage("支付失败");
                finish();
                break;
            case 1:
                ToastUtils.showCustomMessage("支付成功");
                leaveAfterPay();
                finish();
                break;
            case -2:
                ToastUtils.showCustomMessage("用户取消");
                break;
        }


    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_pay, R.id.weixinpay, R.id.alipay})
    @Override
    public void onClick(View v) {
        // Choosing a row unchecks both boxes and then checks the chosen one, so exactly one box
        // stays checked. Pay type 12 stands for WeChat and 22 for Alipay, matching the branches in
        // pay(). Tapping tv_pay starts nothing by itself.
        switch (v.getId()) {
            case R.id.tv_pay:
                getViewModel().getPayInfo();
                break;
            case R.id.weixinpay:
                uncheckPayBoxes();
                checkBoxWeixinpay.setChecked(true);
                getViewModel().setPayType(12);
                break;
            case R.id.alipay:
                uncheckPayBoxes();
                checkBoxAlipay.setChecked(true);
                getViewModel().setPayType(22);
                break;
        }
    }

    private void uncheckPayBoxes() {
        checkBoxWeixinpay.setChecked(false);
        checkBoxAlipay.setChecked(false);
    }

    /**
     * Resets PayState before starting, so onResume only reacts to this attempt. An exception
     * thrown while starting WeChat is printed and otherwise ignored. A payType other than 12 or 22
     * starts nothing.
     */
    public void pay(int payType, WYOrderPayNewBean payInfo, String formatPrice) {
        DataCache.getInstance().PayState = 0;
        if (payType == 12) {//微信
            try {
                WXpay wxpay = new WXpay(PayForSpecialCarActivity.this);
                wxpay.pay(payInfo.appid,
                        payInfo.partnerid,
                        payInfo.prepayid, payInfo.packageX,
                        payInfo.noncestr,
                        payInfo.timestamp,
                        payInfo.sign);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (payType == 22) {//支付宝
            Alipay alipay = new Alipay(PayForSpecialCarActivity.this, mHandler);
            alipay.pay(payInfo.orderInfo);
        }
    }

    /**
     * Created with the no-argument Handler, so it runs on the looper of the thread that builds the
     * activity. Only msg.what 1 is handled, and its obj must be the Map that PayResult expects.
     * Status "9000" and "8000" both run leaveAfterPay, with different toasts. Any other status
     * only shows "支付失败" and keeps the screen open.
     */
    public Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                    // 判断resultStatus 为“9000”则代表支付成功
                    String resultStatus = payResult.getResultStatus();
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showCustomMessage("支付成功");
                        leaveAfterPay();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        ToastUtils.showCustomMessage("支付结果确认中");
                        leaveAfterPay();
                    } else {

                        ToastUtils.showCustomMessage("支付失败");
                    }
                    break;
            }
        }
    };

    /**
     * For a special car, the order id is parsed as a long to open the detail screen. For a rental,
     * the screen closes through ActivityManager when the id or price is missing. Otherwise it goes
     * to RentCarPayOkActivity with the id and the amount.
     */
    private void leaveAfterPay() {
        switch (payCarType) {
            case PAY_CAR_TYPE_ZHUANCHE:
                if (isFromOrderDetail) {
                    YDEvent event = new YDEvent();
                    event.what = C.EVEN_BUS_CODE.WY_PAYED;
                    YDEventBusManager.instance.post(event);
                    ActivityManager.getAppManager().finishActivity();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putLong("yundi", Long.parseLong(scoId));
                    readyGoThenKill(SpeicialCarOrderDetailActivity.class, bundle);
                }
                break;
            case PAY_CAR_TYPE_RENT:
                Bundle bundle1 = new Bundle();
                // This check makes sure that Long.parseLong and Float.parseFloat below only run
                // when both extras are present.
                if (Tools.isNullString(scoId) || Tools.isNullString(price)) {
                    ActivityManager.getAppManager().finishActivity();
                } else {
                    bundle1.putLong("order_id", Long.parseLong(scoId));
                    bundle1.putFloat("money", Float.parseFloat(price));
                    readyGoThenKill(RentCarPayOkActivity.class, bundle1);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Once the view model has fetched pay info for a special-car order, going back posts
        // WY_PAYED and closes the screen through ActivityManager instead of doing a plain back. A
        // rental asks for confirmation, and only the right button leaves, going to MainActivity
        // with to_rent_car_list set to true.
        switch (payCarType) {
            case PAY_CAR_TYPE_ZHUANCHE:
                if (getViewModel().haveGetPayInfo) {
                    YDEvent event = new YDEvent();
                    event.what = C.EVEN_BUS_CODE.WY_PAYED;
                    YDEventBusManager.instance.post(event);
                    ActivityManager.getAppManager().finishActivity();
                } else {
                    super.onBackPressed();
                }
                break;
            case PAY_CAR_TYPE_RENT:
                DialogUtils.showDoubleButtonDialog(DialogUtils.RIGHT, context, "提示", "您确定要取消支付？", "取消", "确定", R.color.c5, R.color.c15_2, true, new CommonDialog.OnDialogDoubleButtonCallback() {
                    @Override
                    public void leftClick() {
                        // do nothing
                    }

                    @Override
                    public void rightClick() {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("to_rent_car_list", true);
                        readyGoThenKill(MainActivity.class, bundle);
                    }
                });
                break;
            default:
                super.onBackPressed();
                break;
        }
    }
}
