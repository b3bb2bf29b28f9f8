/*
 * Swaps a target content view in its parent for a generated empty-state or error view and back
 * again, and shows or hides one progress dialog. The first call with a target records that view,
 * its parent and its layout params. Later calls reuse them, so the content can be restored even
 * when the caller passes null. Each swap puts the new view at the same child index with the saved
 * params, so the slot's position and size stay the same. Loading calls made off the main thread
 * are reposted to the main looper before the dialog is touched.
 */
package com.obtavex.yundilibrary.utils.mvvm.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 页面状态：在 getStatusTargetView() 的位置换上空数据/错误视图，showDataView 换回；另有加载框
 */
class StatusViewHelper {

    private final Context context;
    /**
     * The content view being managed; set on the first show and changed only when a different
     * non-null target is passed.
     */
    private View target;
    private ViewGroup parent;
    /**
     * Captured from the target and reused for every view swapped into its slot, so status views
     * get the content's size.
     */
    private ViewGroup.LayoutParams params;
    /**
     * Whatever currently occupies the target's slot in parent: the target itself or a built status
     * view.
     */
    private View current;

    /**
     * Icon resource applied to every later empty view; 0 means no icon.
     */
    private int emptyIco;
    private String emptyBtnText;
    private View.OnClickListener emptyBtnListener;

    /**
     * Created lazily by the first showLoading and reused afterwards.
     */
    private ProgressDialog loadingDialog;
    /**
     * Bound to the main looper so showLoading and dismissLoading can re-run themselves there.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    StatusViewHelper(Context context) {
        this.context = context;
    }

    void setEmptyViewIco(int resId) {
        emptyIco = resId;
    }

    void setEmptyViewBtn(String text, View.OnClickListener listener) {
        emptyBtnText = text;
        emptyBtnListener = listener;
    }

    void showEmpty(View targetView, String msg) {
        // A null or empty msg falls back to the default text; the empty view has no whole-view
        // click, only the optional button.
        show(targetView, buildView(emptyIco, TextUtils.isEmpty(msg) ? "暂无数据" : msg, emptyBtnText, emptyBtnListener, null));
    }

    void showError(View targetView, View.OnClickListener retry) {
        // The error view has no icon and no button; the whole layout is clickable and calls retry.
        show(targetView, buildView(0, "网络异常，点击重试", null, null, retry));
    }

    /**
     * 换回内容视图
     */
    void showData(View targetView) {
        if (targetView == null) {
            // Null means restore the remembered target; if nothing was ever shown, target is null
            // and nothing happens.
            targetView = target;
        }
        if (targetView != null) {
            // Passing the target as the view to place makes replace swap the content back into its
            // slot.
            show(targetView, targetView);
        }
    }

    private void show(View targetView, View view) {
        if (targetView == null) {
            // 目标视图被换下后按 id 找不到了：用记下的目标
            targetView = target;
        }
        if (targetView == null) {
            return;
        }
        // On a new target, the old one is put back first so its slot is not left holding a status
        // view; then state is re-captured from the new one.
        if (target != targetView) {
            // 换了目标视图：先把原来的目标换回去
            if (target != null) {
                replace(target);
            }
            target = targetView;
            current = targetView;
            // Read while the target is still attached; if it has no parent, every later replace is
            // skipped.
            parent = (ViewGroup) targetView.getParent();
            params = targetView.getLayoutParams();
        }
        replace(view);
    }

    private void replace(View view) {
        // Nothing to do if this view already fills the slot or there is no parent.
        if (parent == null || current == view) {
            return;
        }
        // If other code removed current from parent, the index is -1 and the swap is skipped.
        int index = parent.indexOfChild(current);
        if (index < 0) {
            return;
        }
        parent.removeViewAt(index);
        parent.addView(view, index, params);
        current = view;
    }

    private View buildView(int ico, String msg, String btnText, View.OnClickListener btnListener, View.OnClickListener click) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // An ico of 0 means no image row.
        if (ico != 0) {
            ImageView imageView = new ImageView(context);
            imageView.setImageResource(ico);
            layout.addView(imageView);
        }
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setText(msg);
        layout.addView(textView);
        // The button is added only for non-empty text; its listener may still be null.
        if (!TextUtils.isEmpty(btnText)) {
            Button button = new Button(context);
            button.setText(btnText);
            button.setOnClickListener(btnListener);
            layout.addView(button);
        }
        if (click != null) {
            layout.setOnClickListener(click);
        }
        return layout;
    }

    void showLoading(final String msg) {
        // Off the main thread the call is reposted with the same msg and returns, so the dialog is
        // only touched on the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    showLoading(msg);
                }
            });
            return;
        }
        // No dialog is shown for an Activity that is finishing.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(context);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        // The message is updated even when the dialog is already showing, so repeated calls only
        // change the text.
        loadingDialog.setMessage(TextUtils.isEmpty(msg) ? "加载中..." : msg);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    void dismissLoading() {
        // Reposted to the main thread in the same way as showLoading.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    dismissLoading();
                }
            });
            return;
        }
        // Does nothing if the dialog was never created or is not showing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
