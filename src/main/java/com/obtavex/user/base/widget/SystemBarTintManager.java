/*
 * Colours the activity window's status bar. setStatusBarTintEnabled(true) must come first, since
 * setStatusBarTintResource does nothing while disabled; below Lollipop both calls only store or
 * check the flag.
 */
package com.obtavex.user.base.widget;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏着色: when enabled, the status bar of the activity's window takes the given colour.
 */
public class SystemBarTintManager {

    private final Window window;
    private boolean statusBarTintEnabled;

    public SystemBarTintManager(Activity activity) {
        window = activity.getWindow();
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        statusBarTintEnabled = enabled;
        // Translucent status must be cleared and system bar backgrounds drawn for
        // setStatusBarColor to show. Passing false only stores the flag and leaves the window
        // flags as they were.
        if (enabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
    }

    public void setStatusBarTintResource(int res) {
        if (statusBarTintEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decor = window.getDecorView();
            window.setStatusBarColor(decor.getResources().getColor(res));
        }
    }
}
