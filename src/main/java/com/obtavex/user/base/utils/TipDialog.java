/*
 * Builds a small untitled dialog entirely in code, a white rounded vertical column whose content
 * depends on the type given to the constructor: the progress type gets a spinner and no buttons,
 * the confirm type gets 取消 and 确定, and any other type gets 确定 alone. Both buttons go to onClick,
 * which dismisses and calls the callback, so setDialogCallback must be called before a tap for the
 * buttons to report. The setters change the views in place and can be called before or after show.
 */
package com.obtavex.user.base.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 小提示窗口. Types: 2 a tip (image, text, 确定), 4 a question (text, 取消/确定 through
 * {@link Dialogcallback}), 5 a progress (spinner, text).
 */
public class TipDialog implements View.OnClickListener {

    public static final int TYPE_TIP = 2;
    public static final int TYPE_CONFIRM = 4;
    public static final int TYPE_PB = 5;

    private Dialog dialog;
    private int type;
    private ImageView tagImage;
    private TextView tipText;
    /**
     * Null for the progress type, so the sure-text setters check it before use.
     */
    private TextView sureText;
    /**
     * Set only for the confirm type; null otherwise.
     */
    private TextView cancelText;
    private Dialogcallback dialogCallback;

    public interface Dialogcallback {
        void btnConfirm();

        /**
         * @return true to keep the dialog open
         */
        boolean cancel();
    }

    public TipDialog(Context context, int type) {
        this.type = type;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 16dp in px sets the outer padding; half of it gives the corner radius and the text and
        // button padding.
        int pad = DensityUtil.dip2px(context, 16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(pad / 2f);
        root.setBackground(bg);

        if (type == TYPE_PB) {
            root.addView(new ProgressBar(context));
        }
        tagImage = new ImageView(context);
        tagImage.setVisibility(View.GONE);
        root.addView(tagImage);
        tipText = new TextView(context);
        tipText.setGravity(Gravity.CENTER);
        tipText.setTextColor(Color.DKGRAY);
        tipText.setPadding(0, pad / 2, 0, pad / 2);
        root.addView(tipText);

        if (type != TYPE_PB) {
            LinearLayout buttons = new LinearLayout(context);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            if (type == TYPE_CONFIRM) {
                cancelText = button(context, "取消", pad);
                // Width 0 with weight 1 (and -2 for a wrap-content height) makes the buttons share
                // the row equally, half each when both are present.
                buttons.addView(cancelText, new LinearLayout.LayoutParams(0, -2, 1));
            }
            sureText = button(context, "确定", pad);
            buttons.addView(sureText, new LinearLayout.LayoutParams(0, -2, 1));
            root.addView(buttons, new LinearLayout.LayoutParams(-1, -2));
        }
        dialog.setContentView(root);
    }

    private TextView button(Context context, String text, int pad) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setPadding(pad, pad / 2, pad, 0);
        button.setOnClickListener(this);
        return button;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before btnConfirm runs, so the callback finds it closed.
        if (v == sureText) {
            dismiss();
            if (dialogCallback != null) dialogCallback.btnConfirm();
        } else if (v == cancelText) {
            // With no callback, or when cancel returns false, the dialog closes; returning true
            // keeps it open.
            if (dialogCallback == null || !dialogCallback.cancel()) dismiss();
        }
    }

    public void setDialogCallback(Dialogcallback dialogCallback) {
        this.dialogCallback = dialogCallback;
    }

    public void setTipText(String text) {
        tipText.setText(text);
    }

    public void setTagImage(int resId) {
        tagImage.setImageResource(resId);
        tagImage.setVisibility(View.VISIBLE);
    }

    public void setTagImageDrawable(Drawable drawable) {
        tagImage.setImageDrawable(drawable);
        // A null drawable hides the image again, unlike setTagImage, which always shows it.
        tagImage.setVisibility(drawable == null ? View.GONE : View.VISIBLE);
    }

    public void setSureText(String text) {
        if (sureText != null) sureText.setText(text);
    }

    public void setSureTextColor(int color) {
        if (sureText != null) sureText.setTextColor(color);
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        // The isShowing check makes repeated dismiss calls do nothing once the dialog is closed.
        if (dialog.isShowing()) dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}
