/*
 * Backs contact selection. It loads the user's contacts from the server, marks those whose ids
 * were passed in as already selected, and keeps a list of the chosen beans as the user taps
 * positions. findUserContacts must succeed before any position-based method is used, because only
 * its callback sets contacts. Deleting a contact on the server reloads the whole list.
 */
package com.obtavex.user.ddt.viewmodel;

import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.ToastUtil;
import com.obtavex.user.ddt.activity.SelectContactActivity;
import com.obtavex.user.ddt.bean.UserContactBean;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.OnDDTNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;

import java.util.ArrayList;
import java.util.List;

public class SelectContactVM extends AbstractViewModel<SelectContactActivity> {

	private int maxPassenger;
	private List<UserContactBean> contacts;
	/**
	 * The contact ids treated as preselected each time findUserContacts rebuilds the selection.
	 */
	private List<Integer> selectedIds = new ArrayList<>();
	private List<UserContactBean> selectBeans = new ArrayList<>();

	public SelectContactVM() {
		super();
		maxPassenger = 0;
	}

	public int getMaxPassenger() {
		return maxPassenger;
	}

	public void setMaxPassenger(int maxPassenger) {
		this.maxPassenger = maxPassenger;
	}

	/**
	 * Replaces the list rather than appending to it, and takes effect on the next findUserContacts
	 * success.
	 */
	public void addAlreaySelect(List<Integer> selectIds){
		this.selectedIds = selectIds;
	}

	public List<UserContactBean> getSelectBeans() {
		return selectBeans;
	}

	/**
	 * Returns false for an out-of-range position; otherwise it checks membership by equals in
	 * selectBeans.
	 */
	public boolean hasSelectContact(int position) {
		UserContactBean bean = getContact(position);
		if (bean != null) {
			return selectBeans.contains(bean);
		} else {
			return false;
		}
	}

	/**
	 * A contact is added only if both its real name and its certificate number are non-null and
	 * non-empty. It returns false otherwise, and also for a bad position.
	 */
	public boolean addContact(int position) {
		UserContactBean bean = getContact(position);
		if (bean != null && (bean.getRealName() != null) && !bean.getRealName().equals("")
				&& (bean.getCertNo() != null) && !bean.getCertNo().equals("")) {
			selectBeans.add(bean);
			return true;
		}
		return false;
	}

	public boolean deleteContact(int position) {
		UserContactBean bean = getContact(position);
		if (bean != null) {
			selectBeans.remove(bean);
			return true;
		}
		return false;
	}

	/**
	 * A position outside 0 to size-1 returns null instead of throwing.
	 */
	public UserContactBean getContact(int position) {
		if (position >= 0 && position < contacts.size()) {
			return contacts.get(position);
		}
		return null;
	}

	/**
	 * After a successful server delete it reloads the contacts and shows the server's reply
	 * message.
	 */
	public void deleteContact(String contactId) {
			Net.getNew().getApi().delUserContacts(contactId).showProgress(getView()).executeDDT(new OnDDTNetEventListener() {
				@Override
				public void netRequestSuccess(YDNetEvent event) {
					findUserContacts();
					if (getView() != null) {
						ToastUtil.showShortToast(getView(), event.repMsg);
					}
				}
			});
	}
	/**
	 * Clears the current selection and every bean's select flag, then re-marks each contact whose
	 * id appears in selectedIds.
	 */
	public void findUserContacts() {
		Net.getNew().getApi().findUserContacts().showProgress(getView()).executeDDT(new OnDDTNetEventListener() {

			@Override
			public void netRequestSuccess(YDNetEvent event) {
				contacts = (List<UserContactBean>) event.getNetResult();
				selectBeans.clear();
				for (UserContactBean contactBean : contacts) {
					contactBean.setIsSelect(false);
					// If an id appears twice in selectedIds, the matching bean is added to
					// selectBeans twice.
					for (Integer id : selectedIds) {
						if (id.intValue() == contactBean.getUserContactsId()) {
							selectBeans.add(contactBean);
							contactBean.setIsSelect(true);
						}
					}
				}
				if (getView() != null) {
					getView().setContacts(contacts);
				}
			}
		});
	}

}
