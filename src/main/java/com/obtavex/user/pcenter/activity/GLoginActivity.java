/*
 * Login screen. It collects a phone number and password and enables the login button only when
 * both pass validation. On tap it hands the phone, the trimmed password and the device IMEI to
 * GLoginVM's checkTel. The two input listeners share the telValid and passwordValid flags, and
 * either one may enable the button when it completes the pair. phoneNumber holds the last text the
 * phone field reported, and it is what login sends. Other taps open registration, code login or
 * password reset, and back closes the screen; at start the status bar is made translucent and
 * tinted transparent, and JPush is told about resume and pause.
 */
package com.obtavex.user.pcenter.activity;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import cn.jpush.android.api.JPushInterface;

import com.obtavex.yundilibrary.utils.ActivityManager;
import com.obtavex.yundilibrary.utils.MiscTool;
import com.obtavex.yundilibrary.utils.NetWorkUtils;
import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.user.R;
import com.obtavex.user.base.utils.CheckRule;
import com.obtavex.user.base.utils.SPUtil;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.user.base.widget.EditTelLayout;
import com.obtavex.user.base.widget.GEditLayout;
import com.obtavex.user.base.widget.NoChineseFilter;
import com.obtavex.user.base.widget.SystemBarTintManager;
import com.obtavex.user.pcenter.viewmodel.GLoginVM;

/**
 * 登录
 */
public class GLoginActivity extends BaseActivity<GLoginActivity, GLoginVM> implements View.OnClickListener, IView {

    @Bind(R.id.tv_login)
    Button tvLogin;
    @Bind(R.id.tv_login_forget_password)
    TextView tvLoginForgetPassword;
    @Bind(R.id.tv_login_verification_code_login)
    TextView tvLoginVerificationCodeLogin;
    @Bind(R.id.rl_login_edit_tel)
    EditTelLayout rlLoginEditTel;
    @Bind(R.id.edit_login_pass)
    GEditLayout editLoginPass;
    @Bind(R.id.tv_login_back)
    ImageView tvLoginBack;
    @Bind(R.id.tv_login_register)
    TextView tvLoginRegister;
    @Bind(R.id.login_iv_tel)
    ImageView loginIvTel;
    @Bind(R.id.login_iv_pass)
    ImageView loginIvPass;
    @Bind(R.id.login_tv_tel_check)
    TextView tvTelCheck;

    /**
     * Last text reported by the phone field, valid or not; the login tap sends this value as is.
     */
    private String phoneNumber;

    /**
     * Both flags must be true for the login button to be enabled; each input listener updates its
     * own flag and reads the other one.
     */
    private boolean telValid = false;
    private boolean passwordValid = false;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_g_login;
    }

    @Override
    public Class<GLoginVM> getViewModelClass() {
        return GLoginVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setStatusBarTint();
        // Earlier phone numbers are stored as one '#'-separated string and split here into
        // suggestions for the phone field.
        String[] phoneHistory = SPUtil.getString(context, SPUtil.PHONEHISTORY, "").split("#");
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, phoneHistory);
        rlLoginEditTel.setAdapter(adapter);
        tvLogin.setOnClickListener(this);
        tvLoginForgetPassword.setOnClickListener(this);
        tvLoginVerificationCodeLogin.setOnClickListener(this);
        tvLoginBack.setOnClickListener(this);
        tvLoginRegister.setOnClickListener(this);
        rlLoginEditTel.setTelEditTextListener(new EditTelLayout.TelEditListener() {
            @Override
            public void onChangeText(boolean hasSource) {

            }

            @Override
            public void afterChange(String tel) {
                // Only an 11-character entry is checked with CheckRule.checkTelephone; anything
                // shorter or longer, e.g. a 7-digit partial entry, hides the error hint, clears
                // telValid and disables login.
                if (tel.length() == 11) {
                    if (CheckRule.checkTelephone(tel)) {
                        telValid = true;
                        tvTelCheck.setVisibility(View.GONE);
                        // Login is enabled from this side only when the password has already
                        // passed, so a valid phone alone never turns the button on.
                        if (passwordValid) {
                            tvLogin.setEnabled(true);
                        }
                    } else {
                        // A full-length number that fails the check shows the tvTelCheck hint.
                        tvTelCheck.setVisibility(View.VISIBLE);
                        telValid = false;
                    }
                } else {
                    tvTelCheck.setVisibility(View.GONE);
                    tvLogin.setEnabled(false);
                    telValid = false;
                }
                // Stored on every change, including numbers that failed the check.
                phoneNumber = tel;
            }
        });

        editLoginPass.setListener(new GEditLayout.OnGEditTextListener() {
            @Override
            public void onFinish(boolean valid, int tag, CharSequence s, Editable editable) {
                // Login is enabled only when this password result and telValid are both true; any
                // invalid password disables it.
                passwordValid = valid;
                if (passwordValid) {
                    if (telValid) {
                        tvLogin.setEnabled(true);
                    } else {
                        tvLogin.setEnabled(false);
                    }
                } else {
                    tvLogin.setEnabled(false);
                }
            }

            @Override
            public void onHasFocus(int tag) {

            }

            @Override
            public void onLoseFocus(int tag) {

            }
        }, 2);
        // Password input passes through NoChineseFilter and is then capped at 12 characters by the
        // length filter.
        InputFilter noChineseFilter = new NoChineseFilter();
        InputFilter lengthFilter = new InputFilter.LengthFilter(12);
        editLoginPass.setFilters(new InputFilter[]{noChineseFilter, lengthFilter});
    }

    /**
     * On API 19 and later the status bar is made translucent first, then tinted transparent
     * through SystemBarTintManager.
     */
    private void setStatusBarTint() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
        }
        SystemBarTintManager systemBarTintManager = new SystemBarTintManager(activity);
        systemBarTintManager.setStatusBarTintEnabled(true);
        systemBarTintManager.setStatusBarTintResource(R.color.transparent);//通知栏所需颜色：透明
    }

    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {

    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    /**
     * Gives outside code access to the phone field.
     */
    public EditTelLayout getRlLoginEditTel() {
        return rlLoginEditTel;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //返回
            case R.id.tv_login_back:
                ActivityManager.getAppManager().finishActivity();
                break;
            //注册
            case R.id.tv_login_register:
                readyGo(GRegisterActivity.class);
                break;
            //登录
            case R.id.tv_login:
                // Login proceeds only with a network: it sends phoneNumber, the trimmed password
                // text and the device IMEI to checkTel. Without a network, a tip dialog reports
                // the problem instead.
                if (NetWorkUtils.isNetworkAvailable()) {
                    getViewModel().checkTel(phoneNumber, editLoginPass.getText().toString().trim(), MiscTool.getIMEI(this));
                } else {
                    showTipDialog("网络异常，请查看网络");
                }
                break;
            //验证码登录
            case R.id.tv_login_verification_code_login:
                readyGo(GVerificationCodeLoginActivity.class);
                break;
            case R.id.tv_login_forget_password://忘记密码
                readyGo(GForgetPasswordActivity.class);
                break;
        }
    }

    /**
     * One-argument form that supplies the fixed acknowledge button label to the two-argument
     * showTipDialog.
     */
    public void showTipDialog(String content) {
        showTipDialog(content, "我知道了");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // JPush onResume and onPause are paired with this activity's own resume and pause.
        JPushInterface.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // A BACK key-down closes the screen through ActivityManager, as the back icon does, and
        // returning true stops the default back handling. Every other key event, including BACK's
        // key-up, goes to super.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            ActivityManager.getAppManager().finishActivity();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
