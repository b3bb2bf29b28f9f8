/*
 * Shows a "more" screen with the installed version, menu entries that open HtmlActivity pages, a
 * popup for dialing the service number, a version check and logout. ButterKnife binds the views in
 * onCreate. Taps from the bound entries and from the popup's buttons all reach one onClick, which
 * switches on the view id. The version check and logout go through the GMoreVM view model.
 * checkVer and refreshView are public methods that update the screen from a version reply and from
 * a login flag. Logout clears the cached login state, the token, Net's default request and the
 * JMessageClient session, then finishes an activity.
 */
package com.obtavex.user.pcenter.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;

import com.obtavex.ydzuchecommon.citychooser.utils.YDZucheCall;
import com.obtavex.yundilibrary.utils.ActivityManager;
import com.obtavex.yundilibrary.utils.SystemTool;
import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.yundilibrary.utils.widget.YDPopupWindow;
import com.obtavex.user.base.C;
import com.obtavex.user.R;
import com.obtavex.user.base.bean.VersionInfo;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.ToastUtil;
import com.obtavex.user.base.activity.HtmlActivity;
import com.obtavex.user.base.activity.UpdateActivity;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.yundiuser.view.fragment.OwnerFragment;
import com.obtavex.user.base.widget.CommonDialog;
import com.obtavex.user.pcenter.viewmodel.GMoreVM;

/**
 * Implementing View.OnClickListener lets the same onClick serve the ButterKnife-bound entries and
 * the popup buttons registered with setOnClickListener(this).
 */
public class GMoreActivity extends BaseActivity<GMoreActivity, GMoreVM> implements View.OnClickListener, IView {

    @Bind(R.id.id_toolbar)
    RelativeLayout idToolbar;
    @Bind(R.id.ll_about_yundi)
    LinearLayout llAboutYundi;
    @Bind(R.id.ll_common_problem)
    LinearLayout llCommonProblem;
    @Bind(R.id.ll_user_agreement)
    LinearLayout llUserAgreement;
    @Bind(R.id.ll_ver_check)
    LinearLayout llVerCheck;
    @Bind(R.id.ll_contact_service)
    LinearLayout llContactService;
    @Bind(R.id.tv_exit_login)
    TextView tvExitLogin;
    @Bind(R.id.tv_version)
    TextView tvVersion;
    /**
     * Null until the contact-service entry is first tapped. Each later tap replaces it with a new
     * popup.
     */
    PopupWindow popupWindow;


    @Override
    protected int tellMeLayout() {
        return R.layout.rentcar_activity_gmore;
    }

    @Override
    public Class<GMoreVM> getViewModelClass() {
        return GMoreVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle("更多");
        // tvVersion must already be bound when this runs, because it is dereferenced here.
        tvVersion.setText(SystemTool.getAppVersion(mContext));
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {

    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind throws if the content view lacks any required id.
        ButterKnife.bind(this);

    }


    /**
     * Builds and shows a new popup each time; popupWindow always refers to the latest one, which
     * the cancel, dial and backdrop handlers dismiss.
     */
    public void initPopupWindow() {
        View contentView = getLayoutInflater().inflate(R.layout.yd_im_popup_getpic, null);
        // yd_main in the activity layout is used as the anchor for showAtLocation.
        LinearLayout mLlParent = (LinearLayout) findViewById(R.id.yd_main);
        RelativeLayout mRlMain = (RelativeLayout) contentView.findViewById(R.id.main);
        // The photo button is hidden so the shared popup layout shows only the dial and cancel
        // buttons.
        contentView.findViewById(R.id.btn_photo).setVisibility(View.GONE);
        Button btnCancle = (Button) contentView.findViewById(R.id.btn_cancel);
        // btn_takePhoto is reused as the dial button. Its label is "拨打" followed by the
        // kefu_tel_number string, which is the same number dialed in onClick.
        Button btnPhoto = (Button) contentView.findViewById(R.id.btn_takePhoto);
        btnPhoto.setText("拨打" + getResources().getString(R.string.kefu_tel_number));
        btnCancle.setTextColor(getResources().getColor(R.color.c5));
        btnPhoto.setTextColor(getResources().getColor(R.color.c15_2));
        btnPhoto.setTextSize(16);
        btnCancle.setTextSize(16);
        // Registering this activity sends the two button taps to onClick's btn_cancel and
        // btn_takePhoto cases.
        btnCancle.setOnClickListener(this);
        btnPhoto.setOnClickListener(this);
        // A tap on the popup's root layout reaches the main case, which dismisses the popup.
        mRlMain.setOnClickListener(this);
        btnPhoto.setBackgroundResource(R.drawable.yd_im_btn_white_bg);
        popupWindow = new YDPopupWindow(this, contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        // Anchored to yd_main at screen center; focusable plus outside-touchable lets a tap
        // outside or Back dismiss it.
        popupWindow.showAtLocation(mLlParent, Gravity.CENTER, 0, 0);
    }

    /**
     * Only these ids are wired by ButterKnife. The popup's ids are handled in the same switch
     * because they were registered by hand.
     */
    @OnClick({R.id.ll_about_yundi, R.id.ll_common_problem, R.id.ll_user_agreement, R.id.ll_ver_check, R.id.ll_contact_service, R.id.tv_exit_login,R.id.mine_ll_service_center})
    @Override
    public void onClick(View v) {
        // An id with no case here is ignored.
        switch (v.getId()) {
            // btn_cancel, btn_takePhoto and main come from the popup, which registers this
            // activity as their listener, so popupWindow is set before these cases run.
            case R.id.btn_cancel:
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                break;
            case R.id.mine_ll_service_center:
                // The title goes under "yundi" and a C.NET constant under "yundi1". The about and
                // agreement entries use the same two keys.
                Bundle bundle1 = new Bundle();
                bundle1.putString("yundi", "服务中心");
                bundle1.putString("yundi1", C.NET.H5_HELP);
                readyGo(HtmlActivity.class, bundle1);
                break;
            // Dialing starts before the popup is dismissed; the popup closes either way.
            case R.id.btn_takePhoto:
                YDZucheCall.dial(this, getResources().getString(R.string.kefu_tel_number));

                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                break;
            case R.id.main:
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                break;
            case R.id.ll_contact_service:
                // Each tap builds and shows a fresh popup.
                initPopupWindow();
                break;
            case R.id.tv_exit_login:
                exit();
                break;
            case R.id.ll_ver_check:
                // The result is not handled here. checkVer is the method that takes a VersionInfo
                // reply.
                getViewModel().checkVersion();
                break;
            case R.id.ll_about_yundi:
                Bundle bundle = new Bundle();
                bundle.putString("yundi", "关于云滴出行");
                bundle.putString("yundi1", C.NET.H5_ABOUT);
                readyGo(HtmlActivity.class, bundle);
                break;
            case R.id.ll_common_problem:
                // This entry does not navigate anywhere. It only shows a toast.
                ToastUtil.showShortToast(this, "正在完善，敬请期待");
                break;
            case R.id.ll_user_agreement:
                Bundle bundle2 = new Bundle();
                bundle2.putString("yundi", "用户协议");
                bundle2.putString("yundi1", C.NET.H5_XIEYISHUOMING);
                readyGo(HtmlActivity.class, bundle2);
                break;
        }
    }

    public void checkVer(VersionInfo data) {
        // An update is offered only when the server code is higher than the installed one; a null
        // reply shows the latest-version toast. A non-numeric versionCode makes parseInt throw.
        if (data != null && SystemTool.getAppVersionCode(GMoreActivity.this) < Integer.parseInt(data.getVersionCode())) {
            // Example: with installed code 12, a server code of "13" starts UpdateActivity with
            // the link, name, must-update flag and code. A code of "12" or "11" falls through to
            // the toast.
            UpdateActivity.startAty(GMoreActivity.this,data.getVersionLink(),data.getVersionName(),data.getIsMust(),data.getVersionCode());
        } else {
            ToastUtil.showShortToast(this, "已是最新版本");
        }
    }

    /**
     * The logout entry is visible only while logged in.
     */
    public void refreshView(boolean isLogin) {
        if (isLogin) {
            tvExitLogin.setVisibility(View.VISIBLE);
        } else {
            tvExitLogin.setVisibility(View.GONE);
        }
    }

    public void exit() {
        // leftClick is empty, so only rightClick logs out.
        showSelectDialog("确定退出当前帐号?", "确定", "取消", new CommonDialog.OnDialogDoubleButtonCallback() {
            @Override
            public void leftClick() {

            }

            @Override
            public void rightClick() {
                // The local login flag, token and default request are cleared right after
                // exitLogin is called, without checking its result.
                getViewModel().exitLogin();
                DataCache.getInstance().saveLoginState(false);
                DataCache.getInstance().clearToken();
                Net.NetInstance.clearDefaultRequest();
                // Makes the owner screen reload its car data when next shown, since the user
                // changed.
                OwnerFragment.needRefreshOwnCar = true;
                // The JMessageClient session is ended as well, so messaging is not left signed in
                // after logout.
                JMessageClient.logout();
                // The view model is refreshed only after the cached login state has been set to
                // false.
                getViewModel().refreshView();
                ActivityManager.getAppManager().finishActivity();
            }
        });


    }
}
