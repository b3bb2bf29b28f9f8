/*
 * Runs a two-step sign-up screen. In the phone step the user enters an 11-digit number and
 * requests a verification code, which starts a 60-second countdown. The user then types the code
 * and keeps the agreement box checked, and submit asks the view model to verify the code.
 * refreshLayout(true) switches to the password step, where submit sends the code, number, both
 * passwords and the invite code to the view model's register. checkEdit combines validity flags
 * from the phone listener, the checkbox and onFinish into the submit button's enabled state, and
 * passwordStep decides which flags count and what the back button does.
 */
package com.obtavex.user.pcenter.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obtavex.user.R;
import com.obtavex.user.base.C;
import com.obtavex.user.base.activity.HtmlActivity;
import com.obtavex.user.base.activity.MainActivity;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.user.base.utils.CheckRule;
import com.obtavex.user.base.utils.TimerUtil;
import com.obtavex.user.base.widget.EditTelLayout;
import com.obtavex.user.base.widget.GEditLayout;
import com.obtavex.user.base.widget.NoChineseFilter;
import com.obtavex.user.pcenter.viewmodel.GRegisterVM;
import com.obtavex.yundilibrary.utils.NetWorkUtils;
import com.obtavex.yundilibrary.utils.mvvm.IView;

/**
 * Implements the countdown timer callbacks, GEditLayout validation callbacks for the three text
 * inputs, and click handling for submit, get-code and the agreement link.
 */
public class GRegisterActivity extends BaseActivity<GRegisterActivity, GRegisterVM> implements View.OnClickListener, TimerUtil.TimerListenter, GEditLayout.OnGEditTextListener,IView {
    /**
     * Created in initView. It is cancelled when the number changes away from 11 digits, the code
     * request fails, the password step opens, registration succeeds or the user backs out.
     */
    private TimerUtil verifyCodeTimer;
    @Bind(R.id.btn_register_get_verification_code)
    TextView btnRegisterGetVerificationCode;
    @Bind(R.id.edit_register_code)
    GEditLayout editRegisterCode;
    @Bind(R.id.edit_register_password)
    GEditLayout editRegisterPassword;
    @Bind(R.id.tv_register_submit)
    Button tvRegisterSubmit;
    @Bind(R.id.tv_register_agree)
    TextView tvRegisterAgree;


    @Bind(R.id.rl_register_edit_tel)
    EditTelLayout rlRegisterEditTel;
    @Bind(R.id.rl_register_phone)
    LinearLayout rlRegisterPhone;
    @Bind(R.id.edit_register_again_password)
    GEditLayout editRegisterAgainPassword;
    @Bind(R.id.tv_tel_check)
    TextView tvTelCheck;
    @Bind(R.id.register_cb)
    CheckBox registerCb;
    @Bind(R.id.rl_agree)
    RelativeLayout rlAgree;
    @Bind(R.id.edit_register_invite_code)
    EditText editRegisterInviteCode;

    /**
     * Holds the last text reported by the phone field, valid or not; both the code request and the
     * submit calls send this value.
     */
    private String phoneNumber;//手机号码

    /**
     * 验证码是否有焦点且正确
     */
    private boolean codeValid = false;
    /**
     * 第一次输入的密码 是否有焦点
     */
    private boolean passwordValid = false;
    /**
     * 手机号是否有焦点 且正确
     */
    private boolean phoneValid = false;
    /**
     * 第二次输入的密码 是否有焦点
     */
    private boolean againPasswordValid = false;
    /**
     * 是否已获取验证码
     */
    private boolean codeSent = false;
    /**
     * 当前界面是输入密码的界面
     */
    private boolean passwordStep = false;
    /**
     * 是否选择 同意服务协议
     */
    private boolean agreeChecked =true;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_g_register;
    }

    @Override
    public Class<GRegisterVM> getViewModelClass() {
        return GRegisterVM.class;
    }


    @Override
    public void rightClick() {
        super.rightClick();
        readyGo(GLoginActivity.class);
    }

    /**
     * In the password step the left button returns to the phone step without leaving the screen;
     * only from the phone step does it stop the countdown and close the screen.
     */
    @Override
    public void leftBtnClick() {
        //判断返回哪个
        if (passwordStep){
            passwordStep = false;
            // refreshLayout(false) does not touch passwordStep, so the flag has to be cleared
            // before the call.
            refreshLayout(passwordStep);
        }else {
            if (null != verifyCodeTimer) verifyCodeTimer.cancel();
            finish();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        tvRegisterSubmit.setOnClickListener(this);
        btnRegisterGetVerificationCode.setOnClickListener(this);
        tvRegisterAgree.setOnClickListener(this);
        // A 60000 ms total counted in 1000 ms ticks gives the 60-second countdown that onTimeTick
        // displays.
        verifyCodeTimer = new TimerUtil(60000L, 1000L, this);
        rlRegisterEditTel.clearText(true);
        rlRegisterEditTel.setTelEditTextListener(new EditTelLayout.TelEditListener() {
            @Override
            public void onChangeText(boolean isHasFocus) {
                // Any edit disables both buttons at once; afterChange then re-enables them only if
                // the new number qualifies.
                btnRegisterGetVerificationCode.setEnabled(false);
                tvRegisterSubmit.setEnabled(false);
            }

            @Override
            public void afterChange(String mobile) {
                // Only a full 11-character number is checked with CheckRule. A 10-digit entry goes
                // straight to the reset branch. An 11-digit number that fails the rule shows
                // tvTelCheck and leaves the get-code button disabled.
                if (mobile.length() == 11) {
                    //如果手机号码正确 发送验证码是可用的 否则显示 手机号码有误 验证码不可用
                    if (CheckRule.checkTelephone(mobile)) {
                        phoneValid = true;
                        btnRegisterGetVerificationCode.setEnabled(true);
                        tvTelCheck.setVisibility(View.GONE);
                    } else {
                        phoneValid = false;
                        tvTelCheck.setVisibility(View.VISIBLE);
                    }
                } else {
                    //不是11位的话，就把属性初始化
                    if (verifyCodeTimer != null) verifyCodeTimer.cancel();
                    // Shortening the number abandons any code already sent. The countdown stops,
                    // the button returns to its initial label and is disabled, the code field is
                    // emptied and codeSent is cleared, so a new code must be requested.
                    tvTelCheck.setVisibility(View.GONE);
                    btnRegisterGetVerificationCode.setText(getResources().getString(R.string.verification_code));
                    btnRegisterGetVerificationCode.setEnabled(false);
                    editRegisterCode.setText("");
                    phoneValid = false;
                    codeSent = false;
                }
                // Stored even when invalid; phoneValid, not this value, decides whether submit may
                // be enabled.
                phoneNumber = mobile;
                // The agreement box is included, so an unchecked agreement box also blocks the
                // button here.
                checkEdit(phoneValid, codeValid, codeSent, agreeChecked);
            }
        });
        // The numbers 1, 2 and 3 come back as which in onFinish and choose the flag to update:
        // code, password or repeated password.
        editRegisterCode.setListener(this, 1);
        editRegisterPassword.setListener(this, 2);
        editRegisterAgainPassword.setListener(this, 3);
        //同意服务协议
        registerCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // agreeChecked mirrors the box, and the phone-step conditions are re-evaluated at
                // once, so unchecking the box disables submit.
                if (isChecked) {
                    agreeChecked = true;
                } else {
                    agreeChecked = false;
                }
                checkEdit(phoneValid, codeValid, codeSent, agreeChecked);
            }
        });
        //不能输入汉字
        editRegisterPassword.setFilters(new InputFilter[]{new NoChineseFilter(), new InputFilter.LengthFilter(12)});
        // Both password fields cap input at 12 characters and pass it through NoChineseFilter; the
        // invite code below gets the same filter with a 6-character cap.
        editRegisterAgainPassword.setFilters(new InputFilter[]{new NoChineseFilter(), new InputFilter.LengthFilter(12)});
        //只能输入6位
        editRegisterInviteCode.setFilters(new InputFilter[]{new NoChineseFilter(), new InputFilter.LengthFilter(6)});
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
        openPageStatistics("Page_register");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_register_get_verification_code://获取验证码
                uMentOnEvent("Event_register_getVerifyCode");//点击获取验证码
                // getVecodeSuccess runs right after the request is issued rather than on its
                // reply, so the countdown starts and codeSent becomes true at once. getVecodeFail
                // is the path that undoes this.
                getViewModel().getVeCode(phoneNumber);
                getVecodeSuccess();

                break;
            case R.id.tv_register_agree://服务协议
                Bundle bundle = new Bundle();
                // The title goes under the key yundi and the agreement page constant under yundi1
                // for HtmlActivity.
                bundle.putString("yundi","用户协议");
                bundle.putString("yundi1", C.NET.H5_YONGHUZHUCEXIEYI);
                readyGo(HtmlActivity.class, bundle);
                break;
            case R.id.tv_register_submit://下一步
                // The same button means next in the phone step and submit in the password step;
                // passwordStep picks which request is sent.
                if (!passwordStep) {//下一步
                    uMentOnEvent("Event_register");
                    // Only the code check is requested here; the switch to the password step
                    // happens through refreshLayout(true), not in this branch.
                    getViewModel().verifycode(phoneNumber, editRegisterCode.getText().toString());
                } else {//提交
                    uMentOnEvent("Event_register_setPassword");//输入密码 点击注册 注册
                    //联网点击注册按钮 进行注册
                    if (NetWorkUtils.isNetworkAvailable()) {
                        // Code, passwords and invite code are trimmed before sending, so
                        // surrounding spaces are dropped; the phone number is sent as stored.
                        getViewModel().register(editRegisterCode.getText().toString().trim(), phoneNumber, editRegisterPassword.getText().toString().trim(), editRegisterAgainPassword.getText().toString().trim()
                                ,editRegisterInviteCode.getText().toString().trim());
                    } else {
                        showTipDialog("网络异常，请查看网络");
                    }
                }
                break;
        }
    }
    /**
     * 获取验证码的成功回调，
     */
    public void getVecodeSuccess(){
        // Starting the timer and setting codeSent let the phone-step checkEdit pass. The button
        // stays disabled until onTimeFinish, getVecodeFail or the next valid phone edit enables
        // it.
        verifyCodeTimer.start();
        codeSent = true;
        btnRegisterGetVerificationCode.setEnabled(false);
    }


    //注册成功
    public void registerSuccess(){
        // Stops the countdown before replacing this screen with MainActivity, so its callbacks
        // stop.
        verifyCodeTimer.cancel();//取消定时
        readyGoThenKill(MainActivity.class);
    }

    //获取验证码失败
    public void getVecodeFail(boolean codeSents) {
        // The caller decides codeSent; passing false blocks submit in the phone step until a new
        // code is requested. The code field is emptied in either case.
        this.codeSent = codeSents;
        if (verifyCodeTimer != null) verifyCodeTimer.cancel();
        editRegisterCode.setText("");
        btnRegisterGetVerificationCode.setEnabled(true);
        // The button gets the again_get label and is enabled, so the user can retry straight away
        // instead of waiting out the countdown.
        btnRegisterGetVerificationCode.setText(getResources().getString(R.string.again_get));
    }

    /**
     * 定时器,设置按钮显示的时间
     *
     * @param millisUntilFinished 距定时器完成的毫秒
     */
    @Override
    public void onTimeTick(long millisUntilFinished) {
        // Integer division truncates, so 45300 ms left shows as 45秒.
        btnRegisterGetVerificationCode.setText(millisUntilFinished / 1000 + "秒");
    }

    @Override
    public void onTimeFinish() {//定时器完成  重置信息
        // The countdown ending re-enables the button with the again_send label; codeSent stays
        // true, so a code already typed still counts.
        btnRegisterGetVerificationCode.setEnabled(true);
        btnRegisterGetVerificationCode.setText(getResources().getString(R.string.again_send));
    }

    /**
     * 按键
     * @param keyCode 键码
     * @param event 事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key only stops the countdown and still passes the event to the parent's
        // onKeyDown. This differs from leftBtnClick, which steps back from the password step.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//如果是返回建
            if (verifyCodeTimer != null) {
                verifyCodeTimer.cancel();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 通用的提示框
     *
     * @param showText 提示信息
     */
    public void showTipDialog(String showText) {
        // Supplies a fixed button label to the two-argument showTipDialog.
        this.showTipDialog(showText, "我知道了");
    }


    /**
     * 输入框校验结果的回调
     * @param isValid 是否校验通过
     * @param which 输入框编号
     */
    @Override
    public void onFinish(boolean isValid, int which, CharSequence start, Editable count) {
        // A which other than 1, 2 or 3 updates no flag but still re-evaluates the submit button.
        if (which ==1){
            codeValid = isValid;
        }else if (which == 2){
            passwordValid = isValid;
        }else if (which == 3){
            againPasswordValid = isValid;
        }
        // Only the flags of the visible step count. For example, in the phone step checkEdit(true,
        // true, false, true) disables submit because no code has been sent yet.
        if (!passwordStep) {
            //四个都满足才显示下一步按钮
            checkEdit(phoneValid, codeValid, codeSent, agreeChecked);
        } else {
            //两个都满足 才显示注册按钮
            checkEdit(passwordValid, againPasswordValid);
        }
    }

    /**
     * Focus changes on the three inputs need no action here; only onFinish changes state.
     */
    @Override
    public void onLoseFocus(int i) {

    }

    @Override
    public void onHasFocus(int i) {

    }

    /**
     * 所有条件都满足时才启用提交按钮
     *
     * @param editValid 各项条件
     */
    public void checkEdit(boolean... editValid) {
        // Stops at the first false and disables submit. With all values true, or with no arguments
        // at all, the loop finishes and submit is enabled.
        for (boolean valid : editValid) {
            if (!valid) {
                tvRegisterSubmit.setEnabled(false);
                return;
            }
        }
        tvRegisterSubmit.setEnabled(true);
    }



    /**
     * 更改注册界面的layout布局，
     *
     * @param showPasswordLayout 是否显示设置密码的布局
     */
    public void refreshLayout(boolean showPasswordLayout) {
        // Entering the password step also resets the get-code button to an enabled again_get state
        // before hiding it, so it is ready if the user goes back.
        if (showPasswordLayout) {
            passwordStep = true;
            //输入完验证码状态  隐藏
            rlRegisterPhone.setVisibility(View.GONE);
            editRegisterCode.setVisibility(View.GONE);
            //输入完密码状态  显示密码框
            editRegisterPassword.setVisibility(View.VISIBLE);
            editRegisterAgainPassword.setVisibility(View.VISIBLE);
            // The countdown is cancelled on entering this step; its ticks would otherwise keep
            // rewriting the hidden button's label.
            verifyCodeTimer.cancel();
            btnRegisterGetVerificationCode.setEnabled(true);
            btnRegisterGetVerificationCode.setText(getResources().getString(R.string.again_get));

            //重复获取验证码的按钮隐藏
            btnRegisterGetVerificationCode.setVisibility(View.GONE);
            editRegisterInviteCode.setVisibility(View.GONE);
            setTitle("设置密码");
            // Submit is disabled first, then checkEdit may enable it at once if both password
            // fields were already valid from an earlier visit to this step.
            tvRegisterSubmit.setEnabled(false);
            tvRegisterSubmit.setText("提交");

            checkEdit(passwordValid, againPasswordValid);
            // INVISIBLE rather than GONE keeps the agreement row's space in the layout.
            rlAgree.setVisibility(View.INVISIBLE);
            // Clears the right title button's label and resources; the other branch restores the
            // login label.
            setRightRes("", 0, 0);

        } else {
            // Going back restores the phone-step views but leaves the entered passwords and their
            // flags, so returning to the password step reuses them.
            rlRegisterPhone.setVisibility(View.VISIBLE);
            editRegisterCode.setVisibility(View.VISIBLE);
            editRegisterPassword.setVisibility(View.GONE);
            editRegisterAgainPassword.setVisibility(View.GONE);
            btnRegisterGetVerificationCode.setVisibility(View.VISIBLE);
            rlAgree.setVisibility(View.VISIBLE);
            setTitle("注册");
            editRegisterInviteCode.setVisibility(View.VISIBLE);
            // codeSent and codeValid keep their earlier values, so a code verified before can
            // enable submit again immediately.
            checkEdit(phoneValid, codeValid, codeSent, agreeChecked);
            setRightRes(getResources().getString(R.string.login), R.color.c1, 0);

        }
    }

    /**
     * onResume and onPause add nothing beyond the parent's behaviour.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

}
