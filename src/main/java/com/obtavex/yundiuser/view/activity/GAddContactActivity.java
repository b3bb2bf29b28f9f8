/*
 * Runs the screen that adds or updates an emergency contact. A phone number typed into
 * EditTelLayout is checked once it is eleven characters long. The code button then asks
 * GAddContactVM for a verification code, and a TimerUtil countdown holds that button until it
 * ends. The add button submits number and code once checkEdit sees telValid, codeSent and
 * codeValid all true. hideAddContactLayout switches between the saved contact with an update
 * button and the entry form, and hasContact decides which of the two the add button does. The
 * countdown is cancelled on back, on the left button and whenever the number stops being eleven
 * characters long.
 */
package com.obtavex.yundiuser.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obtavex.yundilibrary.utils.NetWorkUtils;
import com.obtavex.yundilibrary.utils.ToastUtils;
import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.yundilibrary.utils.widget.YDPopupWindow;
import com.obtavex.yundiuser.R;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.yundiuser.utils.CheckRule;
import com.obtavex.yundiuser.utils.StringUtil;
import com.obtavex.user.base.utils.TimerUtil;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.user.base.widget.EditTelLayout;
import com.obtavex.user.base.widget.GEditLayout;
import com.obtavex.yundiuser.viewmodel.GAddContactVM;

public class GAddContactActivity extends BaseActivity<GAddContactActivity, GAddContactVM>
        implements View.OnClickListener, IView, TimerUtil.TimerListenter, GEditLayout.OnGEditTextListener {

    @Bind(R.id.btn_add_contact_get_verification_code)
    Button btnAddContactGetVerificationCode;//获取验证码
    @Bind(R.id.edit_register_code)
    GEditLayout editRegisterCode;

    @Bind(R.id.rl_contact_edit_tel)
    EditTelLayout rlContactEditTel;


    @Bind(R.id.add_contact_title)
    TextView addContactTitle;
    @Bind(R.id.ll_no_add_contact)
    LinearLayout llNoAddContact;//无联系人时的layout
    @Bind(R.id.tv_add_contact_tel)
    TextView tvAddContactTel;
    @Bind(R.id.tv_tel_check)
    TextView tvTelCheck;

    @Bind(R.id.tv_add)
    Button tvAdd;


    private boolean codeValid = false;//验证码格式校验
    private boolean telValid = false;//电话号码格式校验
    private boolean codeSent = false;//验证码是否已经发送

    private TimerUtil codeTimer;                                //倒计时器,控制验证码
    private String telNumber;


    private YDPopupWindow reasonPopup;

    /**
     * True while the saved contact is shown; it is set only through hideAddContactLayout and is
     * read by the add button.
     */
    private boolean hasContact = false;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_g_addcontact;
    }

    @Override
    public Class<GAddContactVM> getViewModelClass() {
        return GAddContactVM.class;
    }

    @Override
    public void leftBtnClick() {
        super.leftBtnClick();
        // Cancelling here stops later ticks from rewriting the button label after leaving through
        // the left button.
        if (codeTimer != null) {
            codeTimer.cancel();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The timer gets 60000 ms in 1000 ms steps; onTimeTick shows each step as whole seconds.
        codeTimer = new TimerUtil(60000L, 1000L, this);
        tvAdd.setOnClickListener(this);
        btnAddContactGetVerificationCode.setOnClickListener(this);
        addContactTitle.setOnClickListener(this);
        rlContactEditTel.clearText(true);
        rlContactEditTel.setTelEditTextListener(new EditTelLayout.TelEditListener() {
            @Override
            public void onChangeText(boolean hasFocus) {
                // Any edit first disables both buttons; afterChange turns the code button back on
                // only for a valid number, and the add button only through checkEdit.
                btnAddContactGetVerificationCode.setEnabled(false);
                tvAdd.setEnabled(false);
            }

            @Override
            public void afterChange(String text) {
                telNumber = text;


                // Only an exact length of 11 is checked. A 10-character entry takes the else
                // branch, which cancels a running countdown, restores the button label, clears the
                // code and drops codeSent, so any changed number needs a new code.
                if (telNumber.length() == 11) {
                    if (CheckRule.checkTelephone(text)) {
                        telValid = true;
                        btnAddContactGetVerificationCode.setEnabled(true);
                        tvTelCheck.setVisibility(View.GONE);
                    } else {
                        // The code button stays disabled here because onChangeText has already
                        // disabled it.
                        telValid = false;
                        tvTelCheck.setVisibility(View.VISIBLE);
                    }
                } else {
                    tvTelCheck.setVisibility(View.GONE);
                    if (codeTimer != null) {
                        codeTimer.cancel();
                    }
                    btnAddContactGetVerificationCode.setText(getResources().getString(R.string.verification_code));
                    btnAddContactGetVerificationCode.setEnabled(false);
                    editRegisterCode.setText("");
                    telValid = false;//输入非11位手机号无效
                    codeSent = false;
                }

                checkEdit(telValid, codeSent, codeValid);
            }
        });
        // Tag 1 is the only GEditLayout registration, so onFinish ignores its requestCode.
        editRegisterCode.setListener(this, 1);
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
            case R.id.add_contact_title:
                initPopupWindow();
                break;
            case R.id.btn_add_contact_get_verification_code:
                // Without a network, only the tip dialog is shown.
                if (NetWorkUtils.isNetworkAvailable()) {
                    getViewModel().getVeCode(telNumber);
                } else {
                    showTipDialog("网络异常，请查看网络");
                }
                break;
            case R.id.tv_add:
                // In entry mode the same button submits the contact. In saved-contact mode it
                // switches to entry mode, where hideAddContactLayout(false) leaves it disabled
                // until the form is complete.
                if (!hasContact) {
                    getViewModel().emergencyContact(telNumber, editRegisterCode.getText().toString().trim());
                } else {
                    hasContact = false;
                    hideAddContactLayout(hasContact);
                }
                break;
            case R.id.btn_cancel:
                // reasonPopup is created by initPopupWindow, whose cancel button is wired to this
                // listener.
                if (reasonPopup.isShowing()) {
                    reasonPopup.dismiss();
                }
                break;
        }
    }

    /*获取验证码成功*/
    public void getVecodeSuccess() {
        // The button stays disabled while the countdown runs; onTimeFinish turns it back on with
        // the retry label.
        codeTimer.start();
        codeSent = true;
        ToastUtils.showCustomMessage(getResources().getString(R.string.code_send));
        btnAddContactGetVerificationCode.setEnabled(false);
    }

    public void reqFail() {
        if (codeTimer != null) {
            codeTimer.cancel();
        }
        codeSent = false;
        editRegisterCode.setText("");
        // Clickability, the enabled state and the label are reset here; the button is enabled
        // again when the phone number is valid.
        btnAddContactGetVerificationCode.setClickable(true);
        btnAddContactGetVerificationCode.setEnabled(telValid);
        btnAddContactGetVerificationCode.setText(getResources().getString(R.string.again_get));

    }

    public void showTipDialog(String message) {
        showTipDialog(message, "我知道了");
    }

    @Override
    public void onFinish(boolean validate, int requestCode, CharSequence oldText, Editable editable) {
        // codeSent is part of the check, so a valid code typed before any code was sent still
        // leaves the add button disabled.
        codeValid = validate;
        checkEdit(telValid, codeSent, codeValid);
    }

    @Override
    public void onLoseFocus(int field) {

    }

    @Override
    public void onHasFocus(int field) {

    }

    /*校验表单是否填完*/
    public void checkEdit(boolean... booleans) {
        for (boolean checked : booleans) {
            if (!checked) {
                tvAdd.setEnabled(false);
                return;//此处一定要return,不然按钮会被重新启用
            }
        }
        tvAdd.setEnabled(true);
    }

    /*是否已经有紧急联系人*/
    public void hideAddContactLayout(boolean has) {
        hasContact = has;
        // In saved-contact mode the button reads update and is enabled at once, since it only
        // opens the entry form.
        if (has) {
            llNoAddContact.setVisibility(View.GONE);
            tvAddContactTel.setVisibility(View.VISIBLE);
            addContactTitle.setText(getResources().getString(R.string.current_contact_tel));
            tvAdd.setText(getResources().getString(R.string.update));
            tvAddContactTel.setText(StringUtil.formatToStar(DataCache.getInstance().getUserContact()));
            tvAdd.setEnabled(true);
        } else {
            // Entry mode starts with the button disabled; checkEdit enables it later.
            addContactTitle.setText(getResources().getString(R.string.please_add_your_contact));
            llNoAddContact.setVisibility(View.VISIBLE);
            tvAddContactTel.setVisibility(View.GONE);
            tvAdd.setText(getResources().getString(R.string.add));
            tvAdd.setEnabled(false);
        }
    }

    /*使用一个定时器完成倒计时的功能*/
    @Override
    public void onTimeTick(long millisUntilFinished) {
        // Integer division truncates, so 59400 ms left shows as 59秒.
        btnAddContactGetVerificationCode.setText((millisUntilFinished / 1000) + "秒");
    }

    @Override
    public void onTimeFinish() {
        btnAddContactGetVerificationCode.setEnabled(true);
        btnAddContactGetVerificationCode.setText(getResources().getString(R.string.again_get));
    }

    public void cancelTimer() {
        codeTimer.cancel();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back cancels the countdown before the default handling closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && null != codeTimer) {
            cancelTimer();
        }
        return super.onKeyDown(keyCode, event);
    }


    /*编辑原因部分*/
    public void initPopupWindow() {
        // 屏幕中间弹出
        View popView = getLayoutInflater().inflate(R.layout.popup_reason, null);
        // add_main is the anchor for showAtLocation; with Gravity.CENTER and zero offsets the
        // popup sits centred over the window.
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.add_main);
        TextView btnCancel = (TextView) popView.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(this);
        // A new full-width, content-height popup is built on every title tap, replacing the
        // reference that onClick uses to dismiss it.
        reasonPopup = new YDPopupWindow(activity, popView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        reasonPopup.setFocusable(true);
        reasonPopup.setOutsideTouchable(true);
        reasonPopup.showAtLocation(linearLayout, Gravity.CENTER, 0, 0);
    }
}
