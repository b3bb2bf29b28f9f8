/*
 * Provides the screen for adding or editing a contact's name, phone and certificate number.
 * getBundleExtras copies the contact from the extras into the fields and stores the id and full
 * certificate in ChangeContactVM. initView titles the screen by whether the view model holds a
 * contact id and attaches one text watcher to all three fields. That watcher turns save on only
 * when every field has text and shows each clear button only beside a non-empty field. Save hands
 * the field texts to the view model's changeContact, and netSuccess shows the returned message and
 * closes the screen when the state is true.
 */
package com.obtavex.yundiuser.view.activity.ddt;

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

import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.yundiuser.R;
import com.obtavex.user.base.utils.ToastUtil;
import com.obtavex.user.base.utils.Tools;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.yundiuser.viewmodel.ddt.ChangeContactVM;

public class ChangeContactActivity extends BaseActivity<ChangeContactActivity, ChangeContactVM>implements View.OnClickListener, IView {
    /**
     * A CONTACT_IS_MAIN extra equal to this "1" marks the main contact, whose phone field is
     * disabled.
     */
    public static final String IsDefualContact = "1";
    /**
     * Keys of the extras read in getBundleExtras; each is read with getString.
     */
    public static final String CONTACT_ID = "contact_id";
    public static final String CONTACT_NAME = "contact_name";
    public static final String CONTACT_PHONE = "contact_phone";
    public static final String CONTACT_CERT = "contact_cert";
    public static final String CONTACT_IS_MAIN = "contact_is_main";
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
     * One shared watcher is enough because it re-checks all three fields on every change,
     * whichever field fired it.
     */
    private ContactTextWatcher textWatcher = new ContactTextWatcher();
    /**
     * Becomes true once the full certificate number has replaced the displayed form on first
     * focus. Later focus changes then leave the user's edits alone.
     */
    private boolean certFilled = false;

    @Override
    protected int tellMeLayout() {
        return R.layout.ddt_activity_changecontact;
    }

    @Override
    public Class<ChangeContactVM> getViewModelClass() {
        return ChangeContactVM.class;
    }

    @Override
    protected void initView(final Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // A null or empty id means a new contact; any other id means an existing one is being
        // edited.
        if (getViewModel().getContactId() == null || getViewModel().getContactId().equals("")) {
            setTitle("新增乘客");
        } else {
            setTitle("修改信息");
        }
        etName.addTextChangedListener(textWatcher);
        etPhone.addTextChangedListener(textWatcher);
        etCert.addTextChangedListener(textWatcher);
    }

    @Override
    protected void getBundleExtras(@NonNull final Bundle bundle) {
        String contactId =bundle.getString(CONTACT_ID);
        String contactName =bundle.getString(CONTACT_NAME);
        String contactPhone =bundle.getString(CONTACT_PHONE);
        String contactCert =bundle.getString(CONTACT_CERT);
        String contactIsMain =bundle.getString(CONTACT_IS_MAIN);
        // The id and certificate are stored only for an existing contact. For a new one the stored
        // certificate stays unset, so focusing the field never swaps its text.
        if (contactId != null && !contactId.equals("")) {
            getViewModel().setContactId(contactId);
            getViewModel().setCertId(contactCert);
        }
        if (contactIsMain != null && contactIsMain.equals(IsDefualContact)) {
            etPhone.setEnabled(false);
        }
        etName.setText(contactName);
        etPhone.setText(contactPhone);
        // The field shows the value returned by Tools.hideNum(cert, 3, 4), while the full value
        // waits in the view model.
        etCert.setText(Tools.hideNum(contactCert, 3, 4));
        etCert.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // On the first focus gain with a non-empty stored certificate, the full number is
                // written in. That setText also fires the watcher, which refreshes the save and
                // clear states.
                if (b) {
                    if (!certFilled) {
                        if (getViewModel().getCertId() != null && !getViewModel().getCertId().equals("")) {
                            etCert.setText(getViewModel().getCertId());
                            certFilled = true;
                        }
                    }
                }
            }
        });
        etCert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate, so the @Bind fields are null until this line runs.
        ButterKnife.bind(this);
    }

    /**
     * These four ids match the views whose clicks the binder forwards here.
     */
    @OnClick({R.id.ll_close1, R.id.ll_close2, R.id.ll_close3, R.id.tv_save})
    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.ll_close1:
                // Clearing a field fires the watcher, which hides this clear button and disables
                // save.
                etName.setText("");
                break;
            case R.id.ll_close2:
                etPhone.setText("");
                break;
            case R.id.ll_close3:
                etCert.setText("");
                break;
            case R.id.tv_save:
                // Sends the three texts exactly as they appear, with no trimming or validation
                // here.
                getViewModel().changeContact(etName.getText().toString(), etPhone.getText().toString(), etCert.getText().toString());
                break;

            default:
                break;
        }
    }

    /**
     * The toast is shown for success and failure alike, but only success (state true) closes the
     * screen. On failure the form stays filled so the user can try again.
     */
    public void netSuccess(final boolean state, final String msg) {
        ToastUtil.showShortToast(this, msg);
        if (state) {
            finish();
        }
    }

    class ContactTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

        }

        @Override
        public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        }

        @Override
        public void afterTextChanged(final Editable s) {
            // Save is enabled only when all three fields are non-empty. For example, name "A",
            // phone "" and cert "x" leave it disabled, while a field holding just a space counts
            // as filled.
            if (!etName.getText().toString().equals("") && !etCert.getText().toString().equals("") && !etPhone.getText().toString().equals("")) {
                tvSave.setEnabled(true);
            } else {
                tvSave.setEnabled(false);
            }
            // Each clear button is GONE for an empty field and VISIBLE otherwise, so a button
            // shows only beside text it can clear.
            if (etName.getText().toString().equals("")) {
                llClose1.setVisibility(View.GONE);
            } else {
                llClose1.setVisibility(View.VISIBLE);
            }
            if (etPhone.getText().toString().equals("")) {
                llClose2.setVisibility(View.GONE);
            } else {
                llClose2.setVisibility(View.VISIBLE);
            }
            if (etCert.getText().toString().equals("")) {
                llClose3.setVisibility(View.GONE);
            } else {
                llClose3.setVisibility(View.VISIBLE);
            }
        }
    }
}
