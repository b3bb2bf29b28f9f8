/*
 * Feedback form that needs a chosen type and non-empty content before it submits, with an optional
 * email. The chosen radio button is stored as a number in the view model. Both the text watcher
 * and the radio listener recompute whether tvSure is enabled. onClick rejects emoji in either
 * field and a non-empty malformed email, showing a toast. Otherwise it passes the email and
 * content to the view model's saveFeedbake.
 */
package com.obtavex.user.pcenter.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtavex.user.R;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.user.base.utils.CheckRule;
import com.obtavex.user.base.utils.StringUtil;
import com.obtavex.user.base.utils.ToastUtil;
import com.obtavex.user.pcenter.viewmodel.GFeedBackVM;
import com.obtavex.yundilibrary.utils.mvvm.IView;

public class GFeedBackActivity extends BaseActivity<GFeedBackActivity, GFeedBackVM> implements View.OnClickListener,IView{
    @Bind(R.id.radioButton)
    RadioButton radioButton;
    @Bind(R.id.radioButton2)
    RadioButton radioButton2;
    @Bind(R.id.radioButton3)
    RadioButton radioButton3;
    @Bind(R.id.rg_my)
    RadioGroup rgMy;


    @Bind(R.id.et_emil)
    EditText etEmil;
    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.tv_sure)
    TextView tvSure;

    /**
     * 返回对应的layout 值
     *
     * @return 对应的R.layout
     */
    @Override
    protected int tellMeLayout() {

        return R.layout.rentcar_activity_gfeedback;
    }

    /**
     * 关联的viewModel
     *
     * @return class
     */
    @Override
    public Class<GFeedBackVM> getViewModelClass() {
        return GFeedBackVM.class;
    }

    /**
     * 进行UI的初始化
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle("意见反馈");

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // tvSure is enabled only when the content is non-empty and the view model holds a
                // type of 0 or more. A negative type keeps it disabled.
                if (s.toString().isEmpty() || getViewModel().getSelectType() < 0) {
                    tvSure.setEnabled(false);
                } else {
                    tvSure.setEnabled(true);
                }
            }
        });

        rgMy.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Maps radioButton to type 2, radioButton2 to 3 and radioButton3 to 0. Any other
                // id leaves the stored type unchanged.
                switch (i) {
                    case R.id.radioButton:
                        getViewModel().setSelectType(2);
                        break;
                    case R.id.radioButton2:
                        getViewModel().setSelectType(3);
                        break;
                    case R.id.radioButton3:
                        getViewModel().setSelectType(0);
                        break;
                }

                // Only the content is checked here, not the stored type.
                if(!etContent.getText().toString().isEmpty()){
                    tvSure.setEnabled(true);
                }else{
                    tvSure.setEnabled(false);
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
        ButterKnife.bind(this);
    }

    /**
     * Has an empty body, so BaseActivity's rightClick behaviour does not run on this screen.
     */
    @Override
    public void rightClick() {

    }

    /**
     * Reached through the ViewBinder's debounced listener for tvSure. Each failed check shows a
     * toast and breaks out of the switch, so the save is skipped.
     */
    @Override
    @OnClick(R.id.tv_sure)
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tv_sure:

                // Emoji are checked in the email and then the content, before the format check. So
                // an email that has an emoji and is also malformed gets the emoji message.
                if(StringUtil.containEmoji(etEmil.getText().toString())){
                    ToastUtil.showShortToast(this,"不能输入表情");
                    break;
                }

                if(StringUtil.containEmoji(etContent.getText().toString())){
                    ToastUtil.showShortToast(this,"不能输入表情");
                    break;
                }

                // The email is optional: an empty field skips the format check and goes straight
                // to saving.
                if (!etEmil.getText().toString().equals("") && !CheckRule.isEmail(etEmil.getText().toString())) {
                    ToastUtil.showShortToast(this, "邮箱格式错误");
                    break;
                }

                // Both texts are sent as typed, without trimming.
                getViewModel().saveFeedbake(etEmil.getText().toString(), etContent.getText().toString());

                break;
        }



    }

}
