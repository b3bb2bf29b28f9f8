/*
 * Drives the add-emergency-contact screen. On bind it shows or hides the entry form depending on
 * whether a contact is already cached. getVeCode asks for a verification code for a number other
 * than the registered one, and emergencyContact submits the number with its code. Both requests
 * report back to this object, and netRequestSuccess tells them apart by comparing each event with
 * the stored request handles. A confirmed submission caches the number held in contactPhone, so
 * that field must be set before the reply arrives.
 */
package com.obtavex.yundiuser.viewmodel;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.obtavex.yundilibrary.utils.ToastUtils;
import com.obtavex.yundilibrary.utils.event.YDNET_STATUS;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.NetRequest;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundiuser.R;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.request.Net;
import com.obtavex.yundiuser.view.activity.GAddContactActivity;

public class GAddContactVM extends AbstractViewModel<GAddContactActivity> implements OnYDNetEventListener {

    /**
     * Request handles kept so the shared callbacks can match a reply to its request; each is
     * replaced whenever a new request of that kind starts.
     */
    private NetRequest vecodeRequest;
    /**
     * Number from the latest submission, written to the cache only after the server confirms it.
     */
    private String contactPhone;
    private NetRequest emergencyRequest;

    public GAddContactVM() {
    }

    @Override
    public void onBindView(@NonNull GAddContactActivity view) {
        super.onBindView(view);
        getView().setTitle(getView().getResources().getString(R.string.add_your_contact));
        getView().setRightRes("", 0, 0);
        // A non-empty cached contact means one is already set, so the form is hidden; an empty or
        // null value shows it.
        if (!TextUtils.isEmpty(DataCache.getInstance().getUserContact())) {
            getView().hideAddContactLayout(true);
        } else {
            getView().hideAddContactLayout(false);
        }
    }

    /**
     * 获取验证码
     */
    public void getVeCode(String phoneNum){
        // equals is called on the cached user's telephone, so a null phoneNum falls through to the
        // request branch instead of matching.
        if(DataCache.getInstance().getUser().getTelephone().equals(phoneNum)){ //判断是否是注册帐号
            ToastUtils.showCustomMessage("手机号不能是注册帐号");
        }else {
            if(getView() != null){
                // The view is told before the request is sent, not when its reply comes; a failed
                // reply reaches the view later through reqFail in netRequestFail.
                getView().getVecodeSuccess();
            }
            vecodeRequest = Net.get().getVecode(phoneNum,4).execute(this);
        }
    }
    /**
     * 紧急联系人
     */
    public void emergencyContact(String phone,String code) {
        // The code is checked before the phone, so when both are empty only the missing-code
        // message is shown.
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showCustomMessage(getView().getResources().getString(R.string.code_not_null));
        } else if (TextUtils.isEmpty(phone)) {
            ToastUtils.showCustomMessage(getView().getResources().getString(R.string.tel_no_null));
        } else {
            contactPhone = phone;
            emergencyRequest = Net.get().emergencyContact(phone, code).showProgress(getView(),"正在添加...").execute(this);
        }
    }

    @Override
    public void netRequestSuccess(YDNetEvent event) {
        if (event.whatEqual(vecodeRequest)) {
            if (event.arg1 == YDNET_STATUS.OK.getValue()) {
                if (getView() != null) {
                    ToastUtils.showCustomMessage(getView().getResources().getString(R.string.code_send));
                }
            } else {
                if (getView() != null) {
                    getView().showTipDialog(event.repMsg);
                }
            }
        }else if(event.whatEqual(emergencyRequest)){
            if (event.arg1 == YDNET_STATUS.OK.getValue()) {
                if (getView() != null) {
                    //更新紧急联系人的缓存
                    DataCache.getInstance().saveUserContact(contactPhone);
                    if (getView() != null) {
                        getView().cancelTimer();
                        getView().hideAddContactLayout(true);
                    }
                }
            } else {
                if (getView() != null) {
                    getView().showTipDialog(event.repMsg);
                }
            }
        }
    }

    @Override
    public boolean netRequestFail(YDNetEvent event) {
        // Only a failed code request is passed to the view; a failed submission gets no view
        // update here.
        if(event.whatEqual(vecodeRequest) && getView() != null){
            getView().reqFail();
        }
        return false;
    }

}
