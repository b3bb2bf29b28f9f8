/*
 * Runs the payment paths under Robolectric. The first test calls the web page's script bridge to
 * pay three times: once with an Alipay order string (type "22") before any result status is set,
 * once with WeChat prepay JSON (type "12"), and once with Alipay after status "9000" is set. It
 * checks which of these calls load the page's named callback as a javascript: URL. The second test
 * opens the ride pay screen for an order the backend will not charge and checks that no WeChat
 * request is issued. Each assertion reads state that the SDK test hooks and DataCache keep across
 * calls, so it comes right after the idle that lets the asynchronous work finish.
 */
package com.obtavex.user.base;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.alipay.sdk.app.PayTask;
import com.obtavex.user.AppRunner;
import com.obtavex.user.R;
import com.obtavex.user.base.activity.HybridActivity;
import com.obtavex.user.base.hybrid.HybridScript;
import com.obtavex.user.base.hybrid.HybridUrlUtils;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.zhuanche.activity.PayForSpecialCarActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    /**
     * WeChat prepay fields as JSON; the test only checks that its prepayid value reaches the last
     * PayReq the WeChat API recorded.
     */
    private static final String WX_INFO = "{\"appid\":\"wx1\",\"partnerid\":\"p1\",\"prepayid\":\"prepay9\","
            + "\"package\":\"Sign=WXPay\",\"noncestr\":\"n1\",\"timestamp\":\"1700000000\",\"sign\":\"s1\"}";

    /** A page's pay call through the script bridge; Alipay and WeChat answer unpaid, the page hears only a paid answer. */
    @Test
    public void pagePaysThroughAlipayAndWeChat() throws Exception {
        // The page URL goes in the "yundi1" extra, and the bridge is the object registered under
        // "myObj", fetched through the WebView shadow so the test can call it as page script
        // would.
        HybridActivity page = AppRunner.start(HybridActivity.class, new Intent().putExtra("yundi1", HybridUrlUtils.getOrderUrl("1")));
        WebView web = (WebView) page.findViewById(R.id.webView);
        HybridScript bridge = (HybridScript) shadowOf(web).getJavascriptInterface("myObj");

        // No Alipay result status has been set yet, so this pay is not taken as paid and the
        // callback name "paid" must not be loaded as a javascript: URL.
        bridge.YDHybrid_common_pay("N1", "22", "out_trade_no=N1&total_fee=9.5", "paid");
        AppRunner.idle(500);
        assertFalse(String.valueOf(shadowOf(web).getLastLoadedUrl()).startsWith("javascript:paid"));

        bridge.YDHybrid_common_pay("N1", "12", WX_INFO, "paid");
        AppRunner.idle(500);
        // The WeChat path hands the parsed prepay id to the WeChat API; PayState reads -1
        // afterwards, whereas the refused order in the other test leaves it at 0.
        assertEquals("prepay9", WXAPIFactory.getLastPayReq().prepayId);
        assertEquals(-1, DataCache.getInstance().PayState);

        // Once status 9000 is set on the PayTask hook, the same Alipay call ends with the page's
        // callback loaded with no arguments.
        PayTask.setTestResultStatus("9000");
        bridge.YDHybrid_common_pay("N1", "22", "out_trade_no=N1&total_fee=9.5", "paid");
        AppRunner.idle(500);
        assertEquals("javascript:paid()", shadowOf(web).getLastLoadedUrl());
    }

    /** The backend refuses to take payment for an order that is not finished: no payment starts. */
    @Test
    public void unpayableOrderStartsNoPayment() throws Exception {
        // The last PayReq is kept before the tap, so assertSame can prove that paying for order
        // 424242 issued no new WeChat request.
        AppRunner.login("13800000009");
        PayReq before = WXAPIFactory.getLastPayReq();
        PayForSpecialCarActivity pay = AppRunner.start(PayForSpecialCarActivity.class,
                new Intent().putExtra("SCOID", "424242").putExtra("PRICE", "30"));
        pay.findViewById(R.id.tv_pay).performClick();
        AppRunner.idle(500);
        assertSame(before, WXAPIFactory.getLastPayReq());
        // PayState stays 0 and the screen stays open, so a refused payment neither marks a pay as
        // started nor closes the screen.
        assertEquals(0, DataCache.getInstance().PayState);
        assertFalse(pay.isFinishing());
    }
}
