/*
 * Loads the user's passenger contacts and tracks which of them are selected for an order.
 * findUserContacts fetches the list and rebuilds the selection from the ids given to
 * addAlreaySelect, marking those beans as selected. The position-based methods read that list, so
 * they need a successful load first; before one, getContact fails on the null list.
 * deleteContact(String) removes a contact on the server and then reloads the list.
 */
package com.obtavex.yundiuser.viewmodel.ddt;

import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.OnDDTNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.user.ddt.bean.UserContactBean;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.ToastUtil;
import com.obtavex.yundiuser.view.activity.ddt.SelectContactActivity;

import java.util.ArrayList;
import java.util.List;

public class SelectContactVM extends AbstractViewModel<SelectContactActivity> {

    public int getMaxPassenger() {
        return maxPassenger;
    }

    public void setMaxPassenger(int maxPassenger) {
        this.maxPassenger = maxPassenger;
    }

    /**
     * Passenger limit kept for the view; no method here checks it.
     */
    private int maxPassenger = 0;
    private List<UserContactBean> contacts;
    /**
     * Contact ids chosen earlier, used to restore the selection on each load; the caller's list is
     * kept by reference, not copied.
     */
    private List<Integer> alreadySelected = new ArrayList<>();
    /**
     * Selected beans; contains and remove match entries through the bean's equals.
     */
    private List<UserContactBean> selectBeans = new ArrayList<>();

    /**
     * 添加已选择
     *
     * @param select
     */
    public void addAlreaySelect(List<Integer> select) {
        this.alreadySelected = select;
    }
    public List<UserContactBean> getSelectBeans() {
        return selectBeans;
    }

    /**
     * 是否已选择
     *
     * @param position
     * @return
     */
    public boolean hasSelectContact(int position) {
        UserContactBean bean = getContact(position);
        if (bean != null) {
            return selectBeans.contains(bean);
        }
        return false;
    }

    /**
     * 添加已选的联系人
     *
     * @param position
     * @return 是否添加成功
     */
    public boolean addContact(int position) {
        UserContactBean bean = getContact(position);
        if (bean != null) {
            // Only contacts whose real name, certificate number and phone number are all non-empty
            // can be selected; adding the same position twice adds the bean twice.
            if (!(bean.getRealName() == null || bean.getRealName().equals("")) && !(bean.getCertNo() == null || bean.getCertNo().equals("")) && !(bean.getPhoneno() == null || bean.getPhoneno().equals(""))) {
                selectBeans.add(bean);
                return true;
            }
        }
        return false;
    }

    public boolean deleteContact(int position) {
        UserContactBean bean = getContact(position);
        if (bean != null) {
            // Returns true for any valid position, even one that was not selected.
            selectBeans.remove(bean);
            return true;
        }
        return false;
    }

    public UserContactBean getContact(int position) {
        // Positions outside the list give null.
        if (position >= 0 && position < contacts.size()) {
            UserContactBean u = contacts.get(position);
            return u;
        }
        return null;
    }

    /**
     * 删除乘车人
     *
     * @param contactId
     */
    public void deleteContact(String contactId) {
        Net.getDdt().getApi().delUserContacts(contactId).showProgress(getView()).executeDDT(new OnDDTNetEventListener() {
            @Override
            public void netRequestSuccess(YDNetEvent netEvent) {
                // Reloads the list so the deleted contact disappears and the selection is rebuilt.
                findUserContacts();
                if (getView() != null)
                    ToastUtil.showShortToast(getView(), netEvent.repMsg);
            }
        });
    }

    /**
     * 请求联系人列表
     */
    public void findUserContacts() {
        Net.getDdt().getApi().findUserContacts().showProgress(getView()).executeDDT(new OnDDTNetEventListener() {
            @Override
            public void netRequestSuccess(YDNetEvent netEvent) {
                contacts = (List<UserContactBean>) netEvent.getNetResult();
                // Rebuilds the selection from scratch: each bean is first unmarked, then added and
                // marked once for every matching id in alreadySelected.
                selectBeans.clear();
                for (UserContactBean bean : contacts) {
                    bean.setIsSelect(false);
                    for (Integer i : alreadySelected) {
                        if (i == bean.getUserContactsId()) {
                            selectBeans.add(bean);
                            bean.setIsSelect(true);
                        }
                    }
                }
                if (getView() != null) getView().setContacts(contacts);
            }
        });
    }


}
