/*
 * Shows an order's amount and a countdown, lets the user pick a payment method, and hands the
 * payment to the matching SDK. getBundleExtras reads the order from the launch Bundle, passes it
 * to PayVM and starts a CountDownTimer. When the timer finishes, PayVM is marked overtime and any
 * later row tap closes the page. Row taps in onClick set PayVM pay type 0 to 3, and the pay button
 * calls PayVM.pay(). pay(OrderPayBean, String), given an order result, dispatches on the bean's
 * own type 1 to 4 to WXpay, Alipay, a toast, or a UnionPay tn fetch. Results come back through
 * DataCache.PayState in onResume, mHandler for Alipay, and onActivityResult for UnionPay.
 */
package com.obtavex.yundiuser.view.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtavex.user.wxapi.WXpay;
import com.obtavex.yundilibrary.pay.alipay.Alipay;
import com.obtavex.yundilibrary.pay.alipay.PayResult;
import com.obtavex.yundilibrary.utils.ActivityManager;
import com.obtavex.yundilibrary.utils.SPUtils;
import com.obtavex.yundilibrary.utils.ToastUtils;
import com.obtavex.yundilibrary.utils.event.YDEvent;
import com.obtavex.yundilibrary.utils.event.YDEventBusManager;
import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.OrderPayBean;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.yundiuser.viewmodel.PayVM;
import com.unionpay.UPPayAssistEx;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付页面
 *
 */
public class PayActivity extends BaseActivity<PayActivity, PayVM> implements View.OnClickListener, IView {

    /**
     * Each pay method has a clickable row (RelativeLayout) and a CheckBox that only displays the
     * choice; onClick ticks the box that matches the tapped row.
     */
    @Bind(R.id.checkBox_weixinpay)
    CheckBox checkBoxWeixinpay;
    @Bind(R.id.weixinpay)
    RelativeLayout weixinpay;
    @Bind(R.id.checkBox_alipay)
    CheckBox checkBoxAlipay;
    @Bind(R.id.alipay)
    RelativeLayout alipay;
    @Bind(R.id.tx_wait_pay)
    TextView txWaitPay;//支付类型说明
    @Bind(R.id.tx_cost)
    TextView txCost;//应交款
    @Bind(R.id.tx_time)
    TextView txTime;//倒计时
    @Bind(R.id.tv_pay_now)
    TextView tvPayNow;//支付
    @Bind(R.id.prenpay)
    RelativeLayout prenpay;
    @Bind(R.id.uppay)
    RelativeLayout uppay;
    @Bind(R.id.checkBox_prenpay)
    CheckBox checkBoxPrenpay;
    @Bind(R.id.checkBox_uppay)
    CheckBox checkBoxUppay;
    @Bind(R.id.first_tips)
    RelativeLayout firstTips;

    /**
     * Holds the one method box currently ticked so onClick can untick it before ticking another;
     * it is null until getBundleExtras sets it to the weixinpay box.
     */
    private CheckBox selectedCheckBox;

    /**
     * 支付倒计时
     */
    private CountDownTimer countDownTimer;

    //个人余额是否可用
    private boolean payUseBalance = true;

    @Bind(R.id.rl_prepay_show)
    RelativeLayout rlPrepayShow;
    @Bind(R.id.ch_use_balance)
    CheckBox chUseBalance;
    @Bind(R.id.rl_use_balance)
    RelativeLayout rlUseBalance;
    @Bind(R.id.tx_use_balance_name)
    TextView txUseBalanceName;
    @Bind(R.id.ch_use_self)
    CheckBox chUseSelf;
    @Bind(R.id.rl_use_self)
    RelativeLayout rlUseSelf;
    @Bind(R.id.tx_use_self_name)
    TextView txUseSelfName;
    @Bind(R.id.prepay_icon)
    ImageView prepayIcon;
    @Bind(R.id.prepay_name)
    TextView prepayName;
    @Bind(R.id.tx_prepay_show)
    TextView txPrepayShow;
    @Bind(R.id.wepay_icon)
    ImageView wepayIcon;
    @Bind(R.id.weixinpay_name)
    TextView weixinpayName;
    @Bind(R.id.alipay_icon)
    ImageView alipayIcon;
    @Bind(R.id.alipay_name)
    TextView alipayName;
    @Bind(R.id.uppay_icon)
    ImageView uppayIcon;
    @Bind(R.id.unpay_name)
    TextView unpayName;
    @Bind(R.id.scrollView5)
    ScrollView scrollView5;
    @Bind(R.id.tx_use_balance_des)
    TextView txUseBalanceDes;
    @Bind(R.id.ll_pay_type)
    LinearLayout llPayType;

    @Bind(R.id.ll_enterprise)
    LinearLayout llEnterprise;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_pay;
    }

    @Override
    public Class<PayVM> getViewModelClass() {
        return PayVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Clears any leftover payment state, because onResume acts on 1, -1 and -2 and a stale
        // value would show a result toast or close the page on first resume.
        DataCache.getInstance().PayState = 0;
        setTitle(getString(R.string.rent_deposit_title));
        // The pay button is wired here rather than through @OnClick, so onClick's overtime check
        // does not run for it.
        tvPayNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getViewModel().pay();
            }
        });

        // Both the balance row and the self-pay row go through selectPayType.
        rlUseBalance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPayType(true);
            }
        });
        rlUseSelf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPayType(false);
            }
        });
        // The enterprise section is hidden in every case on this screen.
        llEnterprise.setVisibility(View.GONE);
        // Sets the initial checkbox state before any extras are applied.
        selectPayType(false);
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
        if (extras != null) {
            // Keys expected in the launch Bundle; pay_time is a length in milliseconds, as
            // CountDownTimer takes it below.
            String orderId = extras.getString("pay_orderid");
            String payBody = extras.getString("pay_body");
            String payCost = extras.getString("pay_cost");
            long payTime = extras.getLong("pay_time");
            String payOther = extras.getString("pay_other");
            getViewModel().setPayInfo(orderId, payBody, payCost, false, payOther);
            txWaitPay.setText("待付租金");
            // The layout's current text is used as the format pattern, so tx_cost needs a
            // specifier for a String and tx_time one that accepts a long; for example, a pattern
            // of %s with payCost "12.50" shows 12.50.
            txCost.setText(String.format(txCost.getText().toString(), payCost));
            txTime.setText(String.format(txTime.getText().toString(), payTime));
            firstTips.setVisibility(View.GONE);
            rlPrepayShow.setVisibility(View.GONE);

            // weixinpay is the default: its box is ticked, it is recorded in selectedCheckBox so
            // the first row tap can untick it, and PayVM gets pay type 0.
            checkBoxWeixinpay.setChecked(true);
            selectedCheckBox = checkBoxWeixinpay;
            getViewModel().setPayType(0);

            // Ticks once a second for payTime milliseconds, then calls onFinish once.
            countDownTimer = new CountDownTimer(payTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // The remaining milliseconds are formatted as a time; for example, 125000 ms
                    // gives "02:05", which splits into "02" and "05" and is shown as 02分钟05秒.
                    SimpleDateFormat f = new SimpleDateFormat("mm:ss");
                    String time = f.format(millisUntilFinished);
                    String[] timeSplit = time.split(":");
                    // txTime is null once the view binder has unbound, so a late tick changes
                    // nothing.
                    if (timeSplit.length == 2 && txTime != null)
                        txTime.setText(timeSplit[0] + "分钟" + timeSplit[1] + "秒");
                }

                @Override
                public void onFinish() {
                    if (txTime != null && tvPayNow != null) {
                        txTime.setText(getString(R.string.pay_again));
                        // From here on, onClick shows pay_again and closes the page instead of
                        // changing the method.
                        getViewModel().setIsOverTime(true);
                    }
                }
            };
            countDownTimer.start();
        }
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife finds PayActivity$$ViewBinder for this class and fills the @Bind fields and
        // row listeners.
        ButterKnife.bind(this);
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick and onFinish calls once the page is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        // Removing queued messages and nulling tnHandler makes a fetchTn thread that is still
        // running find no handler, so it drops its result.
        if (tnHandler != null) {
            tnHandler.removeCallbacksAndMessages(null);
            tnHandler = null;
        }
    }

    @Override
    @OnClick({R.id.prenpay, R.id.weixinpay, R.id.alipay, R.id.uppay})
    public void onClick(View v) {
        // After the countdown has run out, any row tap only shows pay_again and closes the page.
        if (getViewModel().getIsOverTime()) {
            ToastUtils.showCustomMessage(getString(R.string.pay_again));
            finish();
        } else {
            // Unticking the previous box first keeps exactly one method box checked.
            if (selectedCheckBox != null)
                selectedCheckBox.setChecked(false);
            // Row id maps to PayVM pay type: weixinpay 0, alipay 1, uppay 2, prenpay 3; for
            // example, tapping alipay ticks checkBoxAlipay and sets 1.
            switch (v.getId()) {
                case R.id.prenpay:
                    checkBoxPrenpay.setChecked(true);
                    selectedCheckBox = checkBoxPrenpay;
                    getViewModel().setPayType(3);
                    break;
                case R.id.weixinpay:
                    checkBoxWeixinpay.setChecked(true);
                    selectedCheckBox = checkBoxWeixinpay;
                    getViewModel().setPayType(0);
                    break;
                case R.id.alipay:
                    checkBoxAlipay.setChecked(true);
                    selectedCheckBox = checkBoxAlipay;
                    getViewModel().setPayType(1);
                    break;
                case R.id.uppay:
                    checkBoxUppay.setChecked(true);
                    selectedCheckBox = checkBoxUppay;
                    getViewModel().setPayType(2);
                    break;
            }
        }
    }

    /* 设置支付方式是余额还是其他 */
    public void setLayoutPayType(boolean isBalance) {
        // isBalance sets payUseBalance and chooses which description txUseBalanceDes shows; both
        // branches then call selectPayType.
        if (isBalance) {
            payUseBalance = true;
            txUseBalanceDes.setText(R.string.pay_use_balance_des);
            selectPayType(true);
        } else {
            payUseBalance = false;
            txUseBalanceDes.setText(R.string.pay_use_balance_des1);
            selectPayType(false);
        }
    }

    /**
     * 点击事件：选择支付方式
     */
    public void selectPayType(boolean isSelfType) {
        // Clears the balance box, ticks self-pay, shows the method list and resets PayVM to pay
        // type 0, the same type as the weixinpay default.
        chUseBalance.setChecked(false);
        chUseSelf.setChecked(true);
        llPayType.setVisibility(View.VISIBLE);
        getViewModel().setPayType(0);
    }

    //===============================主逻辑部分====================================//
    public void pay(OrderPayBean obj, String msg) {
        // Reset before launching an SDK, so that onResume reacts only to a state set during this
        // payment.
        DataCache.getInstance().PayState = 0;
        // The bean's pay type runs 1 to 4, unlike PayVM's 0 to 3: 1 is WXpay, 2 is Alipay, 3 needs
        // no SDK, 4 is UnionPay.
        if (obj.getPayType() == 1) {
            try {
                // getWeixin() must be a JSON string holding appid, partnerid, prepayid, package,
                // noncestr, timestamp and sign; a missing key or bad JSON throws, and no payment
                // starts.
                JSONObject json = new JSONObject(obj.getWeixin());
                WXpay wxpay = new WXpay(this);
                wxpay.pay(json.getString("appid"), json.getString("partnerid"), json.getString("prepayid"), json.getString
                                ("package"), json.getString("noncestr"), json.getString("timestamp"),
                        json.getString("sign"));
            } catch (Exception e) {
            }
        } else if (obj.getPayType() == 2) {
            // Alipay reports back through mHandler, whose case 1 expects msg.obj to be a result
            // map.
            Alipay alipay = new Alipay(this, mHandler);
            alipay.pay(obj.getAlipay());
        } else if (obj.getPayType() == 3) {
            // Type 3 shows the passed message and closes the page.
            ToastUtils.showCustomMessage(msg);
            finish();
        } else if (obj.getPayType() == 4) {
            // UnionPay first needs a tn fetched off the main thread.
            fetchTn();
        }
    }

    //===============================主逻辑部分====================================//
    @Override
    public void onResume() {
        super.onResume();
        // 1 shows success and closes the page through setStatusBarTint, -1 shows failure and
        // finishes, -2 reports a cancel and stays; 0 or any other value does nothing.
        switch (DataCache.getInstance().PayState) {
            case 1:
                ToastUtils.showCustomMessage("支付成功");
                setStatusBarTint();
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

    /**
     * Created on the main thread with the no-argument constructor, so it runs on the main looper
     * and the toasts below are shown there.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    /************************
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // Success and pending both close the page through setStatusBarTint, while any
                    // other status leaves the user on this page.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showCustomMessage("支付成功");
                        setStatusBarTint();
                    } else {
                        // "8000"代表支付结果还在等待确认中
                        if (TextUtils.equals(resultStatus, "8000")) {
                            ToastUtils.showCustomMessage("支付结果确认中");
                            setStatusBarTint();
                        } else {
                            // 其他值就可以判断为支付失败
                            ToastUtils.showCustomMessage("支付失败");
                        }
                    }
                    break;
            }
        }
    };

    private void setStatusBarTint() {
        // Posts a YDEvent with what 1111001 through YDEventBusManager, then calls finishActivity()
        // on the app's ActivityManager.
        YDEvent ydEvent = new YDEvent();
        ydEvent.what = 1111001;
        YDEventBusManager.instance.post(ydEvent);
        ActivityManager.getAppManager().finishActivity();
    }

    //============================================UPPAY===========================================//
    private ProgressDialog progressDialog = null;

    private void fetchTn() {
        // tnHandler dismisses this dialog once the thread posts, whether or not a tn was read.
        progressDialog = ProgressDialog.show(mContext, "", "正在努力的获取tn中,请稍候...", true);
        // 开启一个新线程,在新线程里执行联网任务,结果通过Handler回到主线程
        new Thread(new Runnable() {
            @Override
            public void run() {
                String tn = null;
                InputStream is;
                try {
                    // Reads the URL from SPUtils under TN_URL_CONFIG, with tnUrl passed in as the
                    // default.
                    String urlStr = (String) SPUtils.get(TN_URL_CONFIG, tnUrl);
                    URL url;
                    url = new URL(urlStr);
                    URLConnection conn = url.openConnection();
                    // 1000 * 120 ms gives a 120-second connect limit.
                    conn.setConnectTimeout(1000 * 120);
                    is = conn.getInputStream();
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    int ch;
                    // Reads one byte at a time until read returns -1 at the end of the stream; the
                    // whole body becomes tn.
                    while ((ch = is.read()) != -1) {
                        bos.write(ch);
                    }

                    // ByteArrayOutputStream.toString decodes the bytes with the platform default
                    // charset.
                    tn = bos.toString();
                    is.close();
                    bos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Copied to a local so the null check and the send use the same reference even if
                // onDestroy nulls the field in between.
                Handler handler = tnHandler;
                if (handler != null) {
                    Message msg = handler.obtainMessage();
                    msg.obj = tn;
                    handler.sendMessage(msg);
                }
            }
        }).start();
    }

    private Handler tnHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // fetchTn assigns progressDialog before starting the thread, so it is set by the time
            // a message arrives.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            String tn = "";
            // A null or empty tn shows a retry alert, and no payment starts.
            if (msg.obj == null || ((String) msg.obj).length() == 0) {
                AlertDialog.Builder builder = new AlertDialog.Builder(
                        mContext);
                builder.setTitle("错误提示");
                builder.setMessage("网络连接失败,请重试!");
                builder.setNegativeButton("确定",
                        new android.content.DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                            }
                        });
                builder.create().show();
            } else {
                tn = (String) msg.obj;
                // UPPayAssistEx starts the UnionPay payment with the tn and serverMode; its answer
                // comes back in onActivityResult.
                UPPayAssistEx.startPay(activity, null, null, tn, serverMode);
            }
        }
    };
    /**
     * 银联支付模式
     */
    private final String serverMode = "01";

    private boolean verifySign(String dataOrg, String sign, String mode) {
        // 此处的verify，商户需送去商户后台做验签
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null Intent returns without showing any dialog.
        if (null == data) {
            return;
        }
        String msg = "";

		/*
         * 支付控件返回字符串:success、fail、cancel 分别代表支付成功，支付失败，支付取消
		 */
        String str = data.getExtras().getString("pay_result");
        // pay_result is compared ignoring case; success, fail and cancel each set msg, and any
        // other value leaves it empty.
        if (str.equalsIgnoreCase("success")) {
            // 如果想对结果数据验签，可使用下面这段代码，但建议不验签，直接去商户后台查询交易结果
            if (data.hasExtra("result_data")) {
                // result_data must be JSON with sign and data fields; a JSONException leaves msg
                // empty, so the dialog below shows no message.
                String result = data.getExtras().getString("result_data");
                try {
                    JSONObject resultJson = new JSONObject(result);
                    String sign = resultJson.getString("sign");
                    String dataOrg = resultJson.getString("data");
                    boolean ret = verifySign(dataOrg, sign, serverMode);
                    if (ret) {
                        // 验签成功，显示支付结果
                        msg = "支付成功！";
                    } else {
                        // 验签失败
                        msg = "支付失败！";
                    }
                } catch (JSONException e) {
                }
            }
            else {
                msg = "支付成功！";
            }

        } else if (str.equalsIgnoreCase("fail")) {
            msg = "支付失败！";
        } else if (str.equalsIgnoreCase("cancel")) {
            msg = "用户取消了支付";
        }
        // The result dialog is shown for every non-null reply, including replies that left msg
        // empty.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("支付结果通知");
        builder.setMessage(msg);
        builder.setInverseBackgroundForced(true);
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * 银联：获取认证tn地址
     */
    private static final String tnUrl = "http://101.231.204.84:8091/sim/getacptn";
    /**
     * Key that fetchTn passes to SPUtils.get to look up a configured tn URL.
     */
    public static final String TN_URL_CONFIG = "TN_URL_CONFIG";
}
