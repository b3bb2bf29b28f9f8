/*
 * Login screen with a phone field, a code field, a get-code control with a countdown and a login
 * button. Three flags drive the form: the phone listener sets telValid, the get-code path sets
 * codeSent, and the code field's onFinish sets editValid. checkEdit enables login only when all
 * three are true. Phone and code go to the view model on click only when the network is available.
 * reqFail and the timer callbacks restore the get-code control.
 */
package com.obtavex.yundiuser.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obtavex.yundilibrary.utils.NetWorkUtils;
import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.utils.CheckRule;
import com.obtavex.user.base.utils.TimerUtil;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.user.base.widget.EditTelLayout;
import com.obtavex.user.base.widget.GEditLayout;
import com.obtavex.yundiuser.viewmodel.GVerificationCodeLoginVM;

/**
 * 验证码登录
 */

public class GVerificationCodeLoginActivity extends BaseActivity<GVerificationCodeLoginActivity,
        GVerificationCodeLoginVM> implements
        View.OnClickListener,
        IView, TimerUtil.TimerListenter, GEditLayout.OnGEditTextListener {
    @Bind(R.id.edit_code)
    GEditLayout editCode;
    @Bind(R.id.btn_code_get_verification_code)
    TextView btnCodeGetVerificationCode;
    @Bind(R.id.tv_code_login)
    Button tvCodeLogin;
    @Bind(R.id.rl_code_edit_tel)
    EditTelLayout rlCodeEditTel;
    @Bind(R.id.tv_tel_check)
    TextView tvTelCheck;
    /**
     * One countdown reused for every send; start, cancel and both timer callbacks act on this
     * instance.
     */
    private TimerUtil timer;
    /**
     * Last text of the phone field, stored on every change whether valid or not. It is what
     * getVeCode and vcodeLogin receive.
     */
    private String phoneNumber;

    /**
     * True once the code field reports completion through onFinish.
     */
    private boolean editValid = false;
    /**
     * True only while the phone field holds 11 characters that pass CheckRule.checkTelephone.
     */
    private boolean telValid = false;
    /**
     * True from a get-code tap until the phone length changes away from 11 or reqFail runs.
     */
    private boolean codeSent = false;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_g_verificationcodelogin;
    }

    @Override
    public Class<GVerificationCodeLoginVM> getViewModelClass() {
        return GVerificationCodeLoginVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Built with 60 * 1000 = 60000 and a step of 1000; onTimeTick shows each remaining
        // millisecond value in whole seconds.
        timer = new TimerUtil(60 * 1000, 1000, this);

        tvCodeLogin.setOnClickListener(this);

        btnCodeGetVerificationCode.setOnClickListener(this);

        rlCodeEditTel.setTelEditTextListener(new EditTelLayout.TelEditListener() {
            @Override
            public void onChangeText(boolean hasFocus) {
                // Any edit first disables both buttons; afterChange then re-enables them only as
                // far as the checks allow.
                btnCodeGetVerificationCode.setEnabled(false);
                tvCodeLogin.setEnabled(false);
            }

            @Override
            public void afterChange(String content) {
                // A 10-character entry takes the else branch and resets the send state; typing an
                // 11th character makes it reach checkTelephone.
                if (content.length() == 11) {
                    if (CheckRule.checkTelephone(content)) {
                        btnCodeGetVerificationCode.setEnabled(true);
                        tvTelCheck.setVisibility(View.GONE);
                        telValid = true;
                    } else {
                        telValid = false;
                        tvTelCheck.setVisibility(View.VISIBLE);
                    }
                } else {//手机号变化，将之前的timer cancel
                    // Any length other than 11 means a code already sent no longer matches the
                    // number. So the countdown, the code input and codeSent are reset, and the
                    // button label returns to its default.
                    tvTelCheck.setVisibility(View.GONE);
                    if (timer != null) {
                        timer.cancel();
                    }
                    btnCodeGetVerificationCode.setText(getResources().getString(R.string.verification_code));
                    btnCodeGetVerificationCode.setEnabled(false);
                    editCode.setText("");
                    telValid = false;
                    codeSent = false;
                }
                phoneNumber = content;
                // The order of the flags does not matter; checkEdit only requires all of them to
                // be true.
                checkEdit(telValid, codeSent, editValid);
            }
        });
        // Registers this activity for the code field's onFinish, onLoseFocus and onHasFocus
        // callbacks.
        editCode.setListener(this, 1);
    }


    @Override
    public void leftBtnClick() {
        super.leftBtnClick();
        // Leaving through the title bar's left button stops the countdown, so it no longer updates
        // the get-code label.
        if (timer != null) {
            timer.cancel();
        }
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
        ButterKnife.bind(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_code_get_verification_code://获取验证码
                if (NetWorkUtils.isNetworkAvailable()) {
                    // getVecodeSuccess runs right after the request is issued, so the countdown
                    // starts and codeSent becomes true before any reply arrives; reqFail undoes
                    // both.
                    getViewModel().getVeCode(phoneNumber);
                    getVecodeSuccess();
                } else {
                    showTipDialog("网络异常，请查看网络");
                }
                break;
            case R.id.tv_code_login://登陆
                if (NetWorkUtils.isNetworkAvailable()) {
                    // The code is trimmed of surrounding spaces and sent with the stored phone
                    // number.
                    getViewModel().vcodeLogin(phoneNumber, editCode.getText().toString().trim());
                } else {
                    showTipDialog("网络异常，请查看网络");
                }
                break;
        }
    }


    /**
     * 获取验证码成功回调
     */
    public void getVecodeSuccess() {
        //开始倒计时
        timer.start();
        // The button stays disabled until onTimeFinish or reqFail enables it again, which blocks a
        // second request during the countdown.
        btnCodeGetVerificationCode.setEnabled(false);
        codeSent = true;
    }

    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * 接口请求失败回调
     */
    public void reqFail() {
        if (timer != null) {
            timer.cancel();
        }
        codeSent = false;
        editCode.setText("");
        btnCodeGetVerificationCode.setEnabled(true);
        // The label switches to the retry text, so the user can ask for a new code at once.
        btnCodeGetVerificationCode.setText(getResources().getString(R.string.again_get));
    }

    @Override
    public void onTimeTick(long millisecond) {
        // Integer division truncates, so 45999 ms remaining shows as "45秒".
        btnCodeGetVerificationCode.setText(millisecond / 1000 + "秒");
    }

    @Override
    public void onTimeFinish() {
        btnCodeGetVerificationCode.setEnabled(true);
        btnCodeGetVerificationCode.setText(getResources().getString(R.string.again_get));
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key also stops the countdown before the default key handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (timer != null) {
                timer.cancel();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public void showTipDialog(String msg) {
        // Uses a fixed acknowledge-button text for every tip.
        showTipDialog(msg, "我知道了");
    }


    @Override
    public void onFinish(boolean finish, int id, CharSequence content, Editable editable) {
        // Records whether the code field reports completion, then rechecks the whole form.
        editValid = finish;
        checkEdit(telValid, codeSent, editValid);
    }

    @Override
    public void onLoseFocus(int id) {

    }

    @Override
    public void onHasFocus(int id) {

    }

    /**
     * 检查表单
     */
    public void checkEdit(boolean... flags) {
        // Returns at the first false flag and disables login. For example, (true, true, false)
        // disables it. With no flags at all the loop is skipped and login is enabled.
        for (boolean flag : flags) {
            if (!flag) {
                tvCodeLogin.setEnabled(false);
                return;
            }
        }
        tvCodeLogin.setEnabled(true);


    }
}
