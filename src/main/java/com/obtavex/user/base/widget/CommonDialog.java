/*
 * Builds a dialog from the dialog_common_app layout, with an integer type choosing which parts are
 * visible, and forwards button clicks to callbacks set by the caller. Each constructor stores its
 * arguments before calling initDialog. initDialog creates the window, sets its width, looks up the
 * views, shows or hides them for the type and makes this object their click listener. Callers then
 * fill the title, content, buttons or a custom view through the setters and call show. Any button
 * or the close icon dismisses the dialog, after running its callback if one is set.
 */
package com.obtavex.user.base.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtavex.user.R;
import com.obtavex.user.base.utils.AnimationUtil;
import com.obtavex.user.base.utils.ResUtil;

public class CommonDialog implements View.OnClickListener {


    private Dialog dialog;
    private Window window;

    // 标题
    private TextView titleText;

    // 内容控件
    private TextView contentText;

    // 单独按钮
    private TextView singleButton;

    // 左边的按钮
    private TextView leftButton;

    // 右边的按钮
    private TextView rightButton;

    private LinearLayout parentLayout;
    private RelativeLayout innerParentLayout;

    // 按钮类型
    private int type = NOTBUTTON_TYPE;

    //自定义的切片
    private FrameLayout customContentLayout;

    //是否可取消
    private boolean cancelable = true;

    //是否出现进度条
    private ImageView loadingView;

    //关闭按钮
    private ImageView closeView;

    private Context context;

    private LinearLayout selectLayout;

    private View lineView;


    /**
     * Assigned in applyType for TYPE_PB to the animation running on the loading image; stays null
     * for other types unless set from outside.
     */
    public Animation animation;
    private OnDialogDoubleButtonCallback doubleButtonCallback;
    private OnDialogSingleButtonCallback singleButtonCallback;
    private OnDialogDismissCallBack dismissCallback;

    /**
     * Uses the default type, so the dialog shows no title, line or buttons.
     */
    public CommonDialog(Context context) {
        super();
        this.context = context;
        initDialog();
    }


    public CommonDialog(Context context, int type) {
        super();
        this.context = context;
        this.type = type;
        initDialog();
    }

    /**
     * @param context
     * @param closeAble true则可取消，false则不可取消
     */
    public CommonDialog(Context context, boolean closeAble) {
        super();
        this.context = context;
        // Touch-outside cancelling is set in initDialog; back-key cancelling is set here.
        cancelable = closeAble;
        initDialog();
        dialog.setCancelable(cancelable);
    }


    public void setDialogDoubleButtonCallback(
            OnDialogDoubleButtonCallback doubleButtonCallback) {
        this.doubleButtonCallback = doubleButtonCallback;
    }

    public void setOnDialogSingleButtonCallback(
            OnDialogSingleButtonCallback singleButtonCallback) {
        this.singleButtonCallback = singleButtonCallback;
    }

    public void setDialogDismissCallback(
            OnDialogDismissCallBack dismissCallback) {
        this.dismissCallback = dismissCallback;
    }

    private void initDialog() {
        // The context must be an Activity, because adjustWidth casts it to read the display size.
        dialog = new Dialog(context, R.style.translucentDialogStyle);
        window = dialog.getWindow();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_common_app);
        // Touch-outside cancelling follows cancelable, which is still true unless the boolean
        // constructor changed it first.
        dialog.setCanceledOnTouchOutside(cancelable);
        adjustWidth();
        // The views must be found before applyType and bindClickListeners, because both use the
        // fields set here.
        findViews();
        applyType();
        bindClickListeners();

    }

    public Dialog getDialog() {
        return dialog;
    }

    private void bindClickListeners() {
        singleButton.setOnClickListener(this);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        closeView.setOnClickListener(this);
    }

    private void applyType() {
        if (type == SINGLEBUTTON_TYPE) {
            // The single-button type keeps the layout's single button and hides the two-button
            // row.
            selectLayout.setVisibility(View.GONE);

        } else if (type == DOUBLEBUTTON_TYPE) {
            singleButton.setVisibility(View.GONE);
            selectLayout.setVisibility(View.VISIBLE);
        } else if (type == DOUBLEBUTTON_TYPE) {
            singleButton.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
            selectLayout.setVisibility(View.GONE);
        } else if (type == TYPE_CALL) {

        } else if (type == TYPE_PB) {
            lineView.setVisibility(View.GONE);
            selectLayout.setVisibility(View.GONE);
            singleButton.setVisibility(View.GONE);
            loadingView.setVisibility(View.VISIBLE);

            // The progress type shows the loading image and keeps its running animation in the
            // public animation field.
            loadingView.setImageResource(R.mipmap.pb_loading);
            animation = AnimationUtil.getAnimation();
            loadingView.startAnimation(animation);

        } else if (type == NOTBUTTON_TYPE) {
            titleText.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
            singleButton.setVisibility(View.GONE);
            selectLayout.setVisibility(View.GONE);
            // The no-button type is a plain message: only the content shows, in colour c1 on the
            // bg_common_tra_dialog background.
            contentText.setTextColor(context.getResources().getColor(R.color.c1));

            innerParentLayout.setBackgroundResource(R.drawable.bg_common_tra_dialog);
        } else if (type == TYPE_CLOSE) {
            titleText.setVisibility(View.VISIBLE);
            lineView.setVisibility(View.GONE);
            singleButton.setVisibility(View.GONE);
            selectLayout.setVisibility(View.GONE);
            contentText.setTextColor(context.getResources().getColor(R.color.c7));
            // Besides cancelling, the close icon handled in onClick is this type's only way to
            // dismiss.
            closeView.setVisibility(View.VISIBLE);
        } else if (type == CUSTOMSINGLEBUTTON_TYPE) {
            // Custom types show the frame filled through addCostomView alongside the normal title
            // and content.
            customContentLayout.setVisibility(View.VISIBLE);
            selectLayout.setVisibility(View.GONE);
        } else if (type == CUSTOMDOUBLEBUTTON_TYPE) {
            customContentLayout.setVisibility(View.VISIBLE);
            singleButton.setVisibility(View.GONE);
            selectLayout.setVisibility(View.VISIBLE);
        } else if (type == NOVIEW) {
            // NOVIEW leaves only the custom frame visible.
            titleText.setVisibility(View.GONE);
            contentText.setVisibility(View.GONE);
            customContentLayout.setVisibility(View.VISIBLE);
            singleButton.setVisibility(View.GONE);
            selectLayout.setVisibility(View.GONE);
        }
    }

    private void findViews() {
        customContentLayout = (FrameLayout) dialog
                .findViewById(R.id.fl_custom_content);
        parentLayout = (LinearLayout) dialog.findViewById(R.id.rl_parent);
        innerParentLayout = (RelativeLayout) dialog.findViewById(R.id.rl_parent_in);

        titleText = (TextView) dialog.findViewById(R.id.tv_dialogTile);
        contentText = (TextView) dialog.findViewById(R.id.tv_dialogContent);

        singleButton = (TextView) dialog.findViewById(R.id.singleButton);
        leftButton = (TextView) dialog.findViewById(R.id.leftBtn);
        rightButton = (TextView) dialog.findViewById(R.id.rightBtn);

        selectLayout = (LinearLayout) dialog.findViewById(R.id.selectLin);
        lineView = dialog.findViewById(R.id.lineView);
        loadingView = (ImageView) dialog.findViewById(R.id.iv_pb);
        closeView = (ImageView) dialog.findViewById(R.id.iv_close);
    }


    private void adjustWidth() {
        // Throws ClassCastException if the dialog was created with a context that is not an
        // Activity.
        Activity act_context = (Activity) context;
        Display d = act_context.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The dialog takes the display width divided by 1.38; on a 1080-pixel-wide display that is
        // 782 pixels.
        int nW = (int) (d.getWidth() / 1.38);

        int nH;
        if (type == TYPE_CALL) {
            nH = d.getHeight() / 7;
        } else {
            nH = (int) (d.getHeight() / 4.18);
        }
        lp.width = nW;
        window.setAttributes(lp);
    }

    /**
     * 向dialog内添加View
     */
    public void addCostomView(View view) {
        // Replaces any earlier custom view, so only the last one added is shown.
        customContentLayout.removeAllViews();
        customContentLayout.addView(view);
    }

    public void setDialogTitle(String title) {
        titleText.setText(title);
    }

    public void setDialogTitleVisibility(int visibility) {
        titleText.setVisibility(visibility);
    }

    public void setDialogContent(String content) {
        contentText.setText(content);
    }

    public void setCanceledOnTouchOutside(boolean flag) {
        dialog.setCanceledOnTouchOutside(flag);
    }

    public void setCancelable(boolean flage) {
        dialog.setCancelable(flage);
    }

    public void setLeftBtn(String text, int colorId) {
        leftButton.setText(text);
        // A colorId of 0 keeps the layout's text colour; any other value is looked up as a colour
        // resource.
        if (colorId != 0) {
            leftButton.setTextColor(context.getResources().getColor(colorId));
        }
    }

    public void setRightBtn(String text, int colorId) {
        rightButton.setText(text);
        if (colorId != 0) {
            rightButton.setTextColor(context.getResources().getColor(colorId));
        }
    }

    public void setLeftBtn(String text, boolean switcher) {
        leftButton.setText(text);
        // true selects the default-style background with white text, false the other selector with
        // the rentcar_tip colour.
        if (switcher) {
            leftButton.setBackgroundResource(R.drawable.bg_dialog_btn_left_serector_default);
            leftButton.setTextColor(ResUtil.getColor(R.color.white));
        } else {
            leftButton.setBackgroundResource(R.drawable.bg_dialog_btn_left_serector);
            leftButton.setTextColor(ResUtil.getColor(R.color.rentcar_tip));
        }
    }

    public void setRightBtn(String text, boolean switcher) {
        rightButton.setText(text);
        if (switcher) {
            rightButton.setBackgroundResource(R.drawable.bg_dialog_btn_right_serector_default);
            rightButton.setTextColor(ResUtil.getColor(R.color.white));
        } else {
            rightButton.setBackgroundResource(R.drawable.bg_dialog_btn_right_serector);
            rightButton.setTextColor(ResUtil.getColor(R.color.rentcar_tip));
        }
    }

    public void setSingleButton(String text, int colorId) {
        singleButton.setText(text);
        // Any nonzero colorId sets the text to white; zero keeps the layout's colour.
        if (colorId != 0) {
            singleButton.setTextColor(ResUtil.getColor(R.color.white));
        }
    }

    public void show() {
        try {
            // Exceptions from showing are printed and not rethrown, so the caller gets no error.
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void dismiss() {
        dialog.dismiss();
    }

    @Override
    public void onClick(View view) {
        // Button clicks call their callback when one is set; each click then dismisses the dialog.
        switch (view.getId()) {
            case R.id.singleButton:
                if (singleButtonCallback != null) {
                    singleButtonCallback.onClick();
                }
                dialog.dismiss();
                break;
            case R.id.leftBtn:
                if (doubleButtonCallback != null) {
                    doubleButtonCallback.leftClick();
                }
                dialog.dismiss();
                break;

            case R.id.rightBtn:
                if (doubleButtonCallback != null) {
                    doubleButtonCallback.rightClick();
                }
                dialog.dismiss();
                break;
            case R.id.iv_close:
                dialog.dismiss();
                break;
        }
    }

    /**
     * These are the values passed to the type constructor; a value not handled in applyType leaves
     * the layout as inflated.
     */
    public static final int DOUBLEBUTTON_TYPE = 2;
    public static final int SINGLEBUTTON_TYPE = 1;

    public static final int NOTBUTTON_TYPE = 3;

    public static final int TYPE_CALL = 4;

    public static final int TYPE_PB = 5;

    public static final int TYPE_CLOSE = 6;

    // 自定义切片
    public static final int CUSTOMSINGLEBUTTON_TYPE = 11;
    // 自定义切片
    public static final int CUSTOMDOUBLEBUTTON_TYPE = 22;
    public static final int NOVIEW = 7;

    /**
     * Set through setDialogDoubleButtonCallback; the matching method runs before the dialog is
     * dismissed.
     */
    public interface OnDialogDoubleButtonCallback {
        public void leftClick();

        public void rightClick();
    }

    public interface OnDialogSingleButtonCallback {
        public void onClick();
    }

    public interface OnDialogDismissCallBack {
        //对话框消失
        public void dialogDismiss();
    }

}
