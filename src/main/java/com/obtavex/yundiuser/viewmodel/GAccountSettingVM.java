/*
 * Collects bank details on the account setting screen and uploads them for the id passed in the
 * intent. submitValues checks the card number, bank and branch in that order and stops at the
 * first empty one with a toast. Only when all three are set does it send the upload with a
 * progress dialog. A success answering that upload calls submitSuccess on the view.
 */
package com.obtavex.yundiuser.viewmodel;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.obtavex.yundilibrary.utils.ToastUtils;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.NetRequest;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundiuser.R;
import com.obtavex.user.base.request.Net;
import com.obtavex.yundiuser.view.activity.GAccountSettingActivity;

public class GAccountSettingVM extends AbstractViewModel<GAccountSettingActivity> implements OnYDNetEventListener{
    /**
     * Read from the "yundi" intent extra on bind; 0 when the extra is missing.
     */
    private long yundiId;
    private NetRequest submitRequest;

    @Override
    public void onBindView(@NonNull GAccountSettingActivity view) {
        super.onBindView(view);
        yundiId = getView().getIntent().getLongExtra("yundi", 0);
        getView().setTitle(getView().getResources().getString(R.string.account_setting));
        getView().setRightRes("", 0, 0);
    }

    public void submitValues(String bankCardId, String openBank, String subBank) {
        // Only the first empty field is reported, and no request is sent until all three are
        // non-empty.
        if (TextUtils.isEmpty(bankCardId)){
            ToastUtils.showCustomMessage("银行卡号不能为空");
        }else if (TextUtils.isEmpty(openBank)){
            ToastUtils.showCustomMessage("开户银行不能为空");
        }else if (TextUtils.isEmpty(subBank)){
            ToastUtils.showCustomMessage("支行/营业部不能为空");
        }else{
            submitRequest = Net.get().uploadBankInfo(yundiId, bankCardId, openBank, subBank)
                    .showProgress(getView(), "正在提交...")
                    .execute(this);
        }
    }

    @Override
    public void netRequestSuccess(YDNetEvent event) {
        if (event.whatEqual(submitRequest)){
            if (getView() != null){
                getView().submitSuccess();
            }
        }
    }

    @Override
    public boolean netRequestFail(YDNetEvent event) {
        // A failed upload does nothing here beyond returning false.
        return false;
    }
}
