/*
 * Lets the user add or edit a passenger's name, phone and certificate number. getBundleExtras puts
 * the passed values into the three fields and, when a contact id is given, into the view model;
 * initView reads that id to choose the title. A shared text watcher reruns after any field change,
 * enabling save and showing or hiding each field's clear button. Save hands the three texts to the
 * view model's changeContact, and netSuccess shows the returned message and closes the screen when
 * told to.
 */
package com.obtavex.user.ddt.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtavex.user.R;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.user.base.utils.ToastUtil;
import com.obtavex.user.ddt.viewmodel.ChangeContactVM;
import com.obtavex.yundilibrary.utils.mvvm.IView;

/**
 *  乘客信息保存与修改
 */
public class ChangeContactActivity extends BaseActivity<ChangeContactActivity,ChangeContactVM> implements View.OnClickListener, IView {

    /**
     * These are the extra keys read by getBundleExtras, and all of them are fetched as strings,
     * including the main-contact flag.
     */
    public static final String CONTACT_ID = "contact_id";
    public static final String CONTACT_NAME = "contact_name";
    public static final String CONTACT_PHONE = "contact_phone";
    public static final String CONTACT_CERT = "contact_cert";
    public static final String CONTACT_IS_MAIN = "contact_is_main";
    /**
     * This is the CONTACT_IS_MAIN value that marks the main contact. Such a contact's phone field
     * is disabled, and the watcher never makes its phone clear button visible.
     */
    public static final String IsDefualContact = "1";

    @Bind(R.id.id_toolbar)
    RelativeLayout idToolbar;
    @Bind(R.id.tv_static1)
    TextView tvStatic1;
    @Bind(R.id.ll_name1)
    RelativeLayout llName1;
    @Bind(R.id.ll_close1)
    RelativeLayout llClose1;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.tv_static2)
    TextView tvStatic2;
    @Bind(R.id.ll_name2)
    RelativeLayout llName2;
    @Bind(R.id.ll_close2)
    RelativeLayout llClose2;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.tv_static3)
    TextView tvStatic3;
    @Bind(R.id.ll_name3)
    RelativeLayout llName3;
    @Bind(R.id.ll_close3)
    RelativeLayout llClose3;
    @Bind(R.id.et_cert)
    EditText etCert;
    @Bind(R.id.tv_save)
    TextView tvSave;


    /**
     * One watcher serves all three fields because afterTextChanged ignores which field changed and
     * rereads all of them.
     */
    private ContactTextWatcher watcher = new ContactTextWatcher();
    private boolean certAutoFilled = false; // 标志证件号是否已经加载了,true-在用户第一次点击时，自动加载
    /**
     * getBundleExtras overwrites this with the extra, or with null when the extra is absent, so
     * every use compares it with a null guard.
     */
    private String contactIsMain = "0"; // 是否是主联系人


    @Override
    protected int tellMeLayout() {
        return R.layout.ddt_activity_changecontact;
    }

    @Override
    public Class<ChangeContactVM> getViewModelClass() {
        return ChangeContactVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // A null contact id and an empty one both mean a new passenger.
        if(getViewModel().getContactId() != null && !getViewModel().getContactId().equals("")) {
            setTitle("修改信息");
        } else {
            setTitle("新增乘客");
        }
        etName.addTextChangedListener(watcher);
        etPhone.addTextChangedListener(watcher);
        etCert.addTextChangedListener(watcher);
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
        String id = extras.getString(CONTACT_ID);
        String name = extras.getString(CONTACT_NAME);
        String phone = extras.getString(CONTACT_PHONE);
        String cert = extras.getString(CONTACT_CERT);
        String mainConn = extras.getString(CONTACT_IS_MAIN);
        contactIsMain = mainConn;
        // 设置内容
        if(id != null && !id.equals("")) {
            // Only in edit mode are the id and cert stored in the view model. The cert id kept
            // there is what the focus listener below can refill.
            getViewModel().setContactId(id);
            getViewModel().setCertId(cert);
        }
        if(mainConn != null && mainConn.equals(IsDefualContact)) {
            etPhone.setEnabled(false);
        }
        etName.setText(name);
        etPhone.setText(phone);
        etCert.setText(cert);
        etCert.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On the first focus with a non-empty view-model cert id, the field is overwritten
                // with that id and the flag is set, so later focus changes keep the user's edits.
                // A null or empty id leaves the flag false, and the check repeats on the next
                // focus.
                if(hasFocus && !certAutoFilled) {
                    if(getViewModel().getCertId() != null && !getViewModel().getCertId().equals("")) {
                        etCert.setText(getViewModel().getCertId());
                        certAutoFilled = true;
                    }
                }
            }
        });
        etCert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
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
     * Clearing a field with setText("") fires the shared watcher, which then hides that field's
     * clear button and may disable save.
     */
    @OnClick({R.id.ll_close1, R.id.ll_close2, R.id.ll_close3, R.id.tv_save})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_close1:
                etName.setText("");
                break;
            case R.id.ll_close2:
                etPhone.setText("");
                break;
            case R.id.ll_close3:
                etCert.setText("");
                break;
            case R.id.tv_save:
                // The texts go to the view model untrimmed, so a name of a single space still
                // counts as filled for the save button.
                getViewModel().changeContact(etName.getText().toString(),etPhone.getText().toString(),etCert.getText().toString());
                break;
            default:
                break;
        }
    }

    /**
     * A toast with msg shows in every case, and only isMore true closes the screen.
     */
    public void netSuccess(boolean isMore, String msg) {
        ToastUtil.showShortToast(ChangeContactActivity.this,msg);
        if(isMore) {
            finish();
        }
    }


    class ContactTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // 修改保存按钮
            if(etName.getText().toString().equals("") || etCert.getText().toString().equals("")) {
                // Save needs a name and a cert but not a phone. Name "A" with an empty cert
                // disables it; name "A" with cert "1" and an empty phone enables it.
                tvSave.setEnabled(false);
            } else {
                tvSave.setEnabled(true);
            }
            // 修改右侧的关闭按钮
            if(etName.getText().toString().equals("")) {
                llClose1.setVisibility(View.GONE);
            } else {
                llClose1.setVisibility(View.VISIBLE);
            }
            if(etPhone.getText().toString().equals("")) {
                llClose2.setVisibility(View.GONE);
            } else {
                // For the main contact the phone clear button is never shown here, matching the
                // disabled phone field.
                if(contactIsMain != null && contactIsMain.equals(IsDefualContact)) {

                } else {
                    llClose2.setVisibility(View.VISIBLE);
                }
            }
            if(etCert.getText().toString().equals("")) {
                llClose3.setVisibility(View.GONE);
            } else {
                llClose3.setVisibility(View.VISIBLE);
            }
        }
    }
}
