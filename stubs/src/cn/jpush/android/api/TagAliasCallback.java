package cn.jpush.android.api;

import java.util.Set;

/**
 * Stand-in for the JPush alias/tag callback: told the result of
 * {@link JPushInterface#setAliasAndTags}; code 0 is success.
 */
public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
