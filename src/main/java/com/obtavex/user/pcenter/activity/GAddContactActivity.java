/*
 * Screen for adding or replacing an emergency contact phone number that is verified by an SMS
 * code. The phone field's listener and the code field's onFinish callback update three flags.
 * Every change to them goes through checkEdit, which enables tvAdd only when all three flags are
 * true. The code button asks the view model for a code, and getVecodeSuccess and reqFail apply the
 * result of that request. A 60-second TimerUtil drives the button's countdown text.
 * hideAddContactLayout switches between showing the saved contact and the empty add form.
 */
package com.obtavex.user.pcenter.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obtavex.user.R;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.user.base.utils.CheckRule;
import com.obtavex.user.base.utils.StringUtil;
import com.obtavex.user.base.utils.TimerUtil;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.widget.EditTelLayout;
import com.obtavex.user.base.widget.GEditLayout;
import com.obtavex.user.pcenter.viewmodel.GAddContactVM;
import com.obtavex.yundilibrary.utils.NetWorkUtils;
import com.obtavex.yundilibrary.utils.ToastUtils;
import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.yundilibrary.utils.widget.YDPopupWindow;

public class GAddContactActivity extends BaseActivity<GAddContactActivity, GAddContactVM> implements View.OnClickListener, TimerUtil.TimerListenter, GEditLayout.OnGEditTextListener, IView {
    @Bind(R.id.edit_register_code)
    GEditLayout editRegisterCode;


    /**
     * Gating flags for tvAdd: the code field is valid, the phone number is valid, and a code was
     * sent for the number currently typed.
     */
    private boolean codeValid = false;
    private boolean telValid = false;
    private boolean codeSent = false;
    /**
     * Created in initView. It is cancelled on back navigation and whenever the number is edited to
     * a length other than 11.
     */
    private TimerUtil codeTimer;//计时器

    @Bind(R.id.btn_add_contact_get_verification_code)
    Button btnAddContactGetVerificationCode;
    @Bind(R.id.tv_add_contact_tel)
    TextView tvAddContactTel;
    @Bind(R.id.tv_add)
    Button tvAdd;
    private YDPopupWindow popupWindow;
    private String contactTel;
    @Bind(R.id.tv_tel_check)
    TextView tvTelCheck;
    @Bind(R.id.rl_contact_edit_tel)
    EditTelLayout rlContactEditTel;
    @Bind(R.id.add_contact_title)
    TextView addContactTitle;
    @Bind(R.id.ll_no_add_contact)
    LinearLayout llNoAddContact;
    /**
     * True while the saved contact is displayed. It decides whether tvAdd submits a new contact or
     * switches back to the add form.
     */
    private boolean hasContact;
    /**
     * 返回对应的layout 值
     *
     * @return 对应的R.layout
     */
    @Override
    protected int tellMeLayout() {
        return R.layout.activity_g_addcontact;
    }

    /**
     * 关联的viewModel
     *
     * @return class
     */
    @Override
    public Class<GAddContactVM> getViewModelClass() {
        return GAddContactVM.class;
    }

    @Override
    public void leftBtnClick() {
        super.leftBtnClick();
        // Stops the countdown so its callbacks no longer update the button after the user leaves.
        if (codeTimer != null) {
            codeTimer.cancel();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Runs for 60000 ms in total with a 1000 ms interval, and each tick reports the remaining
        // time to onTimeTick.
        codeTimer = new TimerUtil(60 * 1000, 1000, this);
        tvAdd.setOnClickListener(this);
        btnAddContactGetVerificationCode.setOnClickListener(this);
        addContactTitle.setOnClickListener(this);
        rlContactEditTel.clearText(true);
        rlContactEditTel.setTelEditTextListener(new EditTelLayout.TelEditListener() {
            @Override
            public void onChangeText(boolean hasFocus) {
                // Any edit disables both buttons first. afterChange then turns on the code button
                // only for a valid number, and tvAdd only through checkEdit.
                btnAddContactGetVerificationCode.setEnabled(false);
                tvAdd.setEnabled(false);
            }

            @Override
            public void afterChange(String s) {
                contactTel = s;
                // CheckRule checks only an 11-digit entry. An 11-digit number that fails the check
                // shows tvTelCheck but leaves codeSent and the code text as they were.
                if (contactTel.length() == 11) {
                    if (CheckRule.checkTelephone(s)) {
                        telValid = true;
                        btnAddContactGetVerificationCode.setEnabled(true);
                        tvTelCheck.setVisibility(View.GONE);
                    } else {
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
                    telValid = false;
                    codeSent = false;
                }
                checkEdit(telValid, codeSent, codeValid);
            }
        });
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
                if (NetWorkUtils.isNetworkAvailable()) {
                    // Sends the number that was typed last. When there is no network, a tip dialog
                    // is shown instead of the request.
                    getViewModel().getVeCode(contactTel);
                } else {
                    showTipDialog("网络异常，请查看网络");
                }
                break;
            case R.id.tv_add:
                // While a contact is shown, the button acts as "update" and only switches to the
                // empty add form. Only in the add form does it submit the number and the trimmed
                // code to the view model.
                if (!hasContact) {
                    getViewModel().emergencyContact(contactTel, editRegisterCode.getText().toString().trim());
                } else {
                    hasContact = false;
                    hideAddContactLayout(hasContact);
                }
                break;
            // This is the close button of the popup inflated in initPopupWindow, which sets
            // popupWindow before the button can be clicked.
            case R.id.btn_cancel:
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                break;
        }
    }

    /**
     * Starts the countdown and marks the code as sent, so checkEdit can pass once the code is
     * valid. The button stays disabled until onTimeFinish.
     */
    public void getVecodeSuccess() {
        codeTimer.start();
        codeSent = true;
        ToastUtils.showCustomMessage(getResources().getString(R.string.code_send));
        btnAddContactGetVerificationCode.setEnabled(false);
    }

    /**
     * Rolls back a send: it stops the countdown, clears the code and lets the user request a new
     * code at once.
     */
    public void reqFail() {
        if (null != codeTimer)
            codeTimer.cancel();
        codeSent = false;
        editRegisterCode.setText("");
        btnAddContactGetVerificationCode.setEnabled(true);
        btnAddContactGetVerificationCode.setText(getResources().getString(R.string.again_get));
    }

    public void showTipDialog(String tip) {
        showTipDialog(tip, "我知道了");
    }

    @Override
    public void onFinish(boolean valid, int viewMark, CharSequence text, Editable s) {
        // Records whether the code field is valid. The viewMark, text and editable arguments are
        // not used.
        codeValid = valid;
        checkEdit(telValid, codeSent, codeValid);
    }

    @Override
    public void onLoseFocus(int viewMark) {

    }

    @Override
    public void onHasFocus(int viewMark) {

    }

    /**
     * is all flag true
     *
     * @param flags
     */
    public void checkEdit(boolean... flags) {
        // Any false argument disables tvAdd and returns early, so checkEdit(true, false, true)
        // disables it and only all-true enables it. With no arguments the loop does not run and
        // tvAdd is enabled.
        for (boolean b : flags) {
            if (!b) {
                tvAdd.setEnabled(false);
                return;
            }
        }
        tvAdd.setEnabled(true);
    }

    /**
     * 显示隐藏紧急联系人
     */
    public void hideAddContactLayout(boolean hide) {
        // Stores the state in hasContact. True shows the cached contact masked by
        // StringUtil.formatToStar, with tvAdd enabled as the update button. False shows the add
        // form, and tvAdd stays disabled until checkEdit passes.
        hasContact = hide;
        if (hide) {
            llNoAddContact.setVisibility(View.GONE);
            tvAddContactTel.setVisibility(View.VISIBLE);
            addContactTitle.setText(getResources().getString(R.string.current_contact_tel));
            tvAdd.setText(getResources().getString(R.string.update));
            tvAddContactTel.setText(StringUtil.formatToStar(DataCache.getInstance().getUserContact()));
            tvAdd.setEnabled(true);
        } else {
            addContactTitle.setText(getResources().getString(R.string.please_add_your_contact));
            llNoAddContact.setVisibility(View.VISIBLE);
            tvAddContactTel.setVisibility(View.GONE);
            tvAdd.setText(getResources().getString(R.string.add));
            tvAdd.setEnabled(false);
        }

    }

    @Override
    public void onTimeTick(long millisUntilFinished) {
        // Shows whole seconds through integer division, so 59500 ms shows "59秒".
        btnAddContactGetVerificationCode.setText(millisUntilFinished / 1000 + "秒");
    }

    /**
     * 计时完成
     */
    @Override
    public void onTimeFinish() {
        // The countdown is over, so the same number may request a new code.
        btnAddContactGetVerificationCode.setEnabled(true);
        btnAddContactGetVerificationCode.setText(getResources().getString(R.string.again_get));
    }

    /**
     * Has no null check, unlike the other places that cancel the timer, so initView must have run
     * first.
     */
    public void cancelTimer() {
        codeTimer.cancel();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key cancels the countdown before the normal handling runs, as leftBtnClick
        // does.
        if (keyCode == KeyEvent.KEYCODE_BACK && codeTimer != null) {
            codeTimer.cancel();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 初始化popupwindow
     */
    public void initPopupWindow() {
        // Each call inflates and shows a new popup and replaces the popupWindow reference. The
        // popup's cancel button routes to onClick, which dismisses it.
        View popupWindowView = getLayoutInflater().inflate(R.layout.popup_reason, null);

        // The add_main view from the activity layout is used only as the anchor for centring the
        // popup.
        LinearLayout mMainView = (LinearLayout) findViewById(R.id.add_main);

        TextView mCloseBtn = (TextView) popupWindowView.findViewById(R.id.btn_cancel);

        //设置按键监听
        mCloseBtn.setOnClickListener(this);

        popupWindow = new YDPopupWindow(activity, popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        popupWindow.showAtLocation(mMainView, Gravity.CENTER, 0, 0);
    }

}
