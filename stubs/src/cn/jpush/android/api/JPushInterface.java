package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for the JPush client (the push server can't be had here). It keeps the alias and the
 * tags this device was given and answers their callback with success (0) on the main thread, as
 * the SDK does; no push arrives through it.
 */
public class JPushInterface {
    private static String alias = "";
    private static Set<String> tags = Collections.emptySet();

    /**
     * A null alias or null tags leave the kept value as it is; "" and an empty set clear it.
     */
    public static void setAliasAndTags(Context context, String newAlias, Set<String> newTags,
                                       final TagAliasCallback callback) {
        synchronized (JPushInterface.class) {
            if (newAlias != null) alias = newAlias;
            if (newTags != null) tags = Collections.unmodifiableSet(new LinkedHashSet<>(newTags));
        }
        final String a = alias;
        final Set<String> t = tags;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // Always 0 here, unlike JPush, which reports error codes such as an invalid
                    // alias.
                    callback.gotResult(0, a, t);
                }
            });
        }
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
