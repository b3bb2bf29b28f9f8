/*
 * Collects an optional email and a feedback text and passes both to GFeedBackVM.saveFeedbake. A
 * text watcher on the content field turns tvSure and the title-bar submit action on while the
 * content is non-empty and off when it is emptied. Submission can start from the title-bar action
 * (rightClick) or from tv_sure (onClick). Both paths reject text containing emoji with a toast
 * before they reach the view model.
 */
package com.obtavex.yundiuser.view.activity.rentcar;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.utils.StringUtil;
import com.obtavex.user.base.utils.ToastUtil;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.yundiuser.viewmodel.rentcar.GFeedBackVM;

public class GFeedBackActivity extends BaseActivity<GFeedBackActivity, GFeedBackVM> implements View.OnClickListener, IView {

    @Bind(R.id.et_emil)
    EditText etEmil;
    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.tv_sure)
    TextView tvSure;


    @Override
    protected int tellMeLayout() {
        return R.layout.rentcar_activity_gfeedback;
    }

    @Override
    public Class<GFeedBackVM> getViewModelClass() {
        return GFeedBackVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle("意见反馈");
        // The submit action starts off, since the content is empty; the watcher below flips the
        // last argument in step with tvSure's enabled state.
        setRightRes("提交", 0, 0, false);

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only the content field gates submission, and whitespace counts as text: typing a
                // single space enables both controls, while an empty email never blocks them.
                if (!editable.toString().isEmpty()) {
                    tvSure.setEnabled(true);
                    setRightRes("提交", 0, 0, true);
                } else {
                    tvSure.setEnabled(false);
                    setRightRes("提交", 0, 0, false);

                }
            }
        });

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
        // Runs the generated binder, which fills the @Bind fields and routes tv_sure clicks to
        // onClick.
        ButterKnife.bind(this);
    }

    @Override
    public void rightClick() {
        super.rightClick();

        // The email is checked first, so if both fields contain emoji, only one toast appears and
        // nothing is submitted.
        if (StringUtil.containEmoji(etEmil.getText().toString())) {
            ToastUtil.showShortToast(this, "不能输入表情");
            return;
        }
        if (StringUtil.containEmoji(etContent.getText().toString())) {
            ToastUtil.showShortToast(this, "不能输入表情");
            return;
        }
        // The email goes first and the content second; the view model receives the raw text
        // without trimming.
        getViewModel().saveFeedbake(etEmil.getText().toString(),etContent.getText().toString());

    }

    /**
     * This implements View.OnClickListener; the generated binder reaches it through a debouncing
     * listener.
     */
    @Override
    @OnClick({R.id.tv_sure})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sure:
                // These checks mirror rightClick's checks, so any change to the validation must be
                // made in both places.
                if (StringUtil.containEmoji(etEmil.getText().toString())) {
                    ToastUtil.showShortToast(this, "不能输入表情");
                    return;
                }
                if (StringUtil.containEmoji(etContent.getText().toString())) {
                    ToastUtil.showShortToast(this, "不能输入表情");
                    return;
                }
                getViewModel().saveFeedbake(etEmil.getText().toString(),etContent.getText().toString());
                break;
            // Clicks from any other id are ignored.
            default:
                break;
        }
    }
}
