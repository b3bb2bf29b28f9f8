package com.obtavex.user.base.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 视图工具
 */
public class ViewUtils {

    /**
     * 隐藏软键盘 through a view of the window (the activity's focus may already be gone).
     */
    public static void hideKeyboardSafeView(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // A null view does nothing. The window token comes from the given view rather than from
        // the current focus.
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 把控件移到 (x, y) within its parent, keeping its size.
     */
    public static void setLayout(View view, int x, int y) {
        // The position is reached by translation, so the layout params and the size stay
        // unchanged.
        view.setX(x);
        view.setY(y);
    }
}
