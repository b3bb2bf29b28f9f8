/*
 * Validates a contact's name, phone number and ID number, then creates a new contact or updates an
 * existing one through the DDT API and reports the result to the bound activity. Whether it
 * creates or updates depends only on whether a non-null id was set with setContactId before
 * changeContact is called. certId is only stored for the view to read back and is not sent with
 * either request.
 */
package com.obtavex.yundiuser.viewmodel.ddt;

import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.OnDDTNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.user.base.request.Net;
import com.obtavex.yundiuser.utils.CheckRule;
import com.obtavex.user.base.utils.ToastUtil;
import com.obtavex.yundiuser.view.activity.ddt.ChangeContactActivity;

public class ChangeContactVM extends  AbstractViewModel<ChangeContactActivity>{
    /**
     * Null selects the save call in changeContact; any non-null value selects the update call and
     * is sent as the contact to change.
     */
    private String contactId;
    private String certId = "";

    public void setContactId(String contact){
        this.contactId = contact;
    }

    public String getContactId(){
        return contactId;
    }

    public void setCertId(String certId){
        this.certId = certId;
    }

    public String getCertId(){
        return certId;
    }

    /**
     * Checks run in the order name, phone, ID number and stop at the first failure after one
     * toast, so the user sees one error at a time. Any exception thrown while checking ends the
     * call without sending a request.
     */
    public void changeContact(final String name, final String phone, final String idCard){
        try{
            if(!CheckRule.checkName(name)&&getView()!=null ){
                ToastUtil.showShortToast(getView(),"请输入正确的姓名");
                return;
            }

            if(!CheckRule.checkTelephone(phone)&&getView()!=null){
                ToastUtil.showShortToast(getView(),"请输入正确的电话号码");
                return;
            }

            if(!CheckRule.checkIdentificationID(idCard)&&getView()!=null){
                ToastUtil.showShortToast(getView(),"请输入正确的身份证号");
                return;
            }
        }catch (Exception e){
            return;
        }

        // Both branches report success to the view as netSuccess(true, message), so the view does
        // not learn which request was made.
        if(contactId==null){
            Net.getDdt().getApi().saveUserContacts(phone,name,idCard)
                    .showProgress(getView()).executeDDT(new OnDDTNetEventListener() {
                @Override
                public void netRequestSuccess(YDNetEvent event) {
                    if (getView() != null) {
                        getView().netSuccess(true, event.repMsg);
                    }
                }
            });
        }else{
            Net.getDdt().getApi().updateUserContacts(contactId,phone,name,idCard)
                    .showProgress(getView()).executeDDT(new OnDDTNetEventListener() {
                @Override
                public void netRequestSuccess(YDNetEvent event) {
                    if (getView() != null) {
                        getView().netSuccess(true, event.repMsg);
                    }
                }

                // Returning true after passing the server message to netSuccess(false, ...) lets
                // the view show why the update failed.
                @Override
                public boolean netRequestFail(YDNetEvent event) {
                    if (getView() != null) {
                        getView().netSuccess(false, event.repMsg);
                    }
                    return true;
                }
            });
        }
    }
}
