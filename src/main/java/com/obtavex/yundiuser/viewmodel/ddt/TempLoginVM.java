/*
 * Requests a verification code for a phone number. When the code arrives, it hands the code to the
 * view and resets the stored temporary login values.
 */
package com.obtavex.yundiuser.viewmodel.ddt;

import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.OnDDTNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.user.base.utils.cache.PreferencesOperation;
import com.obtavex.user.base.request.Net;
import com.obtavex.yundiuser.view.activity.ddt.TempLoginActivity;

public class TempLoginVM extends AbstractViewModel<TempLoginActivity> {

    /**
     * Preference keys for the temporary login values that getCode clears.
     */
    public static final String TEMP_TOKEN="temp_token";
    public static final String TEMP_USERID="temp_userid";
    public static final String TEMP_MD5="temp_md5";
    public static final String TEMP_public="temp_public";;
    /**
     * 获取验证码
     * @param phoneno
     */
    public void getCode(String phoneno){
        // No request is sent without a bound view or a non-empty phone number.
        if(getView()==null)return;
        if(phoneno==null||phoneno.isEmpty())return;
        Net.getDdt().getApi().getVecode(phoneno,"1").showProgress(getView()).executeDDT(new OnDDTNetEventListener() {
            @Override
            public void netRequestSuccess(YDNetEvent netEvent) {
                if (getView() != null){
                    getView().setCode((String) netEvent.getNetResult());
                    // Each key is reset to an empty string through the application context, so the
                    // new code starts from cleared temporary values.
                    PreferencesOperation.getInstance(getView().getApplicationContext()).setString(TEMP_TOKEN, "");
                    PreferencesOperation.getInstance(getView().getApplicationContext()).setString(TEMP_USERID, "");
                    PreferencesOperation.getInstance(getView().getApplicationContext()).setString(TEMP_MD5, "");
                    PreferencesOperation.getInstance(getView().getApplicationContext()).setString(TEMP_public, "");
                }
            }
        });
    }

    /**
     * 登陆
     * @param yzm
     * @param phone
     */
    public void login(String yzm,String phone){

    }

    /**
     * 到订单列表测试
     * @param token
     * @param md5
     */
    public void orderlist(String token,String md5){

    }

}
