/*
 * Builds the hybrid page URLs by filling the C.NET.Hybrid base and the caller's values into fixed
 * format strings with String.format. Values are inserted as given, with no URL encoding. For
 * example, getOrderUrl("42") yields the base followed by "/wap/orderDetail?orderId=42".
 */
package com.obtavex.user.base.hybrid;

import com.obtavex.user.base.C;

public class HybridUrlUtils {
    private static final String DDT_MAIN_URL_FORMAT = "%s/wap/frequency?iDate=%s&startCityId=%s&endCityId=%S&startCity=%s&endCity=%s";
    private static final String ORDER_URL_FORMAT = "%s/wap/orderDetail?orderId=%s";
    private static final String CONTACT_INDEX_URL_FORMAT = "%s/wap/contactIndex?manage=1";
    private static final String BAOCHE_URL_FORMAT = "%s/wap/baocheForm?userId=%s&phoneno=%s";
    private static final String PACKAGE_DETAIL_URL_FORMAT = "%s/wap/packageDetail?orderId=%s";

    public static String getDdtMainUrl(String iDate, String startCityId, String endCityId, String startCity, String endCity) {
        return String.format(DDT_MAIN_URL_FORMAT, C.NET.Hybrid, iDate, startCityId, endCityId, startCity, endCity);
    }

    public static String getOrderUrl(String orderId) {
        return String.format(ORDER_URL_FORMAT, C.NET.Hybrid, orderId);
    }

    public static String getcontactIndexUrl() {
        return String.format(CONTACT_INDEX_URL_FORMAT, C.NET.Hybrid);
    }

    public static String getBaocheUrl(String userId, String phoneno) {
        return String.format(BAOCHE_URL_FORMAT, C.NET.Hybrid, userId, phoneno);
    }

    public static String getBaochepackageDetailUrl(String orderId) {
        return String.format(PACKAGE_DETAIL_URL_FORMAT, C.NET.Hybrid, orderId);
    }
}
