package cn.jpush.im.android.api.enums;

/**
 * Stand-in for the JMessage message content kinds.
 */
public enum ContentType {
    text, image, voice, location, custom
}
