/*
 * Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app), which is not served. It takes the
 * order string and answers as if the user left the cashier without paying: resultStatus "6001"
 * (cancelled). Only a test's own call to setTestResultStatus may set another answer.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /**
     * 用户中途取消（未支付）
     */
    public static final String RESULT_CANCELLED = "6001";

    private static String testResultStatus = null;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * For tests only: the resultStatus the next payV2 calls answer; null restores "unpaid".
     */
    public static void setTestResultStatus(String resultStatus) {
        testResultStatus = resultStatus;
    }

    /**
     * 发起支付，返回 resultStatus / result / memo
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        // Returns at once, where Alipay's payV2 blocks while its cashier is shown.
        Map<String, String> result = new HashMap<>();
        String status = testResultStatus != null ? testResultStatus : RESULT_CANCELLED;
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", RESULT_CANCELLED.equals(status) ? "用户中途取消" : "");
        return result;
    }
}
