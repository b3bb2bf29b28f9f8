/*
 * Edits the nickname and sex of the user held in DataCache. initView fills the form from that
 * cached user and then attaches listeners that copy each edit into the nickName and sex fields, so
 * those fields, rather than the widgets, are what a save reads. The title bar's right action,
 * labelled save, sends them to the view model's updateUser, or shows a toast when the nickname is
 * empty.
 */
package com.obtavex.user.pcenter.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obtavex.user.R;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.user.base.utils.ToastUtil;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.pcenter.viewmodel.PersonalInformationVM;
import com.obtavex.yundilibrary.utils.mvvm.IView;

/**
 * 个人信息
 */

public class PersonalInformationActivity extends BaseActivity<PersonalInformationActivity, PersonalInformationVM> implements IView {

    @Bind(R.id.et_nickName)
    EditText etNickName;
    @Bind(R.id.rb_male)
    RadioButton rbMale;
    @Bind(R.id.rb_girl)
    RadioButton rbGirl;
    @Bind(R.id.rg_sex)
    RadioGroup rgSex;

    //昵称
    private String nickName;
    // 1：男，2：女
    private int sex = 1;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_personalinformation;
    }

    @Override
    public Class<PersonalInformationVM> getViewModelClass() {
        return PersonalInformationVM.class;
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {

    }

    @Override
    protected void initView(Bundle finishedBundle) {
        super.initView(finishedBundle);
        setTitleRes("个人信息", 0, 0); // 设置标题
        setRightRes("保存",0,0);

        // An empty cached nickname leaves the field blank and nickName null, so saving before
        // typing shows the empty-name toast.
        if (!TextUtils.isEmpty(DataCache.getInstance().getUser().getNickName()))
        {
            etNickName.setText(DataCache.getInstance().getUser().getNickName());
            nickName = DataCache.getInstance().getUser().getNickName();
        }
        // Any cached value other than 1, such as 0, is shown and held as 2.
        if(DataCache.getInstance().getUser().getSex()==1){
            rbMale.setChecked(true);
            rbGirl.setChecked(false);
            sex=1;
        }else {
            rbMale.setChecked(false);
            rbGirl.setChecked(true);
            sex=2;
        }

        // Attached after the initial checks above, so those calls do not pass through it; sex was
        // already set by hand.
        rgSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_male: // 男
                        sex = 1;
                        break;
                    case R.id.rb_girl: // 女
                        sex = 2;
                        break;
                }
            }
        });

        etNickName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Runs on every edit, so clearing the field sets nickName to an empty string and
                // blocks saving.
                nickName = charSequence.toString();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void rightClick() {
        super.rightClick();
        // isEmpty is true for null and for an empty string, but a nickname of only spaces passes.
        if(!TextUtils.isEmpty(nickName)) {
            getViewModel().updateUser(nickName, sex);
        }else {
            ToastUtil.showShortToast(context,"昵称不能为空");
        }
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields to this activity's views.
        ButterKnife.bind(this);
    }
}
