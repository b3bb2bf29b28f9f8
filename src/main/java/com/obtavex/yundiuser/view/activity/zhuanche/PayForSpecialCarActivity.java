/*
 * Lets the user choose one of two payment methods, asks PayForSpecialCarVM for payment parameters,
 * and hands them to the WXpay or Alipay helper. Launch extras give the order ids and the price
 * shown. onClick records pay type 1 or 2 in the view model and, for the pay button, calls
 * getPayInfo. pay takes a WYOrderPayBean and starts the matching payment. Results arrive either
 * through the app-wide DataCache.PayState, read in onResume, or through mHandler for the Alipay
 * path, and the success paths end in leaveAfterPay.
 */
package com.obtavex.yundiuser.view.activity.zhuanche;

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

import com.obtavex.user.wxapi.WXpay;
import com.obtavex.yundilibrary.pay.alipay.Alipay;
import com.obtavex.yundilibrary.pay.alipay.PayResult;
import com.obtavex.yundilibrary.utils.ActivityManager;
import com.obtavex.yundilibrary.utils.ToastUtils;
import com.obtavex.yundilibrary.utils.event.YDEvent;
import com.obtavex.yundilibrary.utils.event.YDEventBusManager;
import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.zhuanche.WYOrderPayBean;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.yundiuser.viewmodel.zhuanche.PayForSpecialCarVM;

import java.util.Map;

import org.json.JSONObject;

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
    private String price;
    /**
     * Keys read in getBundleExtras: callers put the two ids and the price as strings and the
     * origin flag as a boolean.
     */
    public static final String SCOID = "SCOID";
    public static final String ORDERNO = "ORDERNO";
    public static final String PRICE = "PRICE";
    public static final String COME_FROM_ORDER_TAG = "COME_TAG";
    private String scoId;
    private String orderNo;
    /**
     * Set from the launch extras, where getBoolean gives false if the key is absent. leaveAfterPay
     * uses it to choose between posting an event and opening the evaluation screen.
     */
    public boolean isFromOrderDetail = false;
    @Override
    protected int tellMeLayout() {
        return R.layout.activity_payforspecialcar;
    }

    @Override
    public Class<PayForSpecialCarVM> getViewModelClass() {
        return PayForSpecialCarVM.class;
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleRes("支付费用", 0, 0);
        tv_price.setText(price + "元");
        //刚进入支付页面时 设置标识为0
        DataCache.getInstance().PayState = 0;
        //默认微信支付被选中
        checkBoxWeixinpay.setChecked(true);
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle bundle) {
        scoId = bundle.getString(SCOID);
        orderNo = bundle.getString(ORDERNO);
        price = bundle.getString(PRICE);
        isFromOrderDetail = bundle.getBoolean(COME_FROM_ORDER_TAG);
        // The view model receives both ids here, along with the extras, before any pay click
        // reaches getPayInfo.
        getViewModel().setPayInfo(scoId, orderNo);
    }
    @Override
    public void onResume() {
        super.onResume();
        // PayState is shared through the DataCache singleton. With 1 the screen shows success,
        // runs leaveAfterPay and finishes. With -1 it shows failure and finishes. With -2 it shows
        // the cancel message and stays open. With 0 (set on entry and before each pay call) or any
        // other value nothing happens, so resuming without a payment result leaves the page
        // unchanged.
        switch (DataCache.getInstance().PayState) {
            case 1:
                ToastUtils.showCustomMessage("支付成功");
                leaveAfterPay(); //回收掉以下内存
                finish();
                break;
            case -1:
                ToastUtils.showCustomMessage("支付失败");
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

    @OnClick({R.id.weixinpay, R.id.alipay, R.id.tv_pay})
    @Override
    public void onClick(View v) {
        // A row click clears both boxes before checking one, so exactly one box is checked
        // afterwards. The pay type sent is 1 for the first row and 2 for the second, the same
        // values pay tests.
        switch (v.getId()) {
            case R.id.weixinpay:
                uncheckPayBoxes();
                checkBoxWeixinpay.setChecked(true);
                getViewModel().setPayType(1);
                break;
            case R.id.alipay:
                uncheckPayBoxes();
                checkBoxAlipay.setChecked(true);
                getViewModel().setPayType(2);
                break;
            case R.id.tv_pay:
                // This click does not start payment itself; it asks the view model for pay info,
                // using whichever type was last set.
                getViewModel().getPayInfo();
                break;
        }
    }

    private void uncheckPayBoxes() {
        checkBoxWeixinpay.setChecked(false);
        checkBoxAlipay.setChecked(false);
    }

    /**
     * Resetting PayState to 0 first keeps onResume from acting on an earlier result. Type 1 parses
     * getWechat() as a JSON object and passes its seven string fields to WXpay in a fixed order. A
     * missing key or bad JSON throws, and the catch only prints the stack trace, so the user sees
     * nothing. Type 2 passes the alipay string to Alipay together with mHandler. Any other type
     * does nothing.
     */
    public void pay(WYOrderPayBean payInfo, String payCode) {
        DataCache.getInstance().PayState = 0;
        if (payInfo.getPayType() == 1) {
            try {
                JSONObject objWechat = new JSONObject(payInfo.getWechat());
                WXpay wXpay = new WXpay(this);
                wXpay.pay(objWechat.getString("appid"), objWechat.getString("partnerid"), objWechat.getString("prepayid"), objWechat.getString("package"), objWechat.getString("noncestr"), objWechat.getString("timestamp"), objWechat.getString("sign"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (payInfo.getPayType() == 2) {
            new Alipay(this, mHandler).pay(payInfo.getAlipay());
        }
    }

    /**
     * Created without a Looper argument, so it is tied to the thread that builds the activity. It
     * handles only what 1, and it casts msg.obj unchecked to Map<String, String> before wrapping
     * it in PayResult.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Both the success and the pending status go through leaveAfterPay, while
                        // any other status keeps the user on this screen to choose again.
                        ToastUtils.showCustomMessage("支付成功");
                        // 回收掉当前界面及以下内存
                        leaveAfterPay();
                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            ToastUtils.showCustomMessage("支付结果确认中");
                            leaveAfterPay();
                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            ToastUtils.showCustomMessage("支付失败");
                        }
                    }
                    break;
            }
        }
    };

    /**
     * 支付结束,回收掉以下内存
     */
    private void leaveAfterPay() {
        // From order details, it posts a YDEvent with what 1111000 on YDEventBusManager and then
        // finishes through ActivityManager. Otherwise it starts CEvaluateForSpecialCarActivity and
        // then finishes. Both branches post or start before finishing.
        if (isFromOrderDetail) {
            YDEvent event = new YDEvent();
            event.what = 1111000;
            YDEventBusManager.instance.post(event);
            ActivityManager.getAppManager().finishActivity();
        }
        else{
            readyGo(CEvaluateForSpecialCarActivity.class);
            ActivityManager.getAppManager().finishActivity();
        }
    }
}
