/*
 * Base activity for payment screens that starts Alipay or WeChat Pay and reports the result to an
 * optional PayCallBack. Alipay results come back as messages to mHandler. WeChat results are read
 * from DataCache.PayState when the activity resumes, then reset to 0 so each result is handled
 * only once.
 */
package com.obtavex.user.base.activity.base;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.obtavex.user.base.utils.ToastUtil;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.wxapi.WXpay;
import com.obtavex.yundilibrary.pay.alipay.Alipay;
import com.obtavex.yundilibrary.pay.alipay.PayResult;
import com.obtavex.yundilibrary.utils.ToastUtils;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundilibrary.utils.mvvm.IView;

import java.util.Map;

import org.json.JSONObject;

/**
 * 支付的基类
 * 封装了支付宝支付，微信支付
 */
public abstract class BasePayActivity<T extends IView, RM extends AbstractViewModel<T>> extends BaseActivity<T, RM> {
    /**
     * Optional; it receives 1, -1 or -2 from onResume and 1 or -1 from the Alipay handler.
     */
    protected PayCallBack payCallBack;
    /**
     * 支付单号,用于支付
     */
    protected String payOrderNum;

    public String getPayOrderNum() {
        return payOrderNum;
    }

    public void setPayOrderNum(String payOrderNum) {
        this.payOrderNum = payOrderNum;
    }

    public PayCallBack getPayCallBack() {
        return payCallBack;
    }

    public void setPayCallBack(PayCallBack payCallBack) {
        this.payCallBack = payCallBack;
    }

    @Override
    public void onResume() {
        super.onResume();

        // PayState values are 1 for success, -1 for failure (which also finishes the activity) and
        // -2 for cancelled; 0 means no result is pending, and other values show no toast.
        switch (DataCache.getInstance().PayState) {
            case 1:
                ToastUtils.showCustomMessage("支付成功");
                break;
            case -1:
                ToastUtils.showCustomMessage("支付失败");
                finish();
                break;
            case -2:
                ToastUtils.showCustomMessage("用户取消");
                break;
        }
        // The callback still runs after finish() on failure, because finish() does not end this
        // method; resetting to 0 keeps the next onResume from reporting the same result again.
        if (DataCache.getInstance().PayState != 0) {
            if (payCallBack != null) {
                payCallBack.callback(DataCache.getInstance().PayState);
            }
            DataCache.getInstance().PayState = 0;
        }

    }

    /**
     * 调起支付宝支付
     * @param orderInfo 订单信息
     */
    public void payAli(String orderInfo) {
        // The Alipay result is delivered as a message to mHandler.
        new Alipay(this, mHandler).pay(orderInfo);
    }

    /**
     * 微信支付
     */
    public void payWX(String orderInfo) {
        WXpay wXpay = new WXpay(this);
        // When the WeChat check fails, only a toast asking for WeChat 5.0 or later is shown, and
        // no payment starts.
        boolean flag = wXpay.checkWX();
        if (!flag) {
            ToastUtil.showShortToast(this, "请安装5.0以上版本的微信进行支付");
        } else {
            try {
                // orderInfo must be JSON with the string keys appid, partnerid, prepayid, package,
                // noncestr, timestamp and sign; bad JSON or a missing key ends in the empty catch,
                // so nothing is shown and no payment starts.
                JSONObject json = new JSONObject(orderInfo);
                wXpay = new WXpay(this);
                wXpay.pay(json.getString("appid"),
                        json.getString("partnerid"),
                        json.getString("prepayid"),
                        json.getString("package"),
                        json.getString("noncestr"),
                        json.getString("timestamp"),
                        json.getString("sign"));
            } catch (Exception e) {

            }
        }
    }

    public interface PayCallBack {
        /**
         * @param state 支付结果，-2取消，-1支付失败，1支付成功
         */
        void callback(int state);
    }

    /**
     * 处理支付宝回调的结果
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only messages with what == 1 are treated as Alipay results; all others are ignored.
            switch (msg.what) {
                case 1:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // 判断resultStatus 为9000则代表支付成功
                    String resultStatus = payResult.getResultStatus();
                    // Both "9000" and "8000" are reported to the callback as 1, so a result that
                    // is still awaiting confirmation reaches the callback as success, even though
                    // its toast says it is being confirmed.
                    if (BasePayActivity.this.payCallBack != null
                            && (TextUtils.equals(resultStatus, "9000") || TextUtils.equals(resultStatus, "8000"))) {
                        BasePayActivity.this.payCallBack.callback(1);
                    }
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showCustomMessage("支付成功");
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // “8000”代表支付结果还在等待确认
                        ToastUtils.showCustomMessage("支付结果确认中");
                    } else {
                        // 其他resultStatus 代表支付失败
                        ToastUtils.showCustomMessage("支付失败");
                        // Any other status, including null, is reported as -1.
                        if (BasePayActivity.this.payCallBack != null) {
                            BasePayActivity.this.payCallBack.callback(-1);
                        }
                    }
                    break;
            }
        }
    };


}
