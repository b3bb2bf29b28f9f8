/*
 * A login screen that keeps the phone number and password typed into two custom input widgets and
 * passes them to TempLoginVM when one of three views is tapped. onCreate binds the views,
 * registers the text listeners that overwrite telephone and password as the user edits, then
 * prefills the phone field. setCode writes a received code into the password box, and the register
 * text asks the view model for such a code. Nothing is read from the extras and no status view is
 * given to the base class.
 */
package com.obtavex.yundiuser.view.activity.ddt;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.yundiuser.R;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.user.base.widget.EditTelLayout;
import com.obtavex.user.base.widget.GEditLayout;
import com.obtavex.yundiuser.viewmodel.ddt.TempLoginVM;

public class TempLoginActivity extends BaseActivity<TempLoginActivity, TempLoginVM> implements View.OnClickListener, IView {

    @Bind(R.id.tv_login_back)
    ImageView tvLoginBack;
    @Bind(R.id.tv_login_register)
    TextView tvLoginRegister;
    @Bind(R.id.tv_login)
    Button tvLogin;
    @Bind(R.id.tv_login_verification_code_login)
    TextView tvLoginVerificationCodeLogin;
    @Bind(R.id.tv_login_forget_password)
    TextView tvLoginForgetPassword;
    @Bind(R.id.login_ll_bottom)
    LinearLayout loginLlBottom;
    @Bind(R.id.login_iv_tel)
    ImageView loginIvTel;
    @Bind(R.id.rl_login_edit_tel)
    EditTelLayout rlLoginEditTel;
    @Bind(R.id.login_iv_pass)
    ImageView loginIvPass;
    @Bind(R.id.edit_login_pass)
    GEditLayout editLoginPass;
    @Bind(R.id.login_tv_tel_check)
    TextView loginTvTelCheck;
    /**
     * Both start as null and are set only by the widget callbacks, so a tap before any input
     * passes null to the view model.
     */
    String telephone, password;


    @Override
    protected int tellMeLayout() {
        return R.layout.ddt_activity_templogin;
    }

    @Override
    public Class<TempLoginVM> getViewModelClass() {
        return TempLoginVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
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
        rlLoginEditTel.setTelEditTextListener(new EditTelLayout.TelEditListener() {
            @Override
            public void onChangeText(boolean isFinish) {
            }

            @Override
            public void afterChange(String s) {
                // Each change replaces the stored number with the widget's full current text.
                telephone = s;
            }
        });
        editLoginPass.setListener(new GEditLayout.OnGEditTextListener() {
            @Override
            public void onLoseFocus(int postion) {

            }

            @Override
            public void onHasFocus(int postion) {

            }

            @Override
            public void onFinish(boolean isFinish, int postion, CharSequence s, Editable editable) {
                // The password is updated only when the widget raises onFinish, so text still
                // being typed is not yet stored.
                password = editable.toString();
            }
        }, 2);
        // The prefill comes after the listener is registered, so any change callback the widget
        // raises for it reaches telephone.
        rlLoginEditTel.setText("13800000000");
    }

    public void setCode(String code){
        editLoginPass.setText(code);
    }

    @OnClick({R.id.tv_login_back, R.id.tv_login_register, R.id.tv_login})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_login_back:
                // The back icon does not close the screen; it sends the current phone and password
                // to orderlist.
                getViewModel().orderlist(telephone,password);
                break;
            case R.id.tv_login_register:
                // Requests a code for the stored number, which is null if the phone field has not
                // reported any text yet.
                getViewModel().getCode(telephone);
                break;
            case R.id.tv_login:
                getViewModel().login(telephone,password);
                break;
        }

    }
}
