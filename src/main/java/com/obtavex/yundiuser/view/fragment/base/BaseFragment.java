/*
 * Gives the app's fragments shared behaviour on top of BaseLibFragment: session teardown when a
 * token check fails, standard tip, choice and phone dialogs, a fee-detail dialog, a repeating poll
 * and back-press routing. Subclasses start polling with startRotation and override rotationMethod
 * to do the work. onDestroy stops that timer and, only if setIsRegistYDEvent(true) recorded a
 * registration, unregisters from YDEventBusManager. On logout, tokenVerifyFailed clears cached
 * session state and posts a message to handler, which resets the JPush alias with aliasCallback as
 * the result listener. Subclasses must implement reLoadData.
 */
package com.obtavex.yundiuser.view.fragment.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.jpush.im.android.api.JMessageClient;

import com.obtavex.yundilibrary.utils.ToastUtils;
import com.obtavex.yundilibrary.utils.YDTelephoneCall;
import com.obtavex.yundilibrary.utils.event.YDEventBusManager;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.yundilibrary.utils.mvvm.base.BaseLibFragment;
import com.obtavex.yundiuser.bean.zhuanche.SpecialCarInfoDetail;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.utils.interfac.FragmentBackHandler;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.ApplicationUser;
import com.obtavex.yundiuser.utils.BackHandlerHelper;
import com.obtavex.yundiuser.utils.DialogUtils;
import com.obtavex.user.base.utils.ResUtil;
import com.obtavex.user.base.utils.TimeUtil;
import com.obtavex.user.base.utils.ToastUtil;
import com.obtavex.user.base.utils.Tools;
import com.obtavex.user.pcenter.activity.GLoginActivity;
import com.obtavex.yundiuser.view.adapter.zhuanche.FeeAdapter;
import com.obtavex.yundiuser.view.fragment.OwnerFragment;
import com.obtavex.user.base.widget.CommonDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;

/**
 * BaseFragment : Fragment 统一管理类
 */
public abstract class BaseFragment<T extends IView, R extends AbstractViewModel<T>> extends BaseLibFragment<T, R> implements FragmentBackHandler {
    /**
     * 极光推送
     */
    private static final int MSG_SET_ALIAS = 1006;
    /**
     * Receives the result of the alias call made from handler; every result code falls to the
     * default branch, so the outcome is not acted on.
     */
    private final TagAliasCallback aliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int i, String s, Set<String> set) {
            switch (i) {
                default:
                    break;
            }
        }
    };
    /**
     * Single timer behind startRotation and stopRotation, null whenever no poll runs; its task
     * runs on the Timer's own background thread, so UI work in a rotationMethod override must be
     * moved to the main thread.
     */
    private Timer rotationTimer;
    // 判断是否注册事件总线
    private boolean eventRegistered = false;

    /**
     * Reached as a boolean event or by a direct call: true registers this fragment with
     * YDEventBusManager and sets the flag onDestroy checks; false only clears the flag and does
     * not unregister.
     */
    @Subscribe
    public void setIsRegistYDEvent(boolean isRegistered) {
        this.eventRegistered = isRegistered;
        if (isRegistered) {
            YDEventBusManager.instance.registEvent(this);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every subclass starts with this empty-list icon; subclasses can call setEmptyViewIco
        // again before showing their empty view.
        setEmptyViewIco(com.obtavex.yundiuser.R.mipmap.no_list_cio);
    }

    /**
     * 费用详情dialog
     */
    private Dialog feeDialog;

    // 极光别名设置的handler逻辑
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    // Runs on the looper of the thread that built the Handler, passing an empty
                    // alias and null tags; aliasCallback receives the outcome.
                    JPushInterface.setAliasAndTags(context, "", null, aliasCallback);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onDestroy() {
        // After super, the timer is cancelled so no further rotationMethod calls are scheduled,
        // then the event bus is left only if a registration was recorded.
        super.onDestroy();
        // 停止轮询任务
        stopRotation();
        if (eventRegistered) {
            YDEventBusManager.instance.unRegistEvent(this);
        }
    }

    /**
     * Acts only while DataCache reports a logged-in state and sets it to false before anything
     * else, so a later failure finds no session to tear down; then IM state, token and Net's
     * default request are cleared, JMessage is logged out and the alias reset is queued before
     * GLoginActivity opens.
     */
    @Override
    public void tokenVerifyFailed() {
        // 退出登录程序
        if (DataCache.getInstance().getLoginState()) {
            DataCache.getInstance().saveLoginState(false);
            DataCache.getInstance().setIMState(0);
            DataCache.getInstance().clearToken();
            Net.NetInstance.clearDefaultRequest();
            // 极光的退出登录程序
            JMessageClient.logout();
            // The alias reset is posted instead of called here, so it runs later from the message
            // queue of handler's thread; the null obj is not read by handleMessage.
            handler.sendMessage(handler.obtainMessage(MSG_SET_ALIAS, null));
            //标记需要刷新车辆
            OwnerFragment.needRefreshOwnCar = true;
            readyGo(GLoginActivity.class);
        }
    }

    /**
     * 单按钮dialog提示框
     */
    public void showTipDialog(String message, String buttonTitle) {
        // Fixed title "提示" and colour c15_2; the callback's onClick is empty, so a press does
        // nothing beyond what DialogUtils itself does.
        DialogUtils.showSingleButtonDialog(context, "提示", message, buttonTitle, com.obtavex.yundiuser.R.color.c15_2, true, new CommonDialog.OnDialogSingleButtonCallback() {
            @Override
            public void onClick() {

            }
        });
    }

    /**
     * 单按钮dialog提示框
     *
     * @param mesage
     * @param buttonTitle
     */
    public void showTipDialog(String mesage, String buttonTitle, CommonDialog.OnDialogSingleButtonCallback onDialogSingleButtonCallback) {
        DialogUtils.showSingleButtonDialog(context, "提示", mesage, buttonTitle, com.obtavex.yundiuser.R.color.c15_2, true, onDialogSingleButtonCallback);
    }

    /**
     * 弹出双按钮dialog
     */
    public void showSelectDialog(String title, String message, String positviveButtonTitle, String negativeButtonTitle, final CommonDialog.OnDialogDoubleButtonCallback onDialogDoubleButtonCallback) {
        // The dialog title comes from R.string.tips; labels are passed negative first, then
        // positive, and callers in this class handle the positive choice in rightClick.
        DialogUtils.showDoubleButtonDialog(getActivity(), getResources().getString(com.obtavex.yundiuser.R.string.tips), message, negativeButtonTitle, positviveButtonTitle, com.obtavex.yundiuser.R.color.c5, com.obtavex.yundiuser.R.color.c15_2, false, onDialogDoubleButtonCallback);

    }

    /**
     * 弹出双按钮dialog
     */
    public void showSelectDialog(String message, String positviveButtonTitle, String negativeButtonTitle, final CommonDialog.OnDialogDoubleButtonCallback onDialogDoubleButtonCallback) {
        DialogUtils.showDoubleButtonDialog(getActivity(), getResources().getString(com.obtavex.yundiuser.R.string.tips), message, negativeButtonTitle, positviveButtonTitle, com.obtavex.yundiuser.R.color.c5, com.obtavex.yundiuser.R.color.c15_2, false, onDialogDoubleButtonCallback);
    }

    /**
     * 客服热线
     */
    protected void showTelDialog(String message, String phoneName, final String phone) {
        // The left button, labelled "取消", does nothing; the right one carries phoneName and dials
        // phone, captured as final for the anonymous callback.
        DialogUtils.showDoubleButtonDialog(getActivity(), getResources().getString(com.obtavex.yundiuser.R.string.tips), message, "取消", phoneName, com.obtavex.yundiuser.R.color.c5, com.obtavex.yundiuser.R.color.c15_2, false, new CommonDialog.OnDialogDoubleButtonCallback() {
            @Override
            public void leftClick() {

            }

            @Override
            public void rightClick() {
                // ACTION_CALL dials straight away, without the dialer confirming; without the
                // call permission the dialer opens instead. The cast requires mContext to be an
                // Activity.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                String permission = "android.permission.CALL_PHONE";
                // Permission is checked when the button is pressed, not when the dialog opens, so
                // a grant made while the dialog is visible takes effect.
                if (Tools.isGetPermission(mContext, permission)) {
                    ((Activity) mContext).startActivity(intent);
                } else {
                    ((Activity) mContext).startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
                }
            }
        });

    }

    /**
     * @param interval 轮询间隔（ms）
     */
    protected void startRotation(int interval) {
        // A running poll is cancelled first, so calling startRotation again restarts the schedule
        // instead of adding a second timer.
        if (rotationTimer != null) {
            rotationTimer.cancel();
            rotationTimer = null;
        }
        if (rotationTimer == null) {
            rotationTimer = new Timer();
            // First run after interval ms, then every interval ms: 5000 gives calls at 5 s, 10 s,
            // 15 s; Timer.schedule throws IllegalArgumentException for an interval of 0 or less.
            rotationTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    rotationMethod();
                }
            }, interval, interval);
        }
    }

    /**
     * 轮询方法，子类重写此方法，实现轮询
     */
    protected void rotationMethod() {
    }

    /**
     * 停止轮询
     */
    protected void stopRotation() {
        // Does nothing when no poll runs; the field is nulled because a cancelled Timer cannot be
        // scheduled again, so the next startRotation builds a new one.
        if (rotationTimer != null) {
            rotationTimer.cancel();
            rotationTimer = null;
        }
    }

    /**
     * 重新刷新数据
     */
    public abstract void reLoadData();

    /**
     * 显示隐私拨号提示
     */
    public void showAnonymousPhone(final String orderNo, final String driverPhone, String message, String endTime) {
        // Everything is inside the try: an endTime that fails to parse after the shift, or a
        // failure in the dialog or toast calls, is only printed, and the user sees nothing.
        try {
            // 当前时间戳
            long serviceTime = ApplicationUser.serviceTime == 0 ? System.currentTimeMillis() : ApplicationUser.serviceTime;
            // 车辆结束两天后提醒电话不可用
            endTime = TimeUtil.putOffDays(endTime, 2);
            // serviceTime above falls back to the device clock only when
            // ApplicationUser.serviceTime is 0; the shifted endTime must match this pattern, read
            // in the default time zone.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date currentDate = new Date(serviceTime);
            // 距电话失效的剩余时间
            long millisecond = sdf.parse(endTime).getTime() - currentDate.getTime();
            // If the shifted end lies 3 hours after serviceTime, millisecond is 10,800,000 and the
            // call dialog is offered; an end at or before serviceTime gives 0 or less and the
            // phone_tip toast.
            if (millisecond > 0) {
                if (Tools.isCanUseSim(getActivity())) {
                    showSelectDialog(message, ResUtil.getString(com.obtavex.yundiuser.R.string.sure), ResUtil.getString(com.obtavex.yundiuser.R.string.cancel), new CommonDialog.OnDialogDoubleButtonCallback() {
                        @Override
                        public void leftClick() {

                        }

                        @Override
                        public void rightClick() {
                            // orderNo is dialled unless Tools.isNullString flags it or it starts
                            // with "0000"; then driverPhone is dialled, with no check of its own.
                            if (!Tools.isNullString(orderNo) && !orderNo.startsWith("0000")) {
                                YDTelephoneCall.dial(context, orderNo);
                            } else {
                                YDTelephoneCall.dial(context, driverPhone);
                            }
                        }
                    });
                } else {
                    ToastUtils.showCustomMessage("手机无SIM卡");
                }
            } else {
                ToastUtils.showCustomMessage(ResUtil.getString(com.obtavex.yundiuser.R.string.phone_tip));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onBackPressed() {
        return BackHandlerHelper.handleBackPress(this);
    }

    /**
     * A null bean does nothing; null price params show the "还没有费用详情" toast; a non-null list, even
     * an empty one, opens the dialog.
     */
    protected void showFeeDetailDialog(SpecialCarInfoDetail bean) {
        if (bean != null) {
            if (bean.getPriceParam() != null) {
                List<SpecialCarInfoDetail.Fee> datas = bean.getPriceParam();
                FeeAdapter feeAdapter = new FeeAdapter(mContext);
                feeAdapter.setDatas(datas);
                View dialogView = View.inflate(context, com.obtavex.yundiuser.R.layout.wy_dialog_fee, null);
                Button btn_cancel = (Button) dialogView.findViewById(com.obtavex.yundiuser.R.id.btn_cancel);
                btn_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // feeDialog is read when the button is pressed, so this acts on the dialog
                        // stored below; the isShowing check makes a press on an already dismissed
                        // dialog do nothing.
                        if (feeDialog != null && feeDialog.isShowing()) {
                            feeDialog.dismiss();
                        }
                    }
                });
                ListView recyclerView = (ListView) dialogView.findViewById(com.obtavex.yundiuser.R.id.recyclerView);
                recyclerView.setAdapter(feeAdapter);
                // Kept in a field because the cancel listener, built before the dialog exists,
                // needs to reach it; each call replaces the reference.
                feeDialog = DialogUtils.showNoViewDialog(context, dialogView, true);
            } else {
                ToastUtil.showShortToast(mContext, "还没有费用详情");
            }
        }
    }
}
