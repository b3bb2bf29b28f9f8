package cn.jpush.im.android.api.content;

import java.util.HashMap;
import java.util.Map;

import cn.jpush.im.android.api.enums.ContentType;

/**
 * Stand-in for the JMessage custom message body: named values; an unset name reads as null.
 */
public class CustomContent extends MessageContent {
    private final Map<String, Boolean> booleans = new HashMap<>();

    /**
     * Always null here, since nothing sets values.
     */
    public Boolean getBooleanValue(String key) {
        return booleans.get(key);
    }

    @Override
    public ContentType getContentType() {
        return ContentType.custom;
    }
}
