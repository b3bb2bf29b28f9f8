/*
 * Runs the bank account form, made of a card number field, a bank picked from GBankListActivity
 * and a branch field, and submits it through GAccountSettingVM. Each GEditLayout reports whether
 * its text is valid through onFinish, under the tag it was registered with. The bank choice
 * arrives in onActivityResult, and the three resulting flags feed checkEdit, which enables submit
 * only when all three are true. When a field loses focus, closeFocus recolours it, with a toast
 * when the format is wrong, using the text pair saved by the latest onFinish. submitSuccess caches
 * the trimmed values, raises the OwnerFragment refresh flag and closes the screen.
 */
package com.obtavex.yundiuser.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obtavex.yundilibrary.utils.Log;
import com.obtavex.yundilibrary.utils.ToastUtils;
import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.yundiuser.R;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.yundiuser.view.fragment.OwnerFragment;
import com.obtavex.user.base.widget.GEditLayout;
import com.obtavex.yundiuser.viewmodel.GAccountSettingVM;

public class GAccountSettingActivity extends BaseActivity<GAccountSettingActivity, GAccountSettingVM>
implements View.OnClickListener ,IView ,GEditLayout.OnGEditTextListener{

    @Bind(R.id.g_edit_account_bank_card)
    GEditLayout gEditAccountBankCard;

    @Bind(R.id.g_tv_account_bank)
    TextView gTvAccountBank;

    @Bind(R.id.g_edit_account_subbranch_bank)
    GEditLayout gEditAccountSubbranchBank;

    @Bind(R.id.g_tv_account_submit)
    Button gTvAccountSubmit;

    private int focusedField;

    /**
     * Text pair from the most recent onFinish of either field; closeFocus compares the two, so one
     * pair is shared by both fields rather than kept per field.
     */
    private CharSequence currentText;
    private Editable currentEditable;


    private final int bankListRequestCode = 0x11;// 跳转开户行选择 请求码

    private boolean bankCardEdited = false;
    /**
     * These are the three flags that checkEdit needs; each starts false, so submit stays disabled
     * until the card and branch validate and a bank is chosen.
     */
    private boolean bankCardValid = false;
    private boolean subbranchValid = false;
    private boolean bankNameChosen = false;


    @Override
    protected int tellMeLayout() {
        return R.layout.activity_g_accountsetting;
    }

    @Override
    public Class<GAccountSettingVM> getViewModelClass() {
        return GAccountSettingVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        gTvAccountBank.setOnClickListener(this);
        gTvAccountSubmit.setOnClickListener(this);
        // Tags 7 and 8 are the values that onFinish and closeFocus switch on to tell the card
        // field from the branch field.
        gEditAccountBankCard.setListener(this,7);
        gEditAccountSubbranchBank.setListener(this,8);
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
        switch (v.getId()){
            case R.id.g_tv_account_bank:
                tvFoucs(gTvAccountBank);
                // Focus moves to the bank TextView first, so the edit field that held it gives it
                // up before the list opens; the picked name comes back in onActivityResult under
                // bankListRequestCode.
                readyGoForResult(GBankListActivity.class, bankListRequestCode);
                break;
            case R.id.g_tv_account_submit:
                // Raw, untrimmed text is sent here; only the cache writes in submitSuccess trim
                // it.
                getViewModel().submitValues(gEditAccountBankCard.getText().toString(), gTvAccountBank.getText().toString(), gEditAccountSubbranchBank.getText().toString());
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent changes nothing; any non-null one is acted on whatever resultCode is, and
        // checkEdit reruns even for other request codes.
        if (null != data){
            if (requestCode == bankListRequestCode){
                String bankName = data.getStringExtra("name");
                Log.i("ww",bankName);
                gTvAccountBank.setText(bankName);
                gTvAccountBank.setTextColor(getResources().getColor(R.color.c7));
                bankNameChosen = true;
            }

            checkEdit(bankCardValid,bankNameChosen,subbranchValid);
        }
    }

    public void submitSuccess(){

        ToastUtils.showCustomMessage("提交成功，返回会员中心");
        DataCache.getInstance().saveBankNUmber(gEditAccountBankCard.getText().toString().trim());
        DataCache.getInstance().saveBankName(gTvAccountBank.getText().toString().trim());
        DataCache.getInstance().saveBankBranchName(gEditAccountSubbranchBank.getText().toString().trim());
        OwnerFragment.needRefreshOwnCar=true;
        finish();
    }

    @Override
    public void onFinish(boolean validate, int requestCode, CharSequence oldText, Editable editable) {
        currentText = oldText;
        currentEditable = editable;

        // Any other tag leaves both flags as they were, but checkEdit still reruns.
        switch (requestCode){
            case 7:
                bankCardValid = validate;
                break;
            case 8:
                subbranchValid = validate;
                break;
        }

        checkEdit(bankCardValid,bankNameChosen,subbranchValid);
    }


    @Override
    public void onLoseFocus(int field) {
        closeFocus(field);
    }

    @Override
    public void onHasFocus(int field) {
        focusedField = field;
    }


    /*校验表单是否填完*/
    public void checkEdit(boolean... booleans){
        // Submit is disabled at the first false argument, so checkEdit(true, false, true) stops at
        // the second value; with every value true, or none passed, the loop ends and submit is
        // enabled.
        for (boolean checked : booleans){
            if (!checked){
                gTvAccountSubmit.setEnabled(false);
                return;//此处一定要return,不然按钮会被重新启用
            }
        }
        gTvAccountSubmit.setEnabled(true);
    }

    /*输入信息不正确时弹出Tip*/
    public void closeFocus(int requestCode){
        // Each field has three outcomes. Invalid non-empty text whose saved pair differs gets the
        // format toast and red text. Invalid non-empty text whose pair matches gets the hint
        // colour with no toast. Valid or empty text gets c7.
        switch (requestCode){
            case 7:
                if (!bankCardValid && !TextUtils.isEmpty(gEditAccountBankCard.getText().toString())){
                    if (!currentText.equals(currentEditable)){
                        ToastUtils.showCustomMessage("银行卡号格式错误");
                        gEditAccountBankCard.setTextColor(getResources().getColor(R.color.assist_color_red));
                    }else {
                        gEditAccountBankCard.setTextColor(getResources().getColor(R.color.hint_text_color));
                    }
                }else {
                    gEditAccountBankCard.setTextColor(getResources().getColor(R.color.c7));
                }
                break;

            case 8:
                if (!subbranchValid && !TextUtils.isEmpty(gEditAccountSubbranchBank.getText().toString())){
                    if (!currentText.equals(currentEditable)){
                        ToastUtils.showCustomMessage("支行格式错误");
                        gEditAccountSubbranchBank.setTextColor(getResources().getColor(R.color.assist_color_red));
                    }else {
                        gEditAccountSubbranchBank.setTextColor(getResources().getColor(R.color.hint_text_color));
                    }
                }else {
                    gEditAccountSubbranchBank.setTextColor(getResources().getColor(R.color.c7));
                }
                break;
        }
    }

    /*选取开户银行时,解除editText的焦点*/
    public void tvFoucs(View view){
        // A TextView is not focusable by default, and requestFocus returns false on a view that
        // isn't, so both flags are set before asking; touch-mode focusability is needed because
        // the tap arrives in touch mode.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
    }

    /**
     * Shorthand that passes a fixed button label to the two-argument showTipDialog from the
     * superclass chain.
     */
    public void showTipDialog(String message) {
        showTipDialog(message, "我知道了");
    }
}
