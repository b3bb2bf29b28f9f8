/*
 * Base activity for the app's screens, giving them a shared title bar whose views (back, title,
 * two right menu slots, bottom line) may each be absent and therefore null. initView wires the
 * present views to overridable click hooks, and further helpers cover dialogs, push and IM
 * lifecycle calls, page statistics, and a periodic timer. onCreate registers with JMessageClient
 * and the YDEvent bus. onDestroy undoes this, ends statistics, clears dialogs and stops the timer.
 * Session loss, from tokenVerifyFailed or an IM user_logout event, clears cached login data,
 * resets the push alias through the handler, logs out of IM and opens GLoginActivity. YDEvent tips
 * arrive on a background thread and reach the main thread through the handler, where only the
 * activity in front shows them.
 */
package com.obtavex.user.base.activity.base;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.LoginStateChangeEvent;

import com.obtavex.yundilibrary.utils.ActivityManager;
import com.obtavex.yundilibrary.utils.Log;
import com.obtavex.yundilibrary.utils.ToastUtils;
import com.obtavex.yundilibrary.utils.YDTelephoneCall;
import com.obtavex.yundilibrary.utils.event.YDEvent;
import com.obtavex.yundilibrary.utils.event.YDEventBusManager;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.yundilibrary.utils.mvvm.base.BaseLibActivity;
import com.obtavex.yundiuser.R;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.ApplicationUser;
import com.obtavex.user.base.utils.DialogUtils;
import com.obtavex.user.base.utils.ResUtil;
import com.obtavex.user.base.utils.TimeUtil;
import com.obtavex.user.base.utils.Tools;
import com.obtavex.user.base.utils.UmengStatisticsManager;
import com.obtavex.user.pcenter.activity.GLoginActivity;
import com.obtavex.yundiuser.view.fragment.OwnerFragment;
import com.obtavex.user.base.widget.CommonDialog;
import com.obtavex.user.base.widget.SystemBarTintManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity基类
 */

public abstract class BaseActivity<T extends IView, RM extends AbstractViewModel<T>> extends BaseLibActivity<T, RM> {



    /**
     * Handler message code for the push alias reset. It differs from baseCode (1), so both cases
     * can share one switch.
     */
    private static final int MSG_SET_ALIAS = 1001;
    @Nullable
    @Bind(R.id.tv_title)
    TextView btnTitle;
    @Nullable
    @Bind(R.id.tv_menu)
    TextView btnMenu;
    @Nullable
    @Bind(R.id.tv_menu_add)
    TextView btnMenuAdd;
    @Nullable
    @Bind(R.id.btn_back)
    protected TextView btnBack;

    @Nullable
    @Bind(R.id.ll_btn_back)
    LinearLayout llBtnBack;
    @Nullable
    @Bind(R.id.ll_menu)
    LinearLayout llMenu;
    @Nullable
    @Bind(R.id.ll_menu_add)
    LinearLayout llMenuAdd;
    @Nullable
    @Bind(R.id.line_bottom)
    View line_bottom;
    /**
     * This is final with a constant initializer, so it can serve as a case label in handler's
     * switch for tip-dialog messages.
     */
    private final int baseCode = 1;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //注册一个IM登录事件的监听接口
        JMessageClient.registerEventReceiver(this);
        // Registers on the YD event bus and records the flag that onDestroy checks before
        // unregistering.
        setIsRegistYDEvent(true);
        setEmptyViewIco(R.mipmap.no_list_cio);
    }

    /**
     * True once setIsRegistYDEvent(true) has registered this activity on the YD event bus.
     */
    private boolean registYDEvent;
    /**
     * Null whenever no rotation is scheduled; startRotation and stopRotation keep it that way.
     */
    private Timer rotationTimer;

    private void setStatusBarTint() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
        }
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.black);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        // Sets or clears only the translucent-status bit, leaving the window's other flags
        // untouched.
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    @Subscribe
    public void setIsRegistYDEvent(boolean b) {
        registYDEvent = b;
        if (b) {
            YDEventBusManager.instance.registEvent(this);
        }
    }

    public void setBottomLineVisible(int visible) {
        line_bottom.setVisibility(visible);
    }

    public void setBottomLineRes(int lineColorResId){
        line_bottom.setBackgroundColor(lineColorResId);
    }

    @Override
    public void setTitle(int resId) {
        if (btnTitle != null) {
            btnTitle.setText(resId);
        }
    }

    public void setTitle(String title) {
        if (btnTitle != null) {
            btnTitle.setText(title);
        }
    }

    /**
     * color is a resource id resolved through getResources().getColor. btnTitle must be present.
     */
    public void setTitleColors(int color) {
        btnTitle.setTextColor(getResources().getColor(color));
    }

    /**
     * Gated on the cached login state, so repeated token failures tear the session down and open
     * the login screen only once. The state is set to false first, which makes later calls no-ops.
     */
    @Override
    public void tokenVerifyFailed() {

        if (DataCache.getInstance().getLoginState()) {
            DataCache.getInstance().saveLoginState(false);
            DataCache.getInstance().setIMState(0);
            DataCache.getInstance().clearToken();
            Net.NetInstance.clearDefaultRequest();
            OwnerFragment.needRefreshOwnCar = true;
            // Posts the alias reset to the handler rather than calling JPush here.
            handler.sendMessage(handler.obtainMessage(MSG_SET_ALIAS, null));
            JMessageClient.logout();
            readyGo(GLoginActivity.class);
        }
    }


    public void setTitleRes(String text, int id, int param) {
        setTextAndDrawable(btnTitle, text, id, param);
    }

    public void setLeftRes(String text, int id, int param) {
        setTextAndDrawable(btnBack, text, id, param);
    }

    public void setRightRes(String text, int id, int param) {
        setTextAndDrawable(btnMenu, text, id, param);
    }

    /**
     * Enables or disables both the text and its container before updating the content, so the
     * whole right slot ignores taps when onclickable is false.
     */
    public void setRightRes(String text, int id, int param, boolean onclickable) {
        if (btnMenu != null) btnMenu.setEnabled(onclickable);
        if (llMenu != null) llMenu.setEnabled(onclickable);

        setTextAndDrawable(btnMenu, text, id, param);
    }

    public void setRightAddRes(String text, int id, int param) {
        setTextAndDrawable(btnMenuAdd, text, id, param);
    }

    /**
     * Same as the four-argument setRightRes, but for the second right slot.
     */
    public void setRightAddRes(String text, int id, int param, boolean onclickable) {
        if (btnMenuAdd != null) btnMenuAdd.setEnabled(onclickable);
        if (llMenuAdd != null) llMenuAdd.setEnabled(onclickable);

        setTextAndDrawable(btnMenuAdd, text, id, param);
    }

    public void setRightTextColor(int color) {
        btnMenu.setTextColor(getResources().getColor(color));
    }

    /**
     * Shared by all set*Res helpers; does nothing when the target view is absent. A drawable that
     * fails to load is caught and leaves drawable null, which removes any compound drawable. param
     * insets the bounds on every side: for a 48x48 drawable and param 4, the bounds are (4, 4, 44,
     * 44), a 40-pixel square drawn to the right of the text.
     */
    private void setTextAndDrawable(TextView textView, String text, int id, int param) {

        if (textView != null) {
            Log.d("zhou", "rightimage");
            textView.setText(text + "");
            Drawable drawable = null;
            try {
                drawable = getResources().getDrawable(id);
            } catch (Exception localException) {
                localException.printStackTrace();
            }
            if (drawable != null) {
                drawable.setBounds(param, param, drawable.getIntrinsicWidth() - param, drawable.getIntrinsicHeight() - param);
                textView.setCompoundDrawables(null, null, drawable, null);
            } else {
                textView.setCompoundDrawables(null, null, null, null);
            }
        }

    }

    /**
     * Arguments are View visibility constants for the back slot, title, right slot and second
     * right slot. All four views must exist.
     */
    public void setTitleBtnVisibility(int leftbtnline, int tvvisibility, int rightbtnline, int rightbtnline2) {
        llBtnBack.setVisibility(leftbtnline);
        btnTitle.setVisibility(tvvisibility);
        llMenu.setVisibility(rightbtnline);
        llMenuAdd.setVisibility(rightbtnline2);
    }

    /**
     * Default back behaviour; subclasses may override to intercept the back slot.
     */
    public void leftBtnClick() {
        onBackPressed();
    }


    /**
     * Empty hook for the right menu slot, wired in initView.
     */
    public void rightClick() {
    }

    public void rightAddClick() {
    }

    /**
     * Locks the screen to portrait, then attaches listeners only to title-bar views that this
     * layout actually has.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Log.d("zhou", "initView");
        if (llBtnBack != null) {
            llBtnBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    leftBtnClick();
                }
            });
        }
        if (btnTitle != null) {
            btnTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    titleClick();
                }
            });
        }
        if (llMenu != null) {
            llMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rightClick();
                }
            });
        }
        if (llMenuAdd != null) {
            llMenuAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rightAddClick();
                }
            });
        }
    }

    /**
     * Empty hook for taps on the title.
     */
    public void titleClick() {

    }


    /**
     * Passes an empty callback, so pressing the button only closes the dialog.
     */
    public void showTipDialog(String tips, String btnText) {
        DialogUtils.showSingleButtonDialog(context, "提示", tips, btnText, R.color.c15_2, true, new CommonDialog.OnDialogSingleButtonCallback() {
            @Override
            public void onClick() {

            }
        });
    }

    public void showTipDialog(String tips, String btnText, CommonDialog.OnDialogSingleButtonCallback callback) {
        DialogUtils.showSingleButtonDialog(context, "提示", tips, btnText, R.color.c15_2, true, callback);
    }

    /**
     * 双按钮对话框 with the right button as the default one.
     */
    public void showDefaultSelectDialog(String content, String leftText, String rightText, CommonDialog.OnDialogDoubleButtonCallback callback) {
        DialogUtils.showDoubleButtonDialog(DialogUtils.RIGHT, this, getResources().getString(R.string.tips), content,
                leftText, rightText, R.color.c5, R.color.c15_2, false, callback);
    }

    /** The page being counted from onCreate to onDestroy, or null. */
    private String statisticsPage;

    /**
     * 页面统计: counts this screen as the page from now until it is destroyed.
     */
    protected void openPageStatistics(String pageName) {
        // Kept so onDestroy can end statistics for the same page name.
        statisticsPage = pageName;
        UmengStatisticsManager.onPageStart(pageName);
    }

    public void uMentOnEvent(String action) {
        UmengStatisticsManager.onEvent(this, action);
    }

    public void showSelectDialog(String tips, String text1, String text2, CommonDialog.OnDialogDoubleButtonCallback callback) {
        // text2 goes in the slot where showTelDialog passes its cancel label, and text1 in its
        // action slot. showAnonymousPhone therefore passes its confirm text as text1 and acts in
        // rightClick.
        DialogUtils.showDoubleButtonDialog(this, getResources().getString(R.string.tips), tips, text2, text1, R.color.c5, R.color.c15_2, false, callback);
    }

    /**
     * Created during field initialisation on the main thread, so messages run on the UI thread. It
     * handles two codes: the push alias reset, and tip dialogs posted from onYDEventAsync.
     */
    private Handler handler = new Handler() {

        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    // The result goes to aliasCallback, which ignores it.
                    JPushInterface.setAliasAndTags(context, "", null, aliasCallback);
                    break;
                case baseCode:
                    // Every registered BaseActivity receives the tip, but only the one whose
                    // simple class name matches the top activity shows it. For example, a short
                    // name ".view.activity.MainActivity" becomes "MainActivity" and is compared
                    // with getContextClassName().
                    String className = ActivityManager.getAppManager().currentActivity().getComponentName().getShortClassName();
                    String dest = className.substring(className.lastIndexOf(".") + 1);
                    if (dest.equals(getContextClassName())) {
                        showTipDialog((String) msg.obj, "知道了", new CommonDialog.OnDialogSingleButtonCallback() {
                            @Override
                            public void onClick() {

                            }
                        });
                    }
                    break;
            }
        }
    };

    /**
     * Alias-setting results are received and dropped.
     */
    private final TagAliasCallback aliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
        }
    };

    /**
     * Compares the heap allocated so far with the maximum heap. For 150 MB allocated of 200 MB,
     * the ratio is 0.75, which is above 0.7, so Net caches are cleared and a collection is
     * requested. At 100 MB the ratio is 0.5, so nothing happens.
     */
    private void recycleMemory() {
        long totalMemory = Runtime.getRuntime().totalMemory();
        long totalMemoryMax = Runtime.getRuntime().maxMemory();
        float usedRatio = (float) totalMemory / (float) totalMemoryMax;
        if (usedRatio > 0.7) {
            Net.clearMemory();
            System.gc();
            Log.d("zhou", "回收内存" + usedRatio);
        } else {
            Log.d("zhou", "不回收内存" + usedRatio);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPause so JPush sees this activity's foreground periods.
        JPushInterface.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this);

    }

    @Override
    public void onDestroy() {
        if (handler != null) {
            // Drops pending alias and tip messages so none run against a destroyed activity.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        if (registYDEvent) {
            YDEventBusManager.instance.unRegistEvent(this);
        }

        if (statisticsPage != null) {
            UmengStatisticsManager.onPageEnd(statisticsPage);
        }
        JMessageClient.unRegisterEventReceiver(this);
        DialogUtils.clear();
        recycleMemory();
        super.onDestroy();
        // Cancels the rotation timer, which would otherwise keep calling rotationMethod on its own
        // thread after destruction.
        stopRotation();
    }

    /**
     * The right button places the call directly when CALL_PHONE is granted. Otherwise it opens the
     * dialer with the number filled in. mContext must be an Activity.
     */
    public void showTelDialog(String msg, String text2, final String number) {
        DialogUtils.showDoubleButtonDialog(this, getResources().getString(R.string.tips), msg, "取消", text2, R.color.c5, R.color.c15_2, false, new CommonDialog.OnDialogDoubleButtonCallback() {
            @Override
            public void leftClick() {
            }

            @Override
            public void rightClick() {
                Intent intent1 = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
                if (Tools.isGetPermission(mContext, Manifest.permission.CALL_PHONE)) {
                    ((Activity) mContext).startActivity(intent1);
                } else {
                    ((Activity) mContext).startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
                }
            }
        });

    }



    /**
     * Receives IM login-state events after registerEventReceiver in onCreate; only user_logout is
     * handled. Only the activity in front acts, showing a toast and running the same teardown as
     * tokenVerifyFailed, without the login-state gate.
     */
    public void onEventMainThread(LoginStateChangeEvent event) {

        LoginStateChangeEvent.Reason reason = event.getReason();
        switch (reason) {
            case user_logout:
                String logout = mContext.getString(R.string.user_logout_dialog_message);

                String className = ActivityManager.getAppManager().currentActivity().getComponentName().getShortClassName();
                // Stops if the top activity gives no short class name.
                if (className == null) {
                    return;
                }
                String dest = className.substring(className.lastIndexOf(".") + 1);
                if (dest.equals(getContextClassName())) {
                    ToastUtils.showCustomMessage(logout);
                    DataCache.getInstance().saveLoginState(false);
                    DataCache.getInstance().setIMState(0);
                    DataCache.getInstance().clearToken();
                    Net.NetInstance.clearDefaultRequest();
                    OwnerFragment.needRefreshOwnCar = true;
                    handler.sendMessage(handler.obtainMessage(MSG_SET_ALIAS, null));
                    JMessageClient.logout();
                    readyGo(GLoginActivity.class);
                }
                break;
        }

    }

    /**
     * Runs on a background thread (ThreadMode.ASYNC), so the dialog is posted to the handler
     * instead of being shown here. event.obj must be a String.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onYDEventAsync(YDEvent event) {
        String tips = (String) event.obj;
        if (!Tools.isNullString(tips)) {//若存在需要弹出的提示，则发handler消息自动弹出
            Message msg = handler.obtainMessage();
            msg.what = baseCode;
            msg.obj = tips;
            handler.sendMessage(msg);
        }
    }

    /**
     * 获取当前类名
     */
    private String getContextClassName() {
        // This relies on the default Object.toString form "package.Name@hash". For example,
        // "com.obtavex.yundiuser.view.activity.MainActivity@1a2b" yields "MainActivity". A subclass
        // that overrides toString without '@' would make indexOf return -1 and throw.
        String className = context.toString();
        return className.substring(className.lastIndexOf(".") + 1, className.indexOf("@"));
    }


    /**
     * Uses the cached server time when it is non-zero, otherwise the device clock. It compares
     * this with TimeUtil.putOffDays(endTime, 2), parsed as yyyy-MM-dd HH:mm:ss. A positive
     * difference offers a call when a SIM is usable, and a zero or negative one shows the
     * phone_tip message. Any parse or other failure is caught and only printed, so nothing is
     * shown.
     */
    public void showAnonymousPhone(final String number, final String backup_number, String msg, String endTime) {
        try {
            long nowtime = 0;
            if (ApplicationUser.serviceTime == 0) {
                nowtime = System.currentTimeMillis();
            } else {
                nowtime = ApplicationUser.serviceTime;
            }
            String time = TimeUtil.putOffDays(endTime, 2);

            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = new Date(nowtime);
            Date address = format.parse(time);
            long endtime1 = address.getTime() - date.getTime();

            if (endtime1 > 0) {
                if(Tools.isCanUseSim(this)){
                    showSelectDialog(msg, ResUtil.getString(R.string.sure), ResUtil.getString(R.string.cancel), new CommonDialog.OnDialogDoubleButtonCallback() {
                        @Override
                        public void leftClick() {
                        }

                        @Override
                        public void rightClick() {
                            // An empty number, or one starting with "0000", falls back to
                            // backup_number.
                            if (Tools.isNullString(number) ||
                                    number.startsWith("0000")) {

                                YDTelephoneCall.dial(context, backup_number);
                            } else {
                                YDTelephoneCall.dial(context, number);

                            }
                        }
                    });
                }else{
                    ToastUtils.showCustomMessage("手机无SIM卡");
                }


            } else {
                ToastUtils.showCustomMessage(ResUtil.getString(R.string.phone_tip));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Cancels any running timer first, so at most one rotation is active. rotationMethod first
     * runs after rotateTime milliseconds and then every rotateTime milliseconds; Timer.schedule
     * rejects a non-positive period.
     */
    protected void startRotation(int rotateTime) {
        if (rotationTimer != null) {
            rotationTimer.cancel();
            rotationTimer = null;
        }
        final int reloadTime = rotateTime;
        if (rotationTimer == null) {
            rotationTimer = new Timer();
            rotationTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    rotationMethod();
                }
            }, reloadTime, reloadTime);
        }
    }

    protected void stopRotation() {
        if (rotationTimer != null) {
            rotationTimer.cancel();
            rotationTimer = null;
        }
    }

    /**
     * Empty hook called from the Timer's thread, not the UI thread, so overrides must post any
     * view changes.
     */
    protected void rotationMethod() {

    }


}
