package cn.jpush.im.android.api.callback;

import cn.jpush.im.android.api.model.UserInfo;

/**
 * Stand-in for the JMessage user-lookup callback: status 0 with the user, or an error code.
 */
public abstract class GetUserInfoCallback {
    public abstract void gotResult(int status, String desc, UserInfo userInfo);
}
