/*
 * Pulls the three known keys out of the Alipay result map. A null map or missing keys leave the
 * matching fields null, and toString prints them as "null".
 */
package com.obtavex.yundilibrary.pay.alipay;

import java.util.Map;

/**
 * 支付宝支付结果：resultStatus 为 9000 成功，8000 处理中，其他为失败/取消
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
