/*
 * Turns push payloads into YDEvent objects posted on YDEventBusManager.instance. The event's what
 * field carries a numeric state and obj carries the message. messageArrive posts a fixed state of
 * 13 with no object, while pushMessage derives the state from a JSON payload or falls back to a
 * default.
 */
package com.obtavex.user.base.utils;

import android.text.TextUtils;

import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.yundilibrary.utils.event.YDEvent;
import com.obtavex.yundilibrary.utils.event.YDEventBusManager;

import org.json.JSONException;
import org.json.JSONObject;

public class PushRuleUtil {

    /**
     * A non-empty payload must hold both keys. getString throws JSONException for a missing key,
     * and pushMessage then posts nothing.
     */
    private final String codeKey = "code";
    private final String dataKey = "data";

    /**
     * 普通消息
     */
    public void messageArrive() {
        YDEvent ydEvent = new YDEvent();
        ydEvent.what = 13;
        YDEventBusManager.instance.post(ydEvent);
    }

    /**
     * 普通通知消息
     */
    public void pushMessage(String data, String messageObj, int defaultState) {
        try {
            YDEvent ydEvent = new YDEvent();
            if (!Tools.isNullString(data)) {
                // Malformed JSON throws here, and the post below is skipped.
                JSONObject jsonData = new JSONObject(data);

                if (jsonData != null && jsonData.length() > 0) {
                    String code = jsonData.getString(codeKey);
                    jsonData.getString(dataKey);

                    int state = 0;
                    try {
                        // A non-numeric code leaves state at 0. For example,
                        // {"code":"1001","data":""} posts what 1001, while a code of "abc" posts
                        // what 0.
                        state = Integer.parseInt(code);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ydEvent.what = state;
                    ydEvent.obj = messageObj;
                } else {
                    // An empty object such as {} falls back to defaultState, with 11 substituted
                    // when defaultState is 0.
                    if (defaultState == 0) {
                        ydEvent.what = 11;
                        ydEvent.obj = messageObj;
                    } else {
                        ydEvent.what = defaultState;
                        ydEvent.obj = messageObj;
                    }
                }
            } else {
                // Unlike the empty-object case, a data string that Tools.isNullString rejects
                // passes defaultState through unchanged, even 0.
                ydEvent.what = defaultState;
                ydEvent.obj = messageObj;
            }
            // Reached only when no JSONException occurred. Every branch that gets here has set obj
            // to messageObj.
            YDEventBusManager.instance.post(ydEvent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据消息code，解析处理相关逻辑
     *
     * @param orignState
     * @param status
     * @return state
     */
    private int resolveState(int orignState, int status) {
        int state = -1;
        if (orignState == 1001) {
            saveRenterAuthState(status);
            state = 1001;
        } else if (orignState == 2001) {
            saveBaseOwnerAuthState(status);
            state = 2001;
        } else if (orignState == 1002) {
            state = 1002;
        } else if (orignState == 1003) {
            state = 1003;
        } else if (orignState == 1004) {
            state = 1004;
        } else if (orignState == 2002) {
            saveBaseOwnerAuthState(status);
            state = 2002;
        } else if (orignState == 2003) {
            state = 2003;
        } else if (orignState == 2004) {
            state = 2004;
        } else if (orignState == 2005) {
            state = 2005;
        } else if (orignState == 2006) {
            saveOwnerAuthState(status);
            state = 2006;
        } else if (orignState == 2007) {
            state = 2007;
        } else if (orignState == 2008) {
            state = 2008;
        } else if (orignState == 3001) {
            state = 3001;
        }
        return state;
    }

    /**
     * 保存租客认证 状态
     */
    private void saveRenterAuthState(int authStatus) {
        if (authStatus == 0) {//认证成功
            DataCache.getInstance().saveRenterAuthenticationState(3);
        } else if (authStatus == 1) {//失败
            DataCache.getInstance().saveRenterAuthenticationState(5);
        }
    }

    /**
     * 保存认证基本 车主认证 状态
     */
    private void saveBaseOwnerAuthState(int authStatus) {
        if (authStatus == 0) {
            DataCache.getInstance().saveBaseOwnerAuthenticationState(3);
        } else if (authStatus == 1) {
            DataCache.getInstance().saveBaseOwnerAuthenticationState(5);
        }
    }


    /**
     * 保存车主二次认证结果 状态
     */
    private void saveOwnerAuthState(int authStatus) {
        if (authStatus == 0) {
            if (!TextUtils.isEmpty(DataCache.getInstance().getUser().getBankNumber())) {//账号不为空
                DataCache.getInstance().saveOwnerAuthenticationState(3);
            }
        }
    }
}
