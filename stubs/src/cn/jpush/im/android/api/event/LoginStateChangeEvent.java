package cn.jpush.im.android.api.event;

/**
 * Stand-in for the JMessage event telling the logged-in user that the IM login ended
 * (e.g. the account signed in elsewhere). The app's receivers handle it; this stand-in never
 * ends a login by itself, so JMessageClient sends none.
 */
public class LoginStateChangeEvent {
    public enum Reason {
        /**
         * JMessage defines further reasons.
         */
        user_logout
    }

    private final Reason reason;

    public LoginStateChangeEvent(Reason reason) {
        this.reason = reason;
    }

    public Reason getReason() {
        return reason;
    }
}
