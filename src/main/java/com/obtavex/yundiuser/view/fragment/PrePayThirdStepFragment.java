/*
 * Third step of the pre-pay flow: shows the phone number entered in the second step and runs a
 * countdown on the verification-code button. A click disables the button and starts a TimerUtil.
 * This fragment is the timer's listener: it writes the remaining seconds on each tick and
 * re-enables the button with resend text when the countdown finishes.
 */
package com.obtavex.yundiuser.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obtavex.yundiuser.R;
import com.obtavex.user.base.utils.TimerUtil;
import com.obtavex.yundiuser.view.activity.PrePayActivity;
import com.obtavex.user.base.fragment.base.BaseFragment;
import com.obtavex.yundiuser.viewmodel.PrePayThirdStepVM;

public class PrePayThirdStepFragment extends BaseFragment<PrePayThirdStepFragment, PrePayThirdStepVM> implements TimerUtil.TimerListenter {

    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tips1)
    LinearLayout tips1;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.btn_get_verification_code)
    Button btnGetVerificationCode;
    @Bind(R.id.tv_next)
    TextView tvNext;
    private PrePayActivity activity;
    /**
     * Created at the end of initView; the button's listener reads it only on a click, and by then
     * it is set.
     */
    TimerUtil timer;
    @Override
    protected int tellMeLayout() {
        return R.layout.fragment_prepaythirdstep;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        activity = (PrePayActivity) getActivity();
        // The layout's text for tv_phone is the format pattern, so it needs a placeholder such as
        // %s for the phone number to appear; without one, the text is left unchanged.
        tvPhone.setText(String.format(tvPhone.getText().toString(),activity.getViewModel().getPhone()));
        btnGetVerificationCode.setEnabled(true);
        btnGetVerificationCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled at once, so repeated taps cannot restart a countdown that is already
                // running.
                btnGetVerificationCode.setEnabled(false);
                timer.start();
            }
        });
        // TimerUtil is given 60000 and 1000 with this fragment as listener; onTimeTick treats the
        // value it receives as milliseconds.
        timer = new TimerUtil(60000, 1000, this);
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }
    @Override
    public void reLoadData() {

    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Nullable
    @Override
    public Class<PrePayThirdStepVM> getViewModelClass() {
        return PrePayThirdStepVM.class;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this,rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
    @Override
    public void onStop() {
        super.onStop();
        // The countdown stops when the fragment stops. A running one (button disabled) then ends as
        // at its finish, so on return the button can ask for a code again.
        if(timer!=null)
        timer.cancel();
        if(btnGetVerificationCode!=null&&!btnGetVerificationCode.isEnabled())
        onTimeFinish();
    }

    @Override
    public void onTimeTick(long millisUntilFinished) {
        // Integer division drops the fraction: with 59500 ms left, the button shows 59.
        if(btnGetVerificationCode!=null)
        btnGetVerificationCode.setText(millisUntilFinished / 1000 + "秒");
    }

    @Override
    public void onTimeFinish() {
        if(btnGetVerificationCode!=null){
            // Shared by the countdown's own end and the reset in onStop.
            btnGetVerificationCode.setText("重新发送");
            btnGetVerificationCode.setEnabled(true);
        }
    }
}
