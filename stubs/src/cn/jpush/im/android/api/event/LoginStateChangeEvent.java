package cn.jpush.im.android.api.event;

import cn.jpush.im.android.api.model.UserInfo;

/**
 * Stand-in for the JMessage event telling the logged-in user that the IM login ended
 * (e.g. the account signed in elsewhere); delivered by JMessageClient to registered receivers.
 */
public class LoginStateChangeEvent {
    public enum Reason {
        user_logout
    }

    private final Reason reason;
    private final UserInfo myInfo;

    public LoginStateChangeEvent(Reason reason, UserInfo myInfo) {
        this.reason = reason;
        this.myInfo = myInfo;
    }

    public Reason getReason() {
        return reason;
    }

    public UserInfo getMyInfo() {
        return myInfo;
    }
}
