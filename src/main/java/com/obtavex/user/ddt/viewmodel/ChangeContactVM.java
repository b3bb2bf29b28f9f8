/*
 * Checks a contact's name, phone and ID number, then either saves it as a new contact or updates
 * an existing one through the network API. The choice depends only on contactId: null means a new
 * contact, and any other value is the id that gets updated. Either outcome is reported to
 * ChangeContactActivity through netSuccess, along with the server's message.
 */
package com.obtavex.user.ddt.viewmodel;

import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.CheckRule;
import com.obtavex.user.base.utils.ToastUtil;
import com.obtavex.user.ddt.activity.ChangeContactActivity;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.OnDDTNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;

public class ChangeContactVM extends AbstractViewModel<ChangeContactActivity> {
    private String contactId;
    /**
     * certId starts as an empty string rather than null, and this class only stores and returns
     * it.
     */
    private String certId="";

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public String getContactId() {
        return contactId;
    }

    public void setCertId(String certId) {
        this.certId = certId;
    }

    public String getCertId() {
        return certId;
    }

    public void changeContact(final String contactName, String contactTel, String contactCard) {
        try {
            // When a view is bound, a failed check shows a toast and stops. The phone number may
            // be left empty, but the name and the ID number must pass their checks.
            if (!CheckRule.checkName(contactName) && getView() != null) {
                ToastUtil.showShortToast(getView(), "请输入正确的姓名");
                return;
            }
            if (!contactTel.equals("") && !CheckRule.checkTelephone(contactTel) && getView() != null) {
                ToastUtil.showShortToast(getView(), "请输入正确的电话号码");
                return;
            }
            if (!CheckRule.checkIdentificationID(contactCard) && getView() != null) {
                ToastUtil.showShortToast(getView(), "请输入正确的身份证号");
                return;
            }
        } catch (Exception e) {
            return;
        }
        if(contactId==null){
            // The argument order differs between the two calls: save takes phone, name and card,
            // while update takes the id first and then the same three.
            Net.getNew().getApi().saveUserContacts(contactTel,contactName,contactCard).showProgress(getView()).executeDDT(new OnDDTNetEventListener() {
                @Override
                public void netRequestSuccess(YDNetEvent event) {
                    if (getView() != null) {
                        getView().netSuccess(true,event.repMsg);
                    }
                }

                @Override
                public boolean netRequestFail(YDNetEvent event) {
                    if (getView() != null) {
                        getView().netSuccess(false,event.repMsg);
                    }
                    return true;
                }
            });
        }else{
            Net.getNew().getApi().updateUserContacts(contactId,contactTel,contactName,contactCard).showProgress(getView()).executeDDT(new OnDDTNetEventListener() {
                @Override
                public void netRequestSuccess(YDNetEvent event) {
                    if (getView() != null) {
                        getView().netSuccess(true,event.repMsg);
                    }
                }

                @Override
                public boolean netRequestFail(YDNetEvent event) {
                    if (getView() != null) {
                        getView().netSuccess(false,event.repMsg);
                    }
                    return true;
                }
            });
        }
    }



}
