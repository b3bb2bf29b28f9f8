package cn.jpush.im.android.api.model;

/**
 * Stand-in for a JMessage user: user name, app key and nickname, kept by JMessageClient.
 */
public class UserInfo {
    /**
     * The SDK's Field also lists other profile fields; only nickname exists here.
     */
    public enum Field {
        nickname
    }

    private final String userName;
    private final String appKey;
    private String nickname;

    public UserInfo(String userName, String appKey) {
        this.userName = userName;
        this.appKey = appKey;
    }

    public String getUserName() {
        return userName;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    @Override
    public String toString() {
        return "UserInfo{userName=" + userName + ", nickname=" + nickname + "}";
    }
}
