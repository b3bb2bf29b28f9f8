/*
 * Runs a login by phone number and SMS code. Three flags (a valid 11-digit number, a code request
 * sent, and the code field reporting completion) are combined by checkEdit to enable the login
 * button, and every change to the phone or code text re-runs that check. Requesting a code passes
 * the number to the view model and at once starts a 60-second countdown that keeps the request
 * button disabled until onTimeFinish. The countdown is cancelled by reqFail, Back, the left title
 * button or a change to the number's length. Each request goes out only when the network is
 * reported available; otherwise a tip dialog is shown.
 */
package com.obtavex.user.pcenter.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obtavex.user.R;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.user.base.utils.CheckRule;
import com.obtavex.user.base.utils.TimerUtil;
import com.obtavex.user.base.widget.EditTelLayout;
import com.obtavex.user.base.widget.GEditLayout;
import com.obtavex.user.pcenter.viewmodel.GVerificationCodeLoginVM;
import com.obtavex.yundilibrary.utils.NetWorkUtils;
import com.obtavex.yundilibrary.utils.mvvm.IView;

/**
 * Description :验证码登录
 */
public class GVerificationCodeLoginActivity extends BaseActivity<GVerificationCodeLoginActivity, GVerificationCodeLoginVM> implements View.OnClickListener, TimerUtil.TimerListenter, GEditLayout.OnGEditTextListener ,IView {
    /**
     * codeChecked holds the last flag the code field passed to onFinish; telValid is set by the
     * phone listener and codeSent by the code request path.
     */
    private boolean codeChecked = false;
    private boolean telValid = false;
    private boolean codeSent = false;
    private String phone;
    private TimerUtil timer;
    @Bind(R.id.btn_code_get_verification_code)
    TextView btnCodeGetVerificationCode;
    @Bind(R.id.edit_code)
    GEditLayout editCode;
    @Bind(R.id.tv_code_login)
    Button tvCodeLogin;
    @Bind(R.id.rl_code_edit_tel)
    EditTelLayout rlCodeEditTel;
    @Bind(R.id.tv_tel_check)
    TextView tvTelCheck;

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
        // 60000 ms in total with 1000 ms ticks gives the 60-second countdown that onTimeTick shows
        // in seconds.
        timer = new TimerUtil(60000, 1000, this);
        tvCodeLogin.setOnClickListener(this);
        btnCodeGetVerificationCode.setOnClickListener(this);
        rlCodeEditTel.setTelEditTextListener(new EditTelLayout.TelEditListener() {
            @Override
            public void onChangeText(boolean b) {
                // Every edit disables both buttons first; afterChange then re-enables them only if
                // the new text qualifies.
                btnCodeGetVerificationCode.setEnabled(false);
                tvCodeLogin.setEnabled(false);

            }

            @Override
            public void afterChange(String s) {
                // Only a full 11-character entry is checked with CheckRule. A valid number enables
                // the code button and hides the hint; an invalid one shows the tvTelCheck hint and
                // keeps the button disabled.
                if (s.length() == 11) {
                    if (CheckRule.checkTelephone(s)) {
                        btnCodeGetVerificationCode.setEnabled(true);
                        tvTelCheck.setVisibility(View.GONE);
                        telValid = true;
                    } else {
                        telValid = false;
                        tvTelCheck.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Any other length resets the whole flow: the countdown stops, the button
                    // label is restored, the code is cleared, and both telValid and codeSent drop,
                    // so a new code must be requested.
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
                // phone always holds the latest text, even when it is invalid, and that text is
                // what the code request and the login send.
                phone = s;
                checkEdit(telValid, codeSent, codeChecked);
            }
        });
        // Registers this activity as the code field's listener with id 1; onFinish then receives
        // the field's completion flag.
        editCode.setListener(this, 1);

    }

    @Override
    public void leftBtnClick() {
        super.leftBtnClick();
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
        openPageStatistics("Page_login_byVerifyNo");
    }

    /**
     * 点击事件
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_code_login:
                uMentOnEvent("Event_login_byVerifyCode");
                if (NetWorkUtils.isNetworkAvailable()){
                    getViewModel().vcodeLogin(phone, editCode.getText().toString().trim());
                }else{
                    showTipDialog("网络异常，请查看网络");
                }
                break;
            case R.id.btn_code_get_verification_code:
                uMentOnEvent("Event_login_getVerifyCode");
                if (NetWorkUtils.isNetworkAvailable()){
                    // getVecodeSuccess runs right after the request is issued rather than on a
                    // reply, so the countdown and codeSent start before the outcome is known;
                    // reqFail is the path that undoes them.
                    getViewModel().getVeCode(phone);
                    getVecodeSuccess();
                }else{
                    showTipDialog("网络异常，请查看网络");
                }
                break;
        }
    }

    public void getVecodeSuccess() {
        timer.start();
        btnCodeGetVerificationCode.setEnabled(false);
        codeSent = true;

    }

    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
        }

    }

    /**
     * Reverts a code request. It stops the countdown, clears codeSent and the code field, and
     * re-enables the button with the retry label.
     */
    public void reqFail() {
        if (timer != null) {
            timer.cancel();
        }
        codeSent = false;
        editCode.setText("");
        btnCodeGetVerificationCode.setEnabled(true);
        btnCodeGetVerificationCode.setText(getResources().getString(R.string.again_get));

    }


    @Override
    public void onTimeTick(long time) {
        // time is the remaining milliseconds; integer division truncates, so 45000 shows "45秒" and
        // 44999 shows "44秒".
        btnCodeGetVerificationCode.setText(time / 1000 + "秒");
    }

    @Override
    public void onTimeFinish() {
        // codeSent is not touched here, so a code already sent still counts toward enabling login.
        btnCodeGetVerificationCode.setEnabled(true);
        btnCodeGetVerificationCode.setText(getResources().getString(R.string.again_get));

    }

    /**
     * 按返回键时取消计时
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Cancels the countdown before the default Back handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && timer != null) {
            timer.cancel();
        }
        return super.onKeyDown(keyCode, event);
    }

    public void showTipDialog(String msg) {
        // Shows the message with the fixed button label "我知道了".
        showTipDialog(msg, "我知道了");
    }

    @Override
    public void onLoseFocus(int id) {

    }

    @Override
    public void onHasFocus(int id) {

    }

    @Override
    public void onFinish(boolean b, int id, CharSequence text, Editable s) {
        // The code field's flag is stored first, so later phone edits reuse it when they call
        // checkEdit.
        codeChecked = b;
        checkEdit(telValid, codeSent, codeChecked);
    }

    //检查edit的状态。用于检查是否激活登录按钮
    public void checkEdit(boolean... bs) {
        // Login is disabled at the first false flag and enabled only when every argument is true,
        // e.g. (true, true, false) disables it and (true, true, true) enables it; a call with no
        // arguments enables it.
        for (boolean b : bs) {
            if (!b) {
                tvCodeLogin.setEnabled(false);
                return;
            }
        }
        tvCodeLogin.setEnabled(true);

    }

}
