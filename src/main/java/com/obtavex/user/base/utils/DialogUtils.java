/*
 * Static helpers that build, configure and show either a TipDialog or a CommonDialog, storing the
 * newest one of each kind in a shared static field. Each show call replaces that field without
 * closing the dialog it held before, so dismiss() acts only on the latest tip dialog and the
 * latest common dialog. showFinish also queues a delayed message on a main-looper Handler that
 * dismisses both dialogs and finishes the remembered activity. clear() removes that pending
 * message and drops every static reference. Several methods also return the underlying Dialog from
 * CommonDialog.getDialog() so the caller can keep and close it.
 */
package com.obtavex.user.base.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.obtavex.user.R;
import com.obtavex.user.base.widget.CommonDialog;

/**
 * 弹出窗口工具类
 */
public class DialogUtils {
    /**
     * Compared against defaultButton in the double-button builders; any other value, such as 0,
     * marks neither button as the default.
     */
    public static int LEFT = 1;
    public static int RIGHT = 2;
    /**
     * Overwritten by every tip, progress, loading and finish call; dismiss() reaches only the
     * instance stored here.
     */
    private static TipDialog tipDialog;
    /**
     * Overwritten by every CommonDialog builder below, including the ones that return a Dialog to
     * their caller.
     */
    private static CommonDialog commonDialog;
    /**
     * Activity that a FINISH message closes; showFinish sets it and clear() sets it back to null.
     */
    private static Activity activity;
    /**
     * Message codes read by mHandler: SLEEP only dismisses the dialogs, while FINISH dismisses
     * them and also finishes the stored activity.
     */
    public static final int SLEEP = 100;
    public static final int FINISH = 200;
    /**
     * Delay in milliseconds before showFinish closes the page: 2000 ms is 2 seconds.
     */
    public static final int SLEEP_TIME = 2000;//小窗口显示时间长度

    /**
     * 提示窗口
     */
    public static void show(String content, Drawable drawable, Activity activity) {
        // TYPE_TIP dialog whose image comes from the given Drawable; touching outside it cancels
        // it.
        tipDialog = new TipDialog(activity, TipDialog.TYPE_TIP);
        tipDialog.setTipText(content);
        tipDialog.setTagImageDrawable(drawable);
        tipDialog.setCanceledOnTouchOutside(true);
        tipDialog.show();
    }

    /**
     * 提示窗口
     */
    public static void show(String content, int resId, Activity activity) {
        // Same tip dialog as above, but the image is given as a resource id instead of a Drawable.
        tipDialog = new TipDialog(activity, TipDialog.TYPE_TIP);
        tipDialog.setTipText(content);
        tipDialog.setTagImage(resId);
        tipDialog.setCanceledOnTouchOutside(true);
        tipDialog.show();
    }

    /**
     * 加载({@link #dismiss()}的操作为关闭加载窗口)
     */
    public static Dialog showTransDialog(String content, Context context) {
        // NOTBUTTON_TYPE has no buttons, so the dialog closes through an outside touch, through
        // dismiss(), or through the returned Dialog.
        commonDialog = new CommonDialog(context, CommonDialog.NOTBUTTON_TYPE);
        commonDialog.setDialogContent(content);
        commonDialog.setCanceledOnTouchOutside(true);
        commonDialog.show();
        return commonDialog.getDialog();
    }

    /**
     * 显示小窗口后关闭当前页面
     */
    public static void showFinish(String content, int resId, Activity activity) {
        tipDialog = new TipDialog(activity, TipDialog.TYPE_TIP);
        tipDialog.setTipText(content);
        tipDialog.setTagImage(resId);
        tipDialog.setCanceledOnTouchOutside(true);
        tipDialog.show();
        // The message is delivered on the main looper after SLEEP_TIME (2000 ms). handleMessage
        // reads the activity field only at delivery, so it finishes the activity assigned on the
        // next line.
        mHandler.sendEmptyMessageDelayed(FINISH, SLEEP_TIME);
        DialogUtils.activity = activity;
    }

    /**
     * 显示进度窗口
     */
    public static void showPb(String content, Activity activity) {
        // TYPE_PB is the progress variant and shows the given text instead of an image.
        tipDialog = new TipDialog(activity, TipDialog.TYPE_PB);
        tipDialog.setTipText(content);
        tipDialog.setCanceledOnTouchOutside(true);
        tipDialog.show();
    }

    /**
     * 显示loading
     */
    public static void showloading(Activity activity) {
        tipDialog = new TipDialog(activity, TipDialog.TYPE_PB);
        // Same progress dialog as showPb, with its text loaded from the activity's
        // R.string.loading resource.
        tipDialog.setTipText(activity.getResources().getString(R.string.loading));
        tipDialog.setCanceledOnTouchOutside(true);
        tipDialog.show();
    }

    /**
     * The close flag only sets cancel-on-outside-touch; the title and content are shown as given.
     */
    public static void showCloseButtonDialog(Context context, String title, String content, boolean close) {
        commonDialog = new CommonDialog(context, CommonDialog.TYPE_CLOSE);
        commonDialog.setDialogTitle(title);
        commonDialog.setDialogContent(content);
        commonDialog.setCanceledOnTouchOutside(close);
        commonDialog.show();
    }

    /**
     * Two buttons, neither marked as the default one.
     */
    public static void showDoubleButtonDialog(Context context, String title, String content, String leftStr, String rightStr, int leftTxtType, int rightTxtType, boolean mCancelable, CommonDialog.OnDialogDoubleButtonCallback callback) {
        // Passes 0, which equals neither LEFT (1) nor RIGHT (2), so neither branch that marks a
        // default button runs.
        showDoubleButtonDialog(0, context, title, content, leftStr, rightStr, leftTxtType, rightTxtType, mCancelable, callback);
    }

    /**
     * @param defaultButton 默认按钮
     */
    public static void showDoubleButtonDialog(int defaultButton, Context context, String title, String content, String leftStr, String rightStr, int leftTxtType, int rightTxtType, boolean mCancelable, CommonDialog.OnDialogDoubleButtonCallback callback) {
        commonDialog = new CommonDialog(context, CommonDialog.DOUBLEBUTTON_TYPE);
        commonDialog.setDialogTitle(title);
        commonDialog.setDialogContent(content);
        commonDialog.setCanceledOnTouchOutside(mCancelable);
        // Button text and text types are set first. The boolean overloads in the branch below then
        // repeat the same strings to mark one button as the default and the other as not.
        commonDialog.setLeftBtn(leftStr, leftTxtType);
        commonDialog.setRightBtn(rightStr, rightTxtType);
        commonDialog.setDialogDoubleButtonCallback(callback);
        // Example: with defaultButton 2 the right button is set with true and the left with false;
        // with 1 it is the reverse.
        if (defaultButton == LEFT) {
            commonDialog.setLeftBtn(leftStr, true);
            commonDialog.setRightBtn(rightStr, false);
        } else if (defaultButton == RIGHT) {
            commonDialog.setRightBtn(rightStr, true);
            commonDialog.setLeftBtn(leftStr, false);
        }
        commonDialog.show();
    }

    /**
     * @param defaultButton 默认按钮
     * @param clickBack     是否返回键隐藏Dialog(true:不隐藏,false:隐藏)
     */
    public static void showDoubleButtonDialog(int defaultButton, Context context, String title, String content, String leftStr, String rightStr, int leftTxtType, int rightTxtType, boolean mCancelable, boolean clickBack, CommonDialog.OnDialogDoubleButtonCallback callback) {
        commonDialog = new CommonDialog(context, CommonDialog.DOUBLEBUTTON_TYPE);
        commonDialog.setDialogTitle(title);
        commonDialog.setDialogContent(content);
        commonDialog.setCanceledOnTouchOutside(mCancelable);
        // Unlike the overload above, this one also passes clickBack to setCancelable, which
        // applies to cancels from outside an outside touch, such as the back key.
        commonDialog.setCancelable(clickBack);
        commonDialog.setLeftBtn(leftStr, leftTxtType);
        commonDialog.setRightBtn(rightStr, rightTxtType);
        commonDialog.setDialogDoubleButtonCallback(callback);
        if (defaultButton == LEFT) {
            commonDialog.setLeftBtn(leftStr, true);
            commonDialog.setRightBtn(rightStr, false);
        } else if (defaultButton == RIGHT) {
            commonDialog.setRightBtn(rightStr, true);
            commonDialog.setLeftBtn(leftStr, false);
        }
        commonDialog.show();
    }

    /**
     * 双按钮自定义布局
     *
     * @param title                  标题
     * @param view                   自定义界面布局
     * @param leftStr                左边按钮的文字
     * @param rightStr               右边按钮文字
     * @param leftTxtType            左边按钮类型
     * @param rightTxtType           右边按钮类型
     * @param mCancelable            触摸外部是否取消dialog
     */
    public static Dialog showCustomDoubleButtonDialog(int defaultButton, Context context, String title, View view, String leftStr, String rightStr, int leftTxtType, int rightTxtType, boolean mCancelable, CommonDialog.OnDialogDoubleButtonCallback onDialogButtonCallback) {
        // CUSTOMDOUBLEBUTTON_TYPE puts the caller's view where the text content would be; the
        // default-button handling matches the text version.
        commonDialog = new CommonDialog(context, CommonDialog.CUSTOMDOUBLEBUTTON_TYPE);
        commonDialog.setDialogTitle(title);
        commonDialog.addCostomView(view);
        commonDialog.setCanceledOnTouchOutside(mCancelable);
        commonDialog.setLeftBtn(leftStr, leftTxtType);
        commonDialog.setRightBtn(rightStr, rightTxtType);
        commonDialog.setDialogDoubleButtonCallback(onDialogButtonCallback);
        if (defaultButton == LEFT) {
            commonDialog.setLeftBtn(leftStr, true);
            commonDialog.setRightBtn(rightStr, false);
        } else if (defaultButton == RIGHT) {
            commonDialog.setRightBtn(rightStr, true);
            commonDialog.setLeftBtn(leftStr, false);
        }
        commonDialog.show();
        return commonDialog.getDialog();
    }


    /**
     * @param defaultButton          默认按钮
     * @param view                   自定义布局
     * @param leftStr                左边按钮文字
     * @param rightStr               右边按钮文字
     * @param leftTxtType            左边按钮类型
     * @param rightTxtType           右边按钮类型
     */
    public static Dialog showNoTitleDoubleButtonDialog(int defaultButton, Context context, View view, String leftStr, String rightStr, int leftTxtType, int rightTxtType, boolean mCancelable, CommonDialog.OnDialogDoubleButtonCallback onDialogButtonCallback) {
        commonDialog = new CommonDialog(context, CommonDialog.CUSTOMDOUBLEBUTTON_TYPE);
        // Same layout type as showCustomDoubleButtonDialog, but the title view is hidden with
        // View.GONE instead of being given text.
        commonDialog.setDialogTitleVisibility(View.GONE);
        commonDialog.addCostomView(view);
        commonDialog.setCanceledOnTouchOutside(mCancelable);
        commonDialog.setLeftBtn(leftStr, leftTxtType);
        commonDialog.setRightBtn(rightStr, rightTxtType);
        commonDialog.setDialogDoubleButtonCallback(onDialogButtonCallback);
        if (defaultButton == LEFT) {
            commonDialog.setLeftBtn(leftStr, true);
            commonDialog.setRightBtn(rightStr, false);
        } else if (defaultButton == RIGHT) {
            commonDialog.setRightBtn(rightStr, true);
            commonDialog.setLeftBtn(leftStr, false);
        }
        commonDialog.show();
        return commonDialog.getDialog();
    }


    /**
     * 底部按钮对话框
     */
    public static Dialog showSingleButtonDialog(Context context, String title, String content, String rightStr, int rightTxtType, boolean mCancelable, CommonDialog.OnDialogSingleButtonCallback onDialogSingleButtonCallback) {
        // SINGLEBUTTON_TYPE uses rightStr and rightTxtType for its only button and reports clicks
        // through the single-button callback.
        commonDialog = new CommonDialog(context, CommonDialog.SINGLEBUTTON_TYPE);
        commonDialog.setDialogTitle(title);
        commonDialog.setDialogContent(content);
        commonDialog.setCanceledOnTouchOutside(mCancelable);
        commonDialog.setSingleButton(rightStr, rightTxtType);
        commonDialog.setOnDialogSingleButtonCallback(onDialogSingleButtonCallback);
        commonDialog.show();
        return commonDialog.getDialog();
    }


    /**
     * 底部按钮自定义布局对话框
     */
    public static Dialog showCustomSingleButtonDialog(Context context, String title, View view, String rightStr, int rightTxtType, boolean mCancelable, CommonDialog.OnDialogSingleButtonCallback onDialogSingleButtonCallback) {
        // Custom-view version of the single-button dialog: the view replaces the text content.
        commonDialog = new CommonDialog(context, CommonDialog.CUSTOMSINGLEBUTTON_TYPE);
        commonDialog.setDialogTitle(title);
        commonDialog.addCostomView(view);
        commonDialog.setCanceledOnTouchOutside(mCancelable);
        commonDialog.setSingleButton(rightStr, rightTxtType);
        commonDialog.setOnDialogSingleButtonCallback(onDialogSingleButtonCallback);
        commonDialog.show();
        return commonDialog.getDialog();
    }

    /**
     * 只含自定义布局无按钮的窗口
     */
    public static Dialog showNoViewDialog(Context context, View view, boolean mCancelable) {
        // NOVIEW type gets only the custom view, with no title, content or buttons set, so the
        // view must provide any way to close it.
        commonDialog = new CommonDialog(context, CommonDialog.NOVIEW);
        commonDialog.addCostomView(view);
        commonDialog.setCanceledOnTouchOutside(mCancelable);
        commonDialog.show();
        return commonDialog.getDialog();
    }

    /**
     * 关闭对话框
     */
    public static void dismiss() {
        // Both fields stay null until the first show of that kind, or after clear(), hence the
        // separate checks.
        if (tipDialog != null) {
            tipDialog.dismiss();
        }
        if (commonDialog != null) {
            commonDialog.dismiss();
        }

    }

    /**
     * Bound to the main looper, so handleMessage runs on the UI thread no matter which thread
     * queued the message.
     */
    public static Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == SLEEP) {
                dismiss();
            } else if (msg.what == FINISH) {
                dismiss();
                activity.finish();
            }
        }
    };


    /**
     * @param phone   电话号码的内容
     */
    public static TipDialog getPhoneDialog(final Context context, final String phone) {
        // The dialog is built and returned but not shown, so the caller must show it.
        TipDialog dialog = new TipDialog(context, TipDialog.TYPE_CONFIRM);
        dialog.setTipText(phone);
        dialog.setSureText("呼叫");
        // On confirm, the number is placed after a "tel:" scheme and sent with ACTION_DIAL, which
        // opens the dialer with the number filled in rather than placing the call.
        dialog.setDialogCallback(new TipDialog.Dialogcallback() {
            @Override
            public void btnConfirm() {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + phone);
                intent.setData(data);
                context.startActivity(intent);
            }

            @Override
            public boolean cancel() {
                return false;
            }
        });
        return dialog;
    }

    public static void clear() {
        // Drops a queued FINISH message so it does not run after the references below are cleared;
        // SLEEP messages are not removed here.
        mHandler.removeMessages(FINISH);
        tipDialog = null;
        commonDialog = null;
        activity = null;
    }
}
