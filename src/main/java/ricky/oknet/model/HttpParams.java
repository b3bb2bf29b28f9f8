/*
 * Keeps plain fields and file fields in two insertion-ordered maps; a File and a byte array share
 * fileParamsMap, so one key given both keeps only the later.
 */
package ricky.oknet.model;

import java.io.File;
import java.util.LinkedHashMap;

/**
 * 请求参数：普通字段和文件字段(File 或字节数组)
 */
public class HttpParams {
    public LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();
    public LinkedHashMap<String, Object> fileParamsMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        urlParamsMap.put(key, value);
    }

    public void put(String key, File file) {
        fileParamsMap.put(key, file);
    }

    public void put(String key, byte[] bytes) {
        fileParamsMap.put(key, bytes);
    }
}
