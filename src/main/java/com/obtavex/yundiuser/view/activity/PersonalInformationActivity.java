/*
 * Lets the user edit the cached user's nickname and sex and save them through
 * PersonalInformationVM. initView fills the form from DataCache and then attaches listeners that
 * copy each edit into the nickName and sex fields. The title bar's right button sends those two
 * fields to updateUser. Sex is held as 1 for the male button and 2 for the other button.
 */
package com.obtavex.yundiuser.view.activity;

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

import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.yundiuser.R;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.utils.ToastUtil;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.yundiuser.viewmodel.PersonalInformationVM;

public class PersonalInformationActivity extends BaseActivity<PersonalInformationActivity, PersonalInformationVM> implements IView {
    @Bind(R.id.et_nickName)
    EditText etNickName;
    @Bind(R.id.rb_male)
    RadioButton rbMale;
    @Bind(R.id.rb_girl)
    RadioButton rbGirl;
    @Bind(R.id.rg_sex)
    RadioGroup rgSex;
    
    /**
     * Stays null if the cached nickname is empty and the user types nothing, so saving then shows
     * the empty-name toast.
     */
    private String nickName;
    /**
     * Starts at 1, but initView overwrites it from the cached user before any save can happen.
     */
    private int sex = 1;
    @Override
    protected int tellMeLayout() {
        return R.layout.activity_personalinformation;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {

    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    public Class<PersonalInformationVM> getViewModelClass() {
        return PersonalInformationVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleRes("个人信息", 0, 0);
        setRightRes("保存", 0, 0);
        // The field is filled before the text watcher is attached, so the watcher never sees this
        // text and nickName has to be set directly on the next lines.
        if (!TextUtils.isEmpty(DataCache.getInstance().getUser().getNickName())) {
            etNickName.setText(DataCache.getInstance().getUser().getNickName());
            nickName = DataCache.getInstance().getUser().getNickName();
        }
        // Any cached sex other than 1 selects the second button and is stored as 2, e.g. a cached
        // 0 is saved as 2.
        if (DataCache.getInstance().getUser().getSex() == 1) {
            rbMale.setChecked(true);
            rbGirl.setChecked(false);
            sex = 1;
        }else {
            rbMale.setChecked(false);
            rbGirl.setChecked(true);
            sex = 2;
        }
        // Registered after the initial check, so the setChecked calls above do not go through it.
        // Ids other than the two buttons leave sex unchanged.
        rgSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_male:
                        sex = 1;
                        break;
                    case R.id.rb_girl:
                        sex = 2;
                        break;
                }
            }
        });
        
        etNickName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Copies the full text on every edit, untrimmed, so nickName follows the field
                // exactly.
                nickName = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void rightClick() {
        super.rightClick();
        // super.rightClick runs first, whatever the check finds. An empty name skips updateUser
        // and shows a short toast instead.
        if (!TextUtils.isEmpty(nickName)) {
            getViewModel().updateUser(nickName, sex);
        }else {
            ToastUtil.showShortToast(context,"昵称不能为空");
        }
    }


}
