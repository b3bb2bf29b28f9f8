/*
 * Insertion-ordered header map; put replaces the value of a name already present.
 */
package ricky.oknet.model;

import java.util.LinkedHashMap;

/**
 * 请求头
 */
public class HttpHeaders {
    public LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        headersMap.put(key, value);
    }
}
