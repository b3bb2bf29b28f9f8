/*
 * Base fragment for the user app, built on BaseLibFragment with a view-model pair, that gathers
 * shared UI and session behaviour for its subclasses. It offers tip, choice and phone dialogs, a
 * fee-detail dialog, and a repeating Timer that calls the overridable rotationMethod. When token
 * verification fails it clears the cached login, logs out of JMessage, resets the JPush alias
 * through a Handler and opens GLoginActivity. Event-bus registration happens only after a true
 * Boolean event reaches setIsRegistYDEvent. Once registered, socket messages are shown as toasts.
 * onDestroy stops the timer and unregisters.
 */
package com.obtavex.user.base.fragment.base;

import android.Manifest;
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

import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.ApplicationUser;
import com.obtavex.user.base.utils.BackHandlerHelper;
import com.obtavex.user.base.utils.DialogUtils;
import com.obtavex.user.base.utils.ResUtil;
import com.obtavex.user.base.utils.TimeUtil;
import com.obtavex.user.base.utils.ToastUtil;
import com.obtavex.user.base.utils.Tools;
import com.obtavex.user.base.utils.UmengStatisticsManager;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.utils.interfac.FragmentBackHandler;
import com.obtavex.user.base.widget.CommonDialog;
import com.obtavex.user.pcenter.activity.GLoginActivity;
import com.obtavex.user.zhuanche.adapter.FeeAdapter;
import com.obtavex.user.zhuanche.bean.SpecialCarInfoDetail;
import com.obtavex.yundilibrary.utils.ToastUtils;
import com.obtavex.yundilibrary.utils.YDTelephoneCall;
import com.obtavex.yundilibrary.utils.event.YDEventBusManager;
import com.obtavex.yundilibrary.utils.event.YDSocketEventMsg;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.yundilibrary.utils.mvvm.base.BaseLibFragment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment<T extends IView, R extends AbstractViewModel<T>> extends BaseLibFragment<T, R> implements FragmentBackHandler {
    /**
     * What code the alias Handler switches on; tokenVerifyFailed posts it so the JPush call runs
     * from that Handler's queue rather than inline.
     */
    private static final int MSG_SET_ALIAS = 1006;
    /**
     * Null whenever no polling is active; startRotation and stopRotation are the only places that
     * set it.
     */
    private Timer rotationTimer;
    private final int aliasMode = 1;
    /**
     * Holds the most recently shown fee dialog so the cancel button built in showFeeDetailDialog
     * can dismiss it later.
     */
    private Dialog feeDialog;
    /**
     * 设置tagAliasCallback
     */
    private final TagAliasCallback aliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:
                    break;

                default:
                    break;
            }

        }
    };
    /**
     * Records whether setIsRegistYDEvent registered this fragment, so onDestroy unregisters only
     * in that case.
     */
    private boolean registered = false;
    /**
     * Created with no Looper argument, so it is bound to the thread that constructs the fragment.
     */
    private Handler aliasHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    // Hands JPush the alias and tag values given here along with aliasCallback.
                    JPushInterface.setAliasAndTags(context, "", null, aliasCallback);
                    break;

                default:
                    break;
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancels any polling Timer so rotationMethod cannot fire after the fragment is gone.
        stopRotation();

        if (registered) {
            YDEventBusManager.instance.unRegistEvent(this);
        }
    }

    /**
     * 核心模块认证失败，做一些认证失败后才要处理的事情，子类可以不实现
     */
    @Override
    public void tokenVerifyFailed() {
        // The login-state check makes the clean-up run once: after the first failure the state is
        // false, so later failures do nothing.
        if (DataCache.getInstance().getLoginState()) {
            DataCache.getInstance().saveLoginState(false);// 清除在其他地方登录的缓存数据
            DataCache.getInstance().setIMState(0);
            DataCache.getInstance().clearLoginData();
            // Drops the shared request defaults kept by Net after the cached login data is
            // cleared, so later requests do not reuse them.
            Net.NetInstance.clearDefaultRequest();
            JMessageClient.logout();
            // Goes through aliasHandler with MSG_SET_ALIAS, so the JPush alias reset runs on the
            // Handler's thread.
            aliasHandler.sendMessage(aliasHandler.obtainMessage(MSG_SET_ALIAS, null));
            readyGo(GLoginActivity.class);
        }
    }

    /**
     * 单按钮提示
     */
    public void showTipDialog(String content, String bottom_text){
        // Passes an empty callback, so the button only closes the dialog through DialogUtils.
        DialogUtils.showSingleButtonDialog(context, "提示", content, bottom_text, com.obtavex.user.R.color.c15_2, true, new CommonDialog.OnDialogSingleButtonCallback() {
            @Override
            public void onClick() {

            }
        });
    }
    
    public void showTipDialog(String content, String bottom_text,CommonDialog.OnDialogSingleButtonCallback callback){
        DialogUtils.showSingleButtonDialog(context, "提示", content, bottom_text, com.obtavex.user.R.color.c15_2, true, callback);
    }

    /**
     * 展示双按钮对话框，用户选择
     *
     * @param title
     * @param content
     * @param bottom_right_text
     * @param bottom_left_text
     * @param callback
     */
    public void showSelectDialog(String title, String content, String bottom_right_text, String bottom_left_text, CommonDialog.OnDialogDoubleButtonCallback callback) {
        DialogUtils.showDoubleButtonDialog(DialogUtils.RIGHT, getActivity(), getResources().getString(com.obtavex.user.R.string.tips), content,
                bottom_left_text,
                bottom_right_text,
                com.obtavex.user.R.color.c5, com.obtavex.user.R.color.c15_2, false, callback);
    }

    /**
     * The same dialog without a title argument, as the earlier version's fragments call it.
     */
    public void showSelectDialog(String content, String bottom_right_text, String bottom_left_text, CommonDialog.OnDialogDoubleButtonCallback callback) {
        // Passes a null title to the five-argument overload.
        showSelectDialog(null, content, bottom_right_text, bottom_left_text, callback);
    }

    /**
     * 展示双按钮对话框，用户选择
     *
     * @param content
     * @param bottom_right_text
     * @param bottom_left_text
     * @param callback
     */
    public void showDefaultSelectDialog(String content, String bottom_left_text, String bottom_right_text, CommonDialog.OnDialogDoubleButtonCallback callback) {
        // type is fixed to RIGHT, so the LEFT branch never runs. The left button gets colour c5
        // and the right button gets c15_2.
        int bottom_right_bg = 0;
        int bottom_left_bg = 0;
        int type = DialogUtils.RIGHT;

        if (type == DialogUtils.LEFT) {
            bottom_left_bg = com.obtavex.user.R.color.c15_2;
            bottom_right_bg = com.obtavex.user.R.color.c5;
        } else if (type == DialogUtils.RIGHT) {
            bottom_left_bg = com.obtavex.user.R.color.c5;
            bottom_right_bg = com.obtavex.user.R.color.c15_2;
        }

        DialogUtils.showDoubleButtonDialog(type, getActivity(), getResources().getString(com.obtavex.user.R.string.tips), content,
                bottom_left_text,
                bottom_right_text,
                bottom_left_bg, bottom_right_bg, false, callback);
    }


    /**
     * 电话弹框
     *
     * @param content           电话内容
     * @param bottom_right_text
     * @param phone             电话号码
     */
    protected void showTelDialog(String content, String bottom_right_text, final String phone) {
        // The left button is fixed to "取消" and does nothing. The right button places the call.
        DialogUtils.showDoubleButtonDialog(DialogUtils.RIGHT, getActivity(), getResources().getString(com.obtavex.user.R.string.tips), content,
                "取消",
                bottom_right_text,
                com.obtavex.user.R.color.c5, com.obtavex.user.R.color.c15_2, false, new CommonDialog.OnDialogDoubleButtonCallback() {
            @Override
            public void leftClick() {

            }

            @Override
            public void rightClick() {
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                // With CALL_PHONE granted, ACTION_CALL dials at once. Without it, ACTION_DIAL only
                // opens the dialer with the number filled in. Both casts need mContext to be an
                // Activity.
                if (Tools.isGetPermission(mContext, Manifest.permission.CALL_PHONE)) {
                    ((Activity) mContext).startActivity(intent);
                } else {
                    ((Activity) mContext).startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
                }
            }
        });
    }

    /**
     * 打开轮询定时器
     *
     * @param time 轮询间隔，单位毫秒
     */
    protected void startRotation(int time) {
        // Any existing timer is cancelled first, so repeated calls never leave two timers running.
        // For example, startRotation(5000) called twice keeps a single 5-second schedule.
        if (rotationTimer != null) {
            rotationTimer.cancel();
            rotationTimer = null;
        }
        if (rotationTimer == null) {
            rotationTimer = new Timer();
            // TimerTask runs on the Timer's background thread, so rotationMethod must not touch
            // views directly. The first run comes after one full interval.
            rotationTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    rotationMethod();
                }
            }, time, time);
        }
    }

    /**
     * 关闭轮询定时器
     */
    protected void stopRotation() {
        if (rotationTimer != null) {
            rotationTimer.cancel();
            rotationTimer = null;
        }
    }

    /**
     * 轮询方法，必须在启动轮询的时候放进去
     */
    protected void rotationMethod() {
    }

    /**
     * 显示虚拟电话弹窗
     */
    public void showAnonymousPhone(final String phone, final String backupPhone, final String msg, String serviceTimeEnd) {
        // The call is offered only while the server clock (or the device clock when
        // ApplicationUser.serviceTime is 0) is still before serviceTimeEnd plus two days. A parse
        // failure goes to the catch block, and no dialog or toast appears.
        String expireTime;
        try {
            long time = ApplicationUser.serviceTime == 0 ? System.currentTimeMillis() : ApplicationUser.serviceTime;
            expireTime = TimeUtil.putOffDays(serviceTimeEnd, 2);// 将服务结束时间往后推两天
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date now = new Date(time);
            long nowtime = now.getTime();
            Date date = format.parse(expireTime);
            long expireMili = date.getTime();
            // Milliseconds left until the extended expiry. Zero or less means the window has
            // closed and only the phone_tip toast is shown.
            long distance = expireMili - nowtime;

            if(distance > 0){
                if (Tools.isCanUseSim(getActivity())) {
                    showDefaultSelectDialog(msg, ResUtil.getString(com.obtavex.user.R.string.cancel), ResUtil.getString(com.obtavex.user.R.string.sure), new CommonDialog.OnDialogDoubleButtonCallback() {
                        @Override
                        public void leftClick() {
                        }

                        @Override
                        public void rightClick() {
                            // Falls back to backupPhone when phone is empty or starts with "0000".
                            // Otherwise phone itself is dialled.
                            if (Tools.isNullString(phone)) {
                                YDTelephoneCall.dial(context, backupPhone);
                            } else {
                                if (phone.startsWith("0000")) {
                                    YDTelephoneCall.dial(context, backupPhone);
                                } else {
                                    YDTelephoneCall.dial(context, phone);
                                }
                            }
                        }
                    });
                } else {
                    ToastUtils.showCustomMessage("手机无SIM卡");
                }
            }else {
                ToastUtils.showCustomMessage(ResUtil.getString(com.obtavex.user.R.string.phone_tip));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returns true when BackHandlerHelper consumed the back press.
        return BackHandlerHelper.handleBackPress(this);
    }

    /*
        显示费用详情
     */
    protected void showFeeDetailDialog(SpecialCarInfoDetail info) {
        // A null info does nothing. A null price list shows a toast instead of the dialog.
        if (info != null) {
            if(info.getPriceParam() != null){
                List<SpecialCarInfoDetail.Fee> params = info.getPriceParam();
                FeeAdapter adapter = new FeeAdapter(mContext);
                adapter.setDatas(params);
                View view = View.inflate(context, com.obtavex.user.R.layout.wy_dialog_fee, null);
                Button cancel = (Button) view.findViewById(com.obtavex.user.R.id.btn_cancel);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (feeDialog != null && feeDialog.isShowing()) {
                            feeDialog.dismiss();
                        }
                    }
                });
                // The id says recyclerView, but the layout holds a ListView, and the cast needs it
                // to be one.
                ListView rv = (ListView) view.findViewById(com.obtavex.user.R.id.recyclerView);
                rv.setAdapter(adapter);
                // Kept in feeDialog so the cancel listener above can dismiss this instance.
                feeDialog = DialogUtils.showNoViewDialog(context, view, true);
            }else{
                ToastUtil.showShortToast(mContext,"还没有费用详情");
            }
        }
    }

    protected void uMentOnEvent(String aciton) {
        // Forwards the event id to UmengStatisticsManager with this fragment's context.
        UmengStatisticsManager.onEvent(context, aciton);
    }

    @Subscribe
    public void setIsRegistYDEvent(boolean isRegist) {
        registered = isRegist;
        if (registered) {
            YDEventBusManager.instance.registEvent(this);
        }
    }

    private void showToastOnUiThread(final String content) {
        // Needed because the socket subscriber runs in ASYNC mode on a background thread, and
        // toasts must be shown on the UI thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showShortToast(mContext, content);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onYDSocketMsgReceivedAsync(YDSocketEventMsg msg) {
        Message message = aliasHandler.obtainMessage();

        // Only opTypes 4 (order accepted) and 6 (trip ended) produce a toast. Every other opType
        // is ignored.
        switch (msg.opType) {

            case 4:
                message.what = 1;
                message.obj = "司机已接单";
                showToastOnUiThread("司机已接单");
                break;

            case 6:
                message.what = 1;
                message.obj = "行程已结束";
                showToastOnUiThread("行程已结束");
                break;
        }
    }

    /**
     * Subclasses must implement this to refresh their data.
     */
    public abstract void reLoadData();
}
