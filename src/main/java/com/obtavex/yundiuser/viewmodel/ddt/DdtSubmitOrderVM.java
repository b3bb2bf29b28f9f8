/*
 * Collects the passengers, per-passenger seat counts, pickup choice and coordinates for one order
 * and submits them. The view adds seat counts through addSeats and replaces the passenger list
 * through addContact. checkNum and checkAddress validate the input before submit. submit sends the
 * order; on success it opens the pay screen with the new order id and remaining time, and on
 * failure it shows the server message.
 */
package com.obtavex.yundiuser.viewmodel.ddt;

import android.os.Bundle;

import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.OnDDTNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.user.ddt.bean.DdtCreateBackBean;
import com.obtavex.user.ddt.bean.DdtCreateOrderContactBean;
import com.obtavex.user.ddt.bean.UserContactBean;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.ToastUtil;
import com.obtavex.user.ddt.activity.DdtPayActivityActivity;
import com.obtavex.yundiuser.view.activity.ddt.DdtSubmitOrderActivity;

import java.util.ArrayList;
import java.util.List;

public class DdtSubmitOrderVM extends AbstractViewModel<DdtSubmitOrderActivity> {

    /**
     * Values for haveFrom; HAVE_FROM_TRUE makes checkAddress require a pickup address.
     */
    public static final int HAVE_FROM_TRUE = 1;
    public static final int HAVE_FROM_FALSE = 2;
    public String getFromLng() {
        return fromLng;
    }

    public void setFromLng(String fromLng) {
        this.fromLng = fromLng;
    }

    public String getFromLat() {
        return fromLat;
    }

    public void setFromLat(String fromLat) {
        this.fromLat = fromLat;
    }


    private List<UserContactBean> contacts = new ArrayList<>();
    private int contactNum = 0;
    private int haveFrom = HAVE_FROM_FALSE;
    private String frequencyCarId;
    /**
     * Coordinates are sent as strings and stay "0" when never set.
     */
    private String fromLat = "0";
    private String fromLng = "0";
    /**
     * One seat count per passenger, in the order added.
     */
    private List<Integer> seats = new ArrayList<>();

    /**
     * 增加乘车人占用座位数量
     *
     * @param seat
     */
    public void addSeats(String seat) {
        // Throws NumberFormatException when seat is not a decimal integer.
        int seatNum = Integer.parseInt(seat);
        this.seats.add(seatNum);
    }

    public int getSeatsCount() {
        // Counts entries, not seats: two passengers taking 1 and 2 seats give 2.
        return seats.size();
    }


    public String getFrequencyCarId() {
        return frequencyCarId;
    }

    public void setFrequencyCarId(String frequencyCarId) {
        this.frequencyCarId = frequencyCarId;
    }


    /**
     * 乘车人数
     *
     * @param contactNum
     */
    public void setContactNum(int contactNum) {
        this.contactNum = contactNum;
    }

    /**
     * 是否需要上车点
     *
     * @param haveFrom
     */
    public void setHaveFrom(int haveFrom) {
        this.haveFrom = haveFrom;
    }

    public int getHaveFrom() {
        return haveFrom;
    }

    /**
     * 获取已选择的联系人id
     *
     * @return
     */
    public ArrayList<Integer> getSelectContactId() {
        ArrayList<Integer> ids = new ArrayList<>();
        for (UserContactBean bean : contacts) {
            ids.add(bean.getUserContactsId());
        }
        return ids;
    }

    /**
     * 添加乘车人
     *
     * @param contact
     */
    public int addContact(List<UserContactBean> contact) {
        // Replaces the list rather than appending to it; the return is always 0, the value of
        // ADD_CONTACT_RESULT_SUCCESS.
        contacts.clear();
        for (UserContactBean bean : contact) {
            contacts.add(bean);
        }
        return 0;
    }

    /**
     * 删除已选择的乘车人
     *
     * @param userContactBean
     */
    public int removeContact(UserContactBean userContactBean) {
        contacts.remove(userContactBean);
        // Returns how many passengers remain, for example 0 after the last one is removed.
        return contacts.size();
    }

    public boolean checkNum() {
        // Passes only when at least one passenger is chosen and each passenger has one seat entry;
        // 3 contacts with 3 seat counts pass, 3 with 2 fail.
        if (contacts.size() != 0 && seats.size() != 0 && contacts.size() == seats.size()) return true;
        return false;
    }

    public boolean check(String s) {
        return true;
    }

    public boolean checkAddress(String startAddress) {
        // An empty address fails only when a pickup point is required; otherwise any address
        // passes.
        if (haveFrom == HAVE_FROM_TRUE) {
            if(startAddress.equals(""))return false;
        }
        return true;
    }

    public static final int ADD_CONTACT_RESULT_SUCCESS=0;

    /**
     * 已达到最大联系人数
     */
    public static final int ADD_CONTACT_RESULT_OVER_MAX = 1;
    public static final int ADD_CONTACT_RESULT_EXIST = 2;

    public void submit(String beginSite, final String carFrom) {
        List<DdtCreateOrderContactBean> list = new ArrayList<>();
        // The request carries only each passenger's contact id.
        for (UserContactBean u : contacts) {
            DdtCreateOrderContactBean b = new DdtCreateOrderContactBean();
            b.setUserContactsId(u.getUserContactsId());
            list.add(b);
        }
        // haveFrom is sent in its string form, "1" or "2".
        Net.getDdt().getApi().create(frequencyCarId, "50", seats, haveFrom + "", beginSite, fromLat, fromLng, list).showProgress(getView()).executeDDT(new OnDDTNetEventListener() {
            @Override
            public void netRequestSuccess(YDNetEvent netEvent) {
                DdtCreateBackBean bean = (DdtCreateBackBean) netEvent.getNetResult();
                if (getView() != null) {
                    Bundle b = new Bundle();
                    // The pay screen receives the new order id, carFrom as the cost, and the
                    // order's remaining time multiplied by 1000 as a long.
                    b.putString("pay_orderid", bean.getOrderDetail().getOrderId());
                    b.putString("pay_body", "");
                    b.putString("pay_cost", carFrom);
                    b.putLong("pay_time", bean.getOrderDetail().getSurplusTime() * 1000);
                    b.putBoolean("pay_first", false);
                    b.putString("pay_other", "CarDeposit");
                    b.putString("pay_back_tag", "back");
                    getView().readyGo(DdtPayActivityActivity.class, b);
                }
            }

            @Override
            public boolean netRequestFail(YDNetEvent netEvent) {
                // Shows the server's message as a toast while a view is bound, then returns true.
                if (getView() != null)
                    ToastUtil.showShortToast(getView(), netEvent.repMsg);
                return true;
            }
        });
    }
}
