package cn.jpush.im.api;

/**
 * Stand-in for the JMessage result callback: code 0 is success, any other code an error with
 * its description.
 */
public abstract class BasicCallback {
    public abstract void gotResult(int responseCode, String responseMessage);
}
