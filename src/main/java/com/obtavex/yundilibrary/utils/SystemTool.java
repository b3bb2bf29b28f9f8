/*
 * Static helpers for package version info and the soft keyboard. The version lookups fall back to
 * 0 or "" when the package manager does not know the package.
 */
package com.obtavex.yundilibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 系统工具：版本号、软键盘
 */
public class SystemTool {

    public static int getAppVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 收起软键盘
     */
    public static void hideKeyBoard(Activity activity) {
        // Without a focused view there is no window token to hide the keyboard from, so nothing
        // happens.
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 收起软键盘，上下文不是页面或没有焦点时什么也不做
     */
    public static void hideKeyboardSafe(Context context) {
        // Other contexts are ignored, so a caller that holds only a Context can use this without a
        // cast.
        if (context instanceof Activity) {
            hideKeyBoard((Activity) context);
        }
    }

    /**
     * 让输入框获得焦点并弹出软键盘
     */
    public static void getEditFocus(EditText editText) {
        editText.setFocusable(true);
        // The view must also be focusable in touch mode, or requestFocus fails while the user is
        // touching the screen.
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT marks the request as not user-initiated, so the system may decline it.
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }
}
