/*
 * Shows the cost and a countdown for one order, lets the user pick one of four payment rows, and
 * reports how the payment ended. Order details arrive as extras in getBundleExtras, and onClick
 * passes a pay type number to DdtPayActivityVM. pay or pay2 launch WXpay or Alipay from prepared
 * order data. Results return by three routes: mHandler for the Alipay message, onResume reading
 * the shared DataCache PayState, and onActivityResult for the UPPayAssistEx plugin.
 */
package com.obtavex.user.ddt.activity;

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

import com.obtavex.user.R;
import com.obtavex.user.base.activity.MainActivity;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.widget.CommonDialog;
import com.obtavex.user.ddt.bean.DdtPayCreateBean;
import com.obtavex.user.ddt.viewmodel.DdtPayActivityVM;
import com.obtavex.user.wxapi.WXpay;
import com.obtavex.yundilibrary.pay.alipay.Alipay;
import com.obtavex.yundilibrary.pay.alipay.PayResult;
import com.obtavex.yundilibrary.utils.ToastUtils;
import com.obtavex.yundilibrary.utils.mvvm.IView;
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
 * @describe 支付费用页面（微信、支付宝、银联）
 */

public class DdtPayActivityActivity extends BaseActivity<DdtPayActivityActivity, DdtPayActivityVM> implements View.OnClickListener, IView {

    /**
     * Tracks the one checked option box; onClick unchecks it before checking the new one, so at
     * most one box is ticked. It stays null until getBundleExtras points it at the weixinpay box.
     */
    private CheckBox currentPayCheckBox;
    @Bind(R.id.tx_wait_pay)
    TextView txWaitPay;
    @Bind(R.id.tx_cost)
    TextView txCost;
    @Bind(R.id.tx_time)
    TextView txTime;
    @Bind(R.id.checkBox_prenpay)
    CheckBox checkBoxPrenpay;
    @Bind(R.id.prepay_icon)
    ImageView prepayIcon;
    @Bind(R.id.prepay_name)
    TextView prepayName;
    @Bind(R.id.tx_prepay_show)
    TextView txPrepayShow;
    @Bind(R.id.rl_prepay_show)
    RelativeLayout rlPrepayShow;
    @Bind(R.id.prenpay)
    RelativeLayout prenpay;
    @Bind(R.id.checkBox_weixinpay)
    CheckBox checkBoxWeixinpay;
    @Bind(R.id.wepay_icon)
    ImageView wepayIcon;
    @Bind(R.id.weixinpay_name)
    TextView weixinpayName;
    @Bind(R.id.weixinpay)
    RelativeLayout weixinpay;
    @Bind(R.id.checkBox_alipay)
    CheckBox checkBoxAlipay;
    @Bind(R.id.alipay_icon)
    ImageView alipayIcon;
    @Bind(R.id.alipay_name)
    TextView alipayName;
    @Bind(R.id.alipay)
    RelativeLayout alipay;
    @Bind(R.id.checkBox_uppay)
    CheckBox checkBoxUppay;
    @Bind(R.id.uppay_icon)
    ImageView uppayIcon;
    @Bind(R.id.unpay_name)
    TextView unpayName;
    @Bind(R.id.uppay)
    RelativeLayout uppay;
    @Bind(R.id.ll_pay_type)
    LinearLayout llPayType;
    @Bind(R.id.scrollView5)
    ScrollView scrollView5;

    private boolean payTypeShown = true;
    private CountDownTimer countDownTimer;

    @Bind(R.id.tv_pay_now)
    TextView tvPayNow;
    @Bind(R.id.rl_weixinpay)
    RelativeLayout rlWeixinpay;
    @Bind(R.id.rl_alipay)
    RelativeLayout rlAlipay;
    /**
     * Empty means the back key behaves as usual; any other value makes onBackPressed ask for
     * confirmation first. The empty default keeps the equals check there from meeting null when no
     * extras were read.
     */
    private String payBackTag = "";

    @Override
    protected int tellMeLayout() {
        return R.layout.ddt_activity_ddtpayactivity;
    }

    @Override
    public Class<DdtPayActivityVM> getViewModelClass() {
        return DdtPayActivityVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Clearing PayState here means onResume does nothing until a payment attempt changes it,
        // so a result left from an earlier payment is not shown on this screen.
        DataCache.getInstance().PayState = 0;
        setTitle("支付费用");
        tvPayNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The pay button only hands off to the view model, which holds the order info and
                // the pay type set in getBundleExtras and onClick.
                getViewModel().pay();
            }
        });
        selectPayType(false);
        txPrepayShow.setOnClickListener(new DdtPayPrepayWhatListener(this));
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
        if (extras != null) {
            // A missing string extra comes back as null and a missing pay_time as 0. pay_back_tag
            // falls back to an empty string, so payBackTag is never null.
            String orderId = extras.getString("pay_orderid");
            String body = extras.getString("pay_body");
            String cost = extras.getString("pay_cost");
            long payTime = extras.getLong("pay_time");
            String other = extras.getString("pay_other");
            payBackTag = extras.getString("pay_back_tag", "");
            getViewModel().setPayInfo(orderId, body, cost, false, other);

            // The layout text of each TextView acts as the format pattern, so it must hold one
            // placeholder. For example, a pattern "%s 元" with cost "12.50" gives "12.50 元". txTime
            // needs a placeholder that accepts a long, such as %d, and the first countdown tick
            // replaces that text.
            txCost.setText(String.format(txCost.getText().toString(), cost));
            txTime.setText(String.format(txTime.getText().toString(), payTime));
            // The prepay row starts hidden and the weixinpay box checked with pay type 0, the same
            // number onClick sets for that row.
            rlPrepayShow.setVisibility(View.GONE);
            checkBoxWeixinpay.setChecked(true);
            currentPayCheckBox = checkBoxWeixinpay;
            getViewModel().setPayType(0);

            // payTime is taken as milliseconds, and the display updates once a second. With 0 the
            // timer finishes at once with no tick, so the formatted start text stays.
            countDownTimer = new CountDownTimer(payTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // The millisecond count is formatted as a date, and m:ss keeps only minute of
                    // hour and second. In a whole-hour time zone, 125000 ms gives "2:05", shown as
                    // 2分钟05秒. 3725000 ms (62 minutes 5 seconds) shows the same, because the hour
                    // is dropped.
                    String s = new SimpleDateFormat("m:ss").format(millisUntilFinished);
                    String[] split = s.split(":");
                    if (split.length == 2) {
                        // txTime is null once the views are unbound, which can happen while the
                        // timer is still pending, so the tick then skips the update.
                        if (txTime != null) {
                            txTime.setText(split[0] + "分钟" + split[1] + "秒");
                        }
                    }
                }

                @Override
                public void onFinish() {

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
        ButterKnife.bind(this);
        openPageStatistics("Page_payTypeChoose");//页面统计
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from writing into unbound views. Clearing tnHandler matters
        // because fetchTn's thread reads it into a local and checks for null, so a fetch that
        // finishes after this posts nothing.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (tnHandler != null){
            tnHandler.removeCallbacksAndMessages(null);
            tnHandler=null;
        }
    }

    @OnClick({R.id.prenpay, R.id.weixinpay, R.id.alipay, R.id.uppay})
    @Override
    public void onClick(View view) {
        // Unchecking the previous box first keeps a single box checked. Tapping the row that is
        // already selected unchecks and then rechecks the same box.
        if (currentPayCheckBox != null) {
            currentPayCheckBox.setChecked(false);
        }
        // Rows map to pay types as prenpay 3, weixinpay 0, alipay 1 and uppay 2. Any other id
        // would leave every box unchecked, but only these four rows call this method.
        switch (view.getId()) {
            case R.id.prenpay:
                checkBoxPrenpay.setChecked(true);
                currentPayCheckBox = checkBoxPrenpay;
                getViewModel().setPayType(3);
                break;
            case R.id.weixinpay:
                checkBoxWeixinpay.setChecked(true);
                currentPayCheckBox = checkBoxWeixinpay;
                getViewModel().setPayType(0);
                break;
            case R.id.alipay:
                checkBoxAlipay.setChecked(true);
                currentPayCheckBox = checkBoxAlipay;
                getViewModel().setPayType(1);
                break;
            case R.id.uppay:
                checkBoxUppay.setChecked(true);
                currentPayCheckBox = checkBoxUppay;
                getViewModel().setPayType(2);
                break;
            default:
                break;
        }
    }

    /**
     * 设置是否显示支付方式选择
     */
    public void setLayoutPayType(boolean payTypeShow) {
        if (payTypeShow) {
            payTypeShown = true;
            selectPayType(true);
        } else {
            payTypeShown = false;
            selectPayType(false);
        }
    }

    /**
     * 显示支付方式选择，默认使用微信支付
     */
    public void selectPayType(boolean payTypeShow) {
        // Whatever the argument, the list is made visible and the view model's pay type is reset
        // to 0; the check boxes are left as they are.
        llPayType.setVisibility(View.VISIBLE);
        getViewModel().setPayType(0);
    }

    // 微信或支付宝支付
    public void pay(String payWay, DdtPayCreateBean response1, String body) {
        // This class writes only 0 to PayState, and onResume reacts only to other values.
        // Resetting it before each launch keeps onResume quiet until this attempt produces a
        // result.
        DataCache.getInstance().PayState = 0;
        // Only "12" and "22" start a payment; any other payWay does nothing, and a null payWay
        // throws here.
        if (payWay.equals("12")) {   //微信支付
            try {
                // Any exception while starting WXpay is caught and dropped, so a failed launch
                // leaves the screen unchanged and shows no message.
                WXpay wXpay = new WXpay(DdtPayActivityActivity.this);
                wXpay.pay(response1.getAppid(), response1.getPartnerid(), response1.getPrepayid(), response1.getPackageX(), response1.getNoncestr(), response1.getTimestamp(), response1.getSign());
            } catch (Exception o) {
                //支付失败
            }
        } else if (payWay.equals("22")) {   //支付宝支付
            // Alipay is given mHandler, whose handleMessage reads a result map from messages whose
            // what is 1.
            Alipay alipay = new Alipay(DdtPayActivityActivity.this, mHandler);
            alipay.pay(response1.getOrderInfo());
        }
    }

    // 微信支付
    public void pay2(String payWay, String response1, String body) {
        DataCache.getInstance().PayState = 0;
        if (payWay.equals("12")) {   //微信支付
            try {
                // A malformed response1 or any missing key, including "package", throws a
                // JSONException. The catch below swallows it, so nothing is launched.
                JSONObject jsonObject = new JSONObject(response1);
                WXpay wXpay = new WXpay(DdtPayActivityActivity.this);
                wXpay.pay(jsonObject.getString("appid"), jsonObject.getString("partnerid"), jsonObject.getString("prepayid"), jsonObject.getString("package"), jsonObject.getString("noncestr"), jsonObject.getString("timestamp"), jsonObject.getString("sign"));
            } catch (Exception o) {
                //支付失败
            }
        }
    }

    /**
     * 支付返回处理
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1: {  //支付回调
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Success and the pending-confirmation status both leave for MainActivity
                        // with yundi false and the order number under to_ddt_detals. Any other
                        // status only shows a toast, so the user stays and can pay again.
                        ToastUtils.showCustomMessage("支付成功");
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("yundi", false);
                        bundle.putString("to_ddt_detals", getViewModel().getOrderNum());
                        readyGoThenKill(MainActivity.class, bundle);
                    } else {
                        // “8000”代表支付结果还在等待确认
                        if (TextUtils.equals(resultStatus, "8000")) {
                            ToastUtils.showCustomMessage("支付结果确认中");
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("yundi", false);
                            bundle.putString("to_ddt_detals", getViewModel().getOrderNum());
                            readyGoThenKill(MainActivity.class, bundle);
                        } else {
                            // 其他值就判断为支付失败
                            ToastUtils.showCustomMessage("支付失败");
                        }
                    }
                }
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // 0 means no result yet. -1 shows a toast and closes the screen, and -2 shows a toast but
        // stays so another option can be tried. 1 goes to MainActivity with the order number, like
        // the Alipay success path.
        switch (DataCache.getInstance().PayState) {
            case 0:
                break;
            case -1:
                ToastUtils.showCustomMessage("支付失败");
                finish();
                break;
            case -2:
                ToastUtils.showCustomMessage("用户取消");
                break;
            case 1:// 支付成功
                ToastUtils.showCustomMessage("支付成功");
                Bundle bundle = new Bundle();
                bundle.putBoolean("yundi", false);
                bundle.putString("to_ddt_detals", getViewModel().getOrderNum());
                readyGoThenKill(MainActivity.class, bundle);
                break;
        }
    }

    private final String unionPayMode = "01";//银联支付环境模式
    private static final String TN_URL = "http://101.231.204.84:8091/sim/getacptn";//银联支付取tn
    /**
     * Set only in fetchTn, and tnHandler dereferences it, so tnHandler must receive messages only
     * after fetchTn has run.
     */
    private ProgressDialog progressDialog = null;
    private Handler tnHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            String tn = "";
            // A null tn, when the fetch threw, and an empty body both end in an error dialog.
            // Otherwise the body is passed unchanged as tn to the plugin.
            if (msg.obj == null || ((String) msg.obj).length() == 0) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle("错误提示");
                builder.setMessage("网络连接失败,请重试!");
                builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            } else {
                tn = (String) msg.obj;

                /*************************************************
                 * 步骤2：通过银联工具类启动支付插件
                 ************************************************/
                UPPayAssistEx.startPay(activity, null, null, tn, unionPayMode);
            }
        }
    };

    private void fetchTn() {
        progressDialog = ProgressDialog.show(mContext, "", "正在努力的获取tn中,请稍候...", true);
        new Thread(new Runnable() {

            @Override
            public void run() {
                String tn = null;
                InputStream is;
                try {
                    URL myURL = new URL(TN_URL);
                    URLConnection ucon = myURL.openConnection();
                    // Only the connect timeout is set, to 120000 ms or two minutes; reading has no
                    // timeout set here.
                    ucon.setConnectTimeout(120000);
                    is = ucon.getInputStream();
                    int i = -1;
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // Reads one byte at a time until end of stream; toString then decodes the
                    // bytes with the platform default charset.
                    while ((i = is.read()) != -1) {
                        baos.write(i);
                    }

                    tn = baos.toString();
                    is.close();
                    baos.close();

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Reading the field once into a local means onDestroy cannot null it between the
                // check and the send.
                Handler handler = tnHandler;
                if (handler != null) {
                    Message msg = handler.obtainMessage();
                    msg.obj = tn;
                    handler.sendMessage(msg);
                }
            }
        }).start();
    }

    private boolean verifySign(String dataOrg, String sign, String mode) {
        return true;
    }

    @Override
    public void onBackPressed() {
        uMentOnEvent("Event_pay_back");
        // With a tag, a confirm dialog appears. The left button keeps the screen, and the right
        // one goes to MainActivity with the order number.
        if (!payBackTag.equals("")) {
            showDefaultSelectDialog("亲，你确定退出支付吗？", "取消", "确定", new CommonDialog.OnDialogDoubleButtonCallback() {
                @Override
                public void leftClick() {

                }

                @Override
                public void rightClick() {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("yundi", false);
                    bundle.putString("to_ddt_detals", getViewModel().getOrderNum());
                    readyGoThenKill(MainActivity.class, bundle);
                }
            });
        } else {
            super.onBackPressed();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode and resultCode are not checked, so any returning activity that sends data is
        // read as a plugin result. With null data nothing is shown.
        if (data != null) {
            String str = "";
            //支付控件返回字符串:success、fail、cancel 分别代表支付成功，支付失败，支付取消
            String payResult = data.getExtras().getString("pay_result");
            // When result_data is present, its sign and data fields go to verifySign. A
            // JSONException or an unknown pay_result value leaves str empty, so the dialog then
            // has an empty message.
            if (payResult.equalsIgnoreCase("success")) {
                if (data.hasExtra("result_data")) {
                    String result = data.getExtras().getString("result_data");
                    try {
                        JSONObject resultJson = new JSONObject(result);
                        String sign = resultJson.getString("sign");
                        String dataOrg = resultJson.getString("data");
                        boolean ret = verifySign(dataOrg, sign, unionPayMode);
                        if (ret) {
                            // 此处的验签仅供参考
                            str = "支付成功！";
                        } else {
                            str = "支付失败！";
                        }
                    } catch (JSONException e) {

                    }
                } else {
                    str = "支付成功！";
                }

            } else if (payResult.equalsIgnoreCase("fail")) {
                str = "支付失败！";

            } else if (payResult.equalsIgnoreCase("cancel")) {
                str = "用户取消了支付";
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("支付结果通知");
            builder.setMessage(str);
            builder.setInverseBackgroundForced(true);
            builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    }
}
