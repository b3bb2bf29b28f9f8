/*
 * Wraps an Android Dialog in a fixed frame layout, with an optional content layout placed inside
 * it. The dialog is sized to the activity's display and set at construction to one of three button
 * arrangements. The constructors store their settings and call initView, which builds the dialog,
 * wires each click and dismiss listener, and chooses which views show by type; the setters after
 * that only change text, colours and callbacks. Each button click calls its callback if one is set
 * and then dismisses, and every dismissal reaches the DialogDismissCallBack.
 */
package com.obtavex.user.base.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtavex.user.R;

public class CustomDialog {
    private Dialog dialog;


    /**
     * Read only once, in initView; setCanceledOnTouchOutside later changes the dialog itself but
     * not this field.
     */
    private boolean canceledOnTouchOutside = true;
    private TextView sureTv, cancelTv;
    private TextView tipTv;
    private Callback callback;
    /**
     * TYPE_SHOW is the default for the two constructors that take no type.
     */
    public static final int TYPE_SELECT = 1;
    public static final int TYPE_SHOW = 2;
    public static final int TYPE_SHOW_BTN = 3;

    /**
     * Left at 0 by the one-argument constructor, in which case initView adds no content layout
     * and only the frame is shown.
     */
    int layoutId;

    private int type = TYPE_SHOW;

    private LinearLayout selectLin;
    private View lineView;
    private TextView tvSure;
    private DialogDismissCallBack dismissCallback;
    /**
     * Public so callers can assign an animation; cancleAnimation cancels whatever is held here and
     * does nothing when it is null.
     */
    public Animation animation;

    public interface Callback {
        void btnConfirm();
    }

    public interface DialogDismissCallBack {
        void dialogDismiss();
    }

    /**
     * Kept apart from callback: this one serves the sureTv/cancelTv pair, while callback serves
     * tvSure alone.
     */
    private Dialogcallback dialogCallback;
    private Context context;

    public CustomDialog(Context context) {
        this.context = context;
        initView();
    }

    public CustomDialog(Context context, int type, int layoutId) {
        this.context = context;
        this.type = type;
        this.layoutId = layoutId;
        initView();
    }

    public CustomDialog(Context context, boolean canceledOnTouchOutside, int layoutId) {
        this.context = context;
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        this.layoutId = layoutId;
        initView();
    }

    /**
     * 初始化
     */
    private void initView() {
        // The frame is inflated without a parent, so its root layout attributes are dropped; the
        // window size set below decides the width.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_frame, null, false);
        // The content layout, when given, is added inside the frame's fillRel container.
        if (layoutId != 0) {
            final View contentView = LayoutInflater.from(context).inflate(layoutId, null, false);
            RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.fillRel);
            relativeLayout.addView(contentView);
        }
        dialog = new Dialog(context, R.style.translucentDialogStyle);
        Window dialogWindow = dialog.getWindow();
        // Must come before setContentView, since Android rejects window feature requests once
        // content has been set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        // The context must be an Activity; any other Context fails this cast with a
        // ClassCastException when the dialog is built.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width is the display width divided by 1.2 and truncated, so a 1080-pixel display gives
        // 900 pixels; the height wraps the content.
        int width = (int) (display.getWidth() / 1.2);
        display.getHeight();
        lp.width = width; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        dialogWindow.setAttributes(lp);
        cancelTv = (TextView) dialog.findViewById(R.id.cancleTv);
        sureTv = (TextView) dialog.findViewById(R.id.sureTv);
        tipTv = (TextView) dialog.findViewById(R.id.tipTv);
        tvSure = (TextView) dialog.findViewById(R.id.tv_sure);
        // tvSure reports to Callback only and then dismisses; with a null callback it still closes
        // the dialog.
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    callback.btnConfirm();
                }
                dismiss();
            }
        });
        // The callbacks are read at click time, so setting them after construction still takes
        // effect.
        sureTv.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (dialogCallback != null) {
                    dialogCallback.btnConfirm();

                }
                dismiss();
            }
        });
        // The dialog closes whatever cancel() returns.
        cancelTv.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (dialogCallback != null) {
                    dialogCallback.cancel();

                }
                dismiss();
            }
        });



        // Runs on every dismissal, including outside touches and back presses, but not on hide().
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (dismissCallback != null) {
                    dismissCallback.dialogDismiss();
                }
            }
        });
        sureTv.setBackgroundResource(R.drawable.dialog_r_bg);
        tvSure.setBackgroundResource(R.drawable.dialog_bottom_corner_bg);
        cancelTv.setBackgroundResource(R.drawable.dialog_l_bg);
        lineView = dialog.findViewById(R.id.lineView);
        selectLin = (LinearLayout) dialog.findViewById(R.id.selectLin);
        // TYPE_SHOW hides the divider and the two-button row, TYPE_SELECT shows both, and
        // TYPE_SHOW_BTN hides the row and shows tvSure. Views a branch does not touch keep the
        // visibility from the layout, and any other type value leaves every view as inflated.
        if (type == TYPE_SHOW) {
            lineView.setVisibility(View.GONE);
            selectLin.setVisibility(View.GONE);
        } else if (type == TYPE_SELECT) {
            lineView.setVisibility(View.VISIBLE);
            selectLin.setVisibility(View.VISIBLE);
        } else if (type == TYPE_SHOW_BTN) {
            selectLin.setVisibility(View.GONE);
            tvSure.setVisibility(View.VISIBLE);
        }
    }


    public void cancleAnimation() {
        if (animation != null) {
            animation.cancel();
        }
    }

    /**
     * Spins the view around its centre from 0 to 359 degrees, one turn per second at constant
     * speed, restarting until it is cancelled.
     */
    private Animation createRotateAnimation() {
        Animation animation = new RotateAnimation(0, 359, Animation.RELATIVE_TO_SELF, (float) 0.5, Animation.RELATIVE_TO_SELF, (float) 0.5);
        //动画时间
        animation.setDuration(1000);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatMode(Animation.RESTART);
        animation.setRepeatCount(Animation.INFINITE);
        return animation;
    }


    /**
     * Both confirm views get the text, so it appears in whichever arrangement is visible.
     */
    public void setSureText(String content) {
        tvSure.setText(content);
        sureTv.setText(content);
    }

    public void setSureText(SpannableString content) {
        tvSure.setText(content);
        sureTv.setText(content);
    }

    public void setcancleText(String content) {
        cancelTv.setText(content);
    }

    public void setcancleText(SpannableString content) {
        cancelTv.setText(content);
    }

    public void setTipText(String content) {
        tipTv.setText(content);
    }

    public void setTipText(SpannableString content) {
        tipTv.setText(content);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setDialogCallback(Dialogcallback callback) {
        this.dialogCallback = callback;
    }

    /**
     * 显示
     */
    public void show() {
        // Exceptions from Dialog.show, such as one raised when the activity window is gone, are
        // printed and not rethrown, so the caller cannot tell whether the dialog appeared.
        try {
            dialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 隐藏
     */
    public void hide() {
        // hide keeps the dialog for a later show() and does not fire the dismiss listener.
        dialog.hide();
    }

    /**
     * 取消
     */
    public void dismiss() {
        dialog.dismiss();
    }


    /**
     * Colours both confirm views, matching setSureText.
     */
    public void setSureTextColor(int color) {
        sureTv.setTextColor(color);
        tvSure.setTextColor(color);
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }


    public void setCanceledOnTouchOutside(boolean flag) {
        dialog.setCanceledOnTouchOutside(flag);
    }


    public void setCancleTextColor(int color) {
        cancelTv.setTextColor(color);
    }

    public void setDialogDismissCallback(DialogDismissCallBack callback) {
        this.dismissCallback = callback;
    }

    public interface Dialogcallback {
        void btnConfirm();

        boolean cancel();
    }
}
