/*
 * Drives adding an emergency contact on the add-contact screen. On bind, it shows or hides the
 * input layout depending on whether a contact is already cached. getVeCode rejects the account's
 * own phone number and then requests a verification code. emergencyContact checks the code and
 * number, remembers the number and submits both. Both requests report to this object's callbacks,
 * which compare each event with the stored request handles; a confirmed submission caches the
 * contact and hides the input layout.
 */
package com.obtavex.user.pcenter.viewmodel;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.obtavex.user.R;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.pcenter.activity.GAddContactActivity;
import com.obtavex.yundilibrary.utils.ToastUtils;
import com.obtavex.yundilibrary.utils.event.YDNET_STATUS;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.NetRequest;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;

public class GAddContactVM extends AbstractViewModel<GAddContactActivity> implements OnYDNetEventListener {
    /**
     * Handles of the latest code and submit requests, kept so the callbacks can tell the two
     * responses apart; each new call replaces its handle.
     */
    private NetRequest vecodeRequest, emergencyRequest;
    /**
     * Number from the latest submission; it is written to the cache only after the server answers
     * OK, and a later submit overwrites it.
     */
    private String pendingContact;


    @Override
    public void onBindView(@NonNull GAddContactActivity activity) {
        super.onBindView(activity);
        getView().setTitle(getView().getResources().getString(R.string.add_your_contact));
        getView().setRightRes("", 0, 0);
        // A non-empty cached contact means one is already set, so the add layout starts hidden.
        if (!TextUtils.isEmpty(DataCache.getInstance().getUserContact())) {
            getView().hideAddContactLayout(true);
        } else {
            getView().hideAddContactLayout(false);
        }
    }

    public void getVeCode(String tel) {
        // Compares with the logged-in user's phone; an equal number shows a toast and sends no
        // request.
        if (DataCache.getInstance().getUser().getTelephone().equals(tel)) {
            ToastUtils.showCustomMessage("手机号不能是注册帐号");
            return;
        }
        if (getView() != null)
            getView().getVecodeSuccess();
        vecodeRequest = Net.getNew().getApi().getVecode(tel, 4).execute(this);
    }

    public void emergencyContact(String tel, String code) {
        // The code is checked before the number, so when both are empty only the code message
        // appears.
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showCustomMessage(getView().getResources().getString(R.string.code_not_null));
            return;
        }
        if (TextUtils.isEmpty(tel)) {
            ToastUtils.showCustomMessage(getView().getResources().getString(R.string.tel_no_null));
            return;
        }
        pendingContact = tel;
        emergencyRequest = Net.getNew().getApi().emergencyContact(tel, code).showProgress(getView(), "正在添加...").execute(this);
    }

    @Override
    public void netRequestSuccess(YDNetEvent event) {
        if (event.whatEqual(vecodeRequest)) {//获取验证码
            // The response arrives here even with a non-OK status; in that case the server's
            // message is shown in a dialog instead of the sent toast.
            if (event.arg1 == YDNET_STATUS.OK.getValue()) {
                if (getView() != null)
                    ToastUtils.showCustomMessage(getView().getResources().getString(R.string.code_send));
            } else {
                if (getView() != null)
                    getView().showTipDialog(event.repMsg);
            }
        } else if (event.whatEqual(emergencyRequest)) {//添加紧急联系人
            if (event.arg1 == YDNET_STATUS.OK.getValue()) {
                if (getView() != null) {
                    // Caches the number remembered at submit time, not a value from the response.
                    DataCache.getInstance().saveUserContact(pendingContact);
                    if (getView() != null) {
                        getView().cancelTimer();
                        getView().hideAddContactLayout(true);
                    }
                }
            } else {
                if (getView() != null)
                    getView().showTipDialog(event.repMsg);
            }
        }

    }

    /**
     * Only a failed code request is reported to the view; a failed submission gets no view call
     * here.
     */
    @Override
    public boolean netRequestFail(YDNetEvent event) {
        if (event.whatEqual(vecodeRequest)) {
            if (getView() != null)
                getView().reqFail();
        }
        return false;
    }
}
