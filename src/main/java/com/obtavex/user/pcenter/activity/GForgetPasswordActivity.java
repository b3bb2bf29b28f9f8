/*
 * Runs a two-phase password reset screen backed by GForgetPasswordVM. In the first phase the user
 * types an 11-digit phone number, requests a verification code and submits it for checking; in the
 * second phase, entered through refreshLayout(true), only the new password and its repeat are
 * shown and submitted together with the phone and code. The phone, code and password listeners
 * update shared validity flags, and checkEdit turns those flags into the submit button's enabled
 * state. A 60-second TimerUtil countdown governs when the code button may be pressed again, and
 * back navigation or a failed request cancels it.
 */
package com.obtavex.user.pcenter.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obtavex.user.R;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.user.base.utils.CheckRule;
import com.obtavex.user.base.utils.TimerUtil;
import com.obtavex.user.base.widget.EditTelLayout;
import com.obtavex.user.base.widget.GEditLayout;
import com.obtavex.user.base.widget.NoChineseFilter;
import com.obtavex.user.pcenter.viewmodel.GForgetPasswordVM;
import com.obtavex.yundilibrary.utils.NetWorkUtils;
import com.obtavex.yundilibrary.utils.mvvm.IView;

public class GForgetPasswordActivity extends BaseActivity<GForgetPasswordActivity, GForgetPasswordVM> implements View.OnClickListener, TimerUtil.TimerListenter, GEditLayout.OnGEditTextListener, IView {

    @Bind(R.id.btn_forget_get_verification_code)
    TextView btnLoginGetVerificationCode;
    @Bind(R.id.edit_forget_code)
    GEditLayout editRegisterCode;//验证码
    @Bind(R.id.edit_forget_password)
    GEditLayout editRegisterPassword;
    @Bind(R.id.edit_forget_again_password)
    GEditLayout editRegisterAgainPassword;
    @Bind(R.id.tv_forget_submit)
    Button tvRegisterSubmit;
    @Bind(R.id.rl_forget_edit_tel)
    EditTelLayout rlForgetEditTel;//电话
    @Bind(R.id.rl_forget_phone)
    LinearLayout rlForgetPhone;
    @Bind(R.id.tv_tel_check)
    TextView tvTelCheck;//提示框

    /**
     * Created in initView, so every method that calls it directly relies on initView having run
     * first.
     */
    private TimerUtil timer;
    /**
     * Each validity flag is written by the listener for its field; checkEdit reads the phone, code
     * and codeSent flags in phase one and the two password flags in phase two.
     */
    private boolean codeValid = false;
    private boolean passwordValid = false;
    private boolean againPasswordValid = false;
    private boolean phoneValid = false;
    private boolean codeSent = false;
    /**
     * Selects the phase: false means phone and code entry, true means choosing the new password.
     */
    private boolean settingPassword = false;

    private String phone;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_g_forgetpassword;
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle bundle) {

    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    protected void initView(Bundle save) {
        super.initView(save);

        // Counts down 60000 ms in 1000 ms steps, driving onTimeTick and onTimeFinish.
        timer = new TimerUtil(1000 * 60, 1000, this);

        tvRegisterSubmit.setOnClickListener(this);
        btnLoginGetVerificationCode.setOnClickListener(this);

        rlForgetEditTel.setTelEditTextListener(new EditTelLayout.TelEditListener() {
            @Override
            public void onChangeText(boolean isHasFocus) {
                // Any edit to the phone number disables both buttons; afterChange re-enables the
                // code button only for a number that passes the check.
                btnLoginGetVerificationCode.setEnabled(false);
                tvRegisterSubmit.setEnabled(false);
            }

            @Override
            public void afterChange(String editable) {
                phone = editable;
                // The rule is only applied once exactly 11 characters are present.
                if (editable.length() == 11) {
                    if (CheckRule.checkTelephone(phone)) {
                        phoneValid = true;
                        btnLoginGetVerificationCode.setEnabled(true);
                        tvTelCheck.setVisibility(View.GONE);
                    } else {
                        // A wrong 11-character number shows the hint, and the code button stays
                        // disabled from onChangeText.
                        phoneValid = false;
                        tvTelCheck.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Any other length starts the code step over: the countdown stops, the button
                    // shows its original label, the code field is cleared and codeSent is reset.
                    tvTelCheck.setVisibility(View.GONE);
                    if (timer != null) timer.cancel();
                    btnLoginGetVerificationCode.setText(getResources().getString(R.string.verification_code));
                    btnLoginGetVerificationCode.setEnabled(false);
                    editRegisterCode.setText("");
                    codeSent = false;
                    phoneValid = false;
                }
                checkEdit(phoneValid, codeValid, codeSent);
            }
        });

        // The ids 1, 2 and 3 given here are the cases onFinish switches on.
        editRegisterCode.setListener(this, 1);
        editRegisterAgainPassword.setListener(this, 3);
        editRegisterPassword.setListener(this, 2);

        // Both password fields refuse Chinese characters and cap input at 12 characters.
        editRegisterAgainPassword.setFilters(new InputFilter[]{new NoChineseFilter(), new InputFilter.LengthFilter(12)});
        editRegisterPassword.setFilters(new InputFilter[]{new NoChineseFilter(), new InputFilter.LengthFilter(12)});
    }


    @Override
    public Class<GForgetPasswordVM> getViewModelClass() {
        return GForgetPasswordVM.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_forget_get_verification_code:
                if (NetWorkUtils.isNetworkAvailable()) {
                    getViewModel().getVeCode(phone);
                    // The countdown starts as soon as the request is issued, not when a reply
                    // arrives; reqFail undoes this state.
                    getVecodeSuccess();
                } else {
                    showTipDialog("网络异常，请查看网络");
                }
                break;
            case R.id.tv_forget_submit:
                // In phase one submitting only checks the code; in phase two both password fields
                // are sent trimmed along with the phone and code.
                if (!settingPassword) {
                    getViewModel().verifycode(phone, editRegisterCode.getText().toString());
                } else {
                    if (NetWorkUtils.isNetworkAvailable()) {
                        getViewModel().submitUpdate(phone, editRegisterCode.getText().toString(), editRegisterPassword.getText().toString().trim(), editRegisterAgainPassword.getText().toString().trim());
                    } else {
                        showTipDialog("请求异常，请稍后重试");
                    }
                }
                break;
        }
    }

    public void getVecodeSuccess() {
        // Setting codeSent is what lets phase-one checkEdit enable submit once phone and code are
        // valid.
        codeSent = true;
        timer.start();
        btnLoginGetVerificationCode.setEnabled(false);
    }

    public void cancelTimer() {
        timer.cancel();
    }

    /**
     * 请求失败
     */
    public void reqFail() {
        // Clears the code and codeSent and re-enables the code button with the again_get label, so
        // the user can ask for a new code; submit is only re-evaluated on the next checkEdit call.
        if (timer != null) {
            timer.cancel();
        }
        editRegisterCode.setText("");
        btnLoginGetVerificationCode.setEnabled(true);
        btnLoginGetVerificationCode.setText(getResources().getString(R.string.again_get));
        codeSent = false;
    }

    @Override
    public void onTimeTick(long millisUntilFinished) {
        // For example, 59000 ms left shows "59秒", since the integer division drops the remainder.
        btnLoginGetVerificationCode.setText(millisUntilFinished / 1000 + "秒");
    }

    @Override
    public void onTimeFinish() {
        // Once the countdown ends the code button is re-enabled for another request.
        btnLoginGetVerificationCode.setEnabled(true);
        btnLoginGetVerificationCode.setText(getResources().getString(R.string.again_get));
    }

    @Override
    public void leftBtnClick() {
        // In phase two the title button steps back to phase one instead of leaving the screen;
        // only in phase one does it stop the countdown and close the activity.
        if (settingPassword) {
            settingPassword = false;
            refreshLayout(settingPassword);
        } else {
            if (timer != null) {
                timer.cancel();
            }
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key stops the countdown before the default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (timer != null) {
                timer.cancel();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public void showTipDialog(String tip) {
        showTipDialog(tip, "我知道了");
    }


    @Override
    public void onFinish(boolean isOK, int id, CharSequence sequence, Editable editable) {
        // The id tells which field finished validating; any other id changes no flag but still
        // re-runs the check.
        switch (id) {
            case 1:
                codeValid = isOK;
                break;
            case 2:
                passwordValid = isOK;
                break;
            case 3:
                againPasswordValid = isOK;
                break;
        }
        if (!settingPassword) {
            checkEdit(phoneValid, codeValid, codeSent);
        } else {
            checkEdit(passwordValid, againPasswordValid);
        }
    }


    @Override
    public void onLoseFocus(int id) {

    }

    @Override
    public void onHasFocus(int id) {

    }


    /**
     * Submit is enabled only if every passed flag is true, e.g. (true, false, true) disables it;
     * an empty argument list enables it.
     */
    public void checkEdit(boolean... isClick) {
        for (boolean click : isClick) {
            if (!click) {
                tvRegisterSubmit.setEnabled(false);
                return;
            }
        }
        tvRegisterSubmit.setEnabled(true);
    }


    /**
     * true hides the phone and code inputs and shows the two password fields, false does the
     * reverse; each branch ends by re-checking the flags of the phase it shows.
     */
    public void refreshLayout(boolean setting) {
        if (setting) {
            settingPassword = true;
            rlForgetPhone.setVisibility(View.GONE);
            editRegisterCode.setVisibility(View.GONE);
            editRegisterAgainPassword.setVisibility(View.VISIBLE);
            editRegisterPassword.setVisibility(View.VISIBLE);
            // Stopping the countdown and relabelling the button means that going back to phase one
            // offers an enabled again_get button instead of a stale count.
            timer.cancel();
            btnLoginGetVerificationCode.setEnabled(true);
            btnLoginGetVerificationCode.setText(getResources().getString(R.string.again_get));
            setTitle(getResources().getString(R.string.setting_password));
            btnLoginGetVerificationCode.setVisibility(View.GONE);
            // Disabled first so that the password phase starts with submit off until checkEdit
            // finds both password flags true.
            tvRegisterSubmit.setEnabled(false);
            checkEdit(passwordValid, againPasswordValid);
        } else {
            rlForgetPhone.setVisibility(View.VISIBLE);
            editRegisterCode.setVisibility(View.VISIBLE);
            editRegisterAgainPassword.setVisibility(View.GONE);
            editRegisterPassword.setVisibility(View.GONE);

            setTitle(getResources().getString(R.string.forget_password));
            btnLoginGetVerificationCode.setVisibility(View.VISIBLE);
            checkEdit(phoneValid, codeValid, codeSent);
        }
    }
}
