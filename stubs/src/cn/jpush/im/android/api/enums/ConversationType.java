package cn.jpush.im.android.api.enums;

/**
 * Stand-in for the JMessage conversation kinds; only one-to-one chats are kept here.
 */
public enum ConversationType {
    single
}
