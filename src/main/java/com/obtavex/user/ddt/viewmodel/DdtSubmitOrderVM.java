/*
 * View model for the order-submission screen. The activity fills it through setters with the car,
 * line, seats, contacts, cost, coupon and pickup details. It can auto-pick a coupon from the
 * server's valid list or open the coupon list screen with the same parameters. submit turns the
 * collected state into a create-order request, choosing the coupon or no-coupon overload. The
 * reply's getIsCouponPayAll value decides whether the user goes to the payment screen or to the
 * main screen. cost must hold a numeric string before either coupon method runs, because both
 * parse it as a float.
 */
package com.obtavex.user.ddt.viewmodel;

import android.os.Bundle;
import android.text.TextUtils;

import com.obtavex.user.base.activity.MainActivity;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.TimeUtil;
import com.obtavex.user.base.utils.ToastUtil;
import com.obtavex.user.base.utils.Tools;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.ddt.activity.CouponListActivity;
import com.obtavex.user.ddt.activity.DdtPayActivityActivity;
import com.obtavex.user.ddt.activity.DdtSubmitOrderActivity;
import com.obtavex.user.ddt.bean.CouponBean;
import com.obtavex.user.ddt.bean.DdtCreateBackBean;
import com.obtavex.user.ddt.bean.DdtCreateOrderContactBean;
import com.obtavex.user.ddt.bean.UserContactBean;
import com.obtavex.yundilibrary.utils.Log;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.OnDDTNetEventListener;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Description:”提交订单“页面的业务逻辑
 */
public class DdtSubmitOrderVM extends AbstractViewModel<DdtSubmitOrderActivity> {

    /**
     * haveFrom holds one of these and is sent as a string in the create request. checkAddress
     * demands an address only for HAVE_FROM_TRUE.
     */
    public static final int HAVE_FROM_TRUE = 1;
    public static final int HAVE_FROM_FALSE = 2;

    public static final int ADD_CONTACT_RESULT_SUCCESS = 0;
    public static final int ADD_CONTACT_RESULT_OVER_MAX = 1;
    public static final int ADD_CONTACT_RESULT_EXIST = 2;

    /**
     * Contacts and seats are matched only by count in checkNum, not paired one-to-one.
     */
    private List<UserContactBean> contactList = new ArrayList<>();
    private String cost = "";
    /**
     * The amount handed to the payment screen. setCost resets it to cost, so any setRealCost call
     * must come after setCost.
     */
    private String realCost;
    private String couponId = "";
    private String lineId = "";
    private String frequencyCarId = "";
    private List<Integer> seats = new ArrayList<>();
    private String city = "";
    private String startTime;

    private int contactNum = 0;
    private int haveFrom = HAVE_FROM_FALSE;
    /**
     * Pickup coordinates default to "0" and are sent as-is in both create requests.
     */
    private String fromLat = "0";
    private String fromLng = "0";

    public List<UserContactBean> getContactList(){return contactList;}
    public void setContactList(List<UserContactBean> contacts){
        contactList = contacts;
    }
    public String getCouponid(){return couponId;}
    public void setCouponid(String couponid){
        this.couponId = couponid;
    }
    public String getStartTime(){return startTime;}
    public void setStartTime(String time){
     this.startTime = time;
    }
    public String getCity(){return city;}
    public void setCity(String c){
        city = c;
    }
    public String getCost(){return cost;}
    public void setCost(String cost){

        this.cost = cost;
        realCost = cost;
    }

    public void setRealCost(String cost){this.realCost=cost;}

    public String getFromLng(){return fromLng;}

    public void setFromLng(String l){
        fromLng=l;
    }
    public String getFromLat(){return fromLat;}

    public void setFromLat(String l){
        fromLat=l;
    }

    public void addSeats(String sid){
        // Parses the id as an int, so a non-numeric id throws NumberFormatException; duplicates
        // are not filtered.
        seats.add(Integer.parseInt(sid));
    }

    public int getSeatsCount(){return seats.size();}
    public String getLineId(){return lineId;}
    public void setLineId(String id){this.lineId = id;}

    public String getFrequencyCarId(){return frequencyCarId;}
    public void setFrequencyCarId(String id){
        frequencyCarId=id;
    }

    public void setContactNum(int contactNum) {this.contactNum = contactNum;}
    public int getContactNum(){return contactNum;}

    public void setHaveFrom(int have){haveFrom=have;}
    public int getHaveFrom(){
        return haveFrom;
    }

    /**
     * Builds ids in contactList order, keeping duplicates.
     */
    public ArrayList<Integer> getSelectContactId(){
        ArrayList<Integer> selectIds = new ArrayList<>();
        for(UserContactBean child:contactList){
            selectIds.add(child.getUserContactsId());
        }
        return selectIds;
    }
    /**
     * Appends every contact with no duplicate or size check and returns ADD_CONTACT_RESULT_SUCCESS
     * in every case.
     */
    public int addContact(List<UserContactBean> contacts){
        for(UserContactBean child:contacts){
            contactList.add(child);
        }

        return ADD_CONTACT_RESULT_SUCCESS;
    }

    /**
     * Removes the first entry equal to child and returns how many remain, for the caller to react
     * to.
     */
    public int removeContact(UserContactBean child){
        contactList.remove(child);
        return contactList.size();
    }

    /**
     * E.g. 2 seats with 2 contacts passes; 2 seats with 1 contact, or 0 of either, fails.
     */
    public boolean checkNum(){
        if (contactList.size()==0||seats.size()==0||contactList.size()!=seats.size())
            return false;
        else
            return true;
    }
    /**
     * The address is only required when haveFrom is HAVE_FROM_TRUE; address must be non-null,
     * since equals is called on it.
     */
    public boolean checkAddress(String address){
       if (haveFrom==HAVE_FROM_TRUE&&address.equals(""))
           return false;
        else
           return true;
    }
    /**
     * Returns true whatever name is passed.
     */
    public boolean check(String childName){
        return true;
    }

    public void getCouponList(){
        // Start time for the elapsed-time log written in the success callback.
        final long start = System.currentTimeMillis();
        // Multiplies cost by 100, e.g. "12.5" gives 1250.0, then formats it through
        // Tools.RemoveDcimalPoint for the request.
        float cost_total= (Float.parseFloat(cost)*100);
        Net.getNew().getApi().allCoupon(
                DataCache.getInstance().getUser().getUserId(),
                "1",
                "3",
                ""+lineId,
                Tools.RemoveDcimalPoint(cost_total),
                DataCache.cDdtStartCityId,
                "",
                startTime)
                .showProgress(getView())
                .execute(new OnYDNetEventListener() {
            @Override
            public void netRequestSuccess(YDNetEvent event) {
                Log.e("tfg",""+(System.currentTimeMillis()-start));
                // Any exception while reading or choosing coupons is swallowed, leaving the
                // current coupon selection unchanged.
                try {
                    CouponBean couponBean= (CouponBean) event.getNetResult();

                    // Nothing is selected when the view is gone or the reply has no valid-coupon
                    // list.
                    if (getView()==null||couponBean.getValidCoupons()==null)
                        return;
                    CouponBean.RealCouponsBean bestCoupon = findBestCoupon(couponBean.getValidCoupons());
                    if (bestCoupon!=null){
                        getView().selectCoupon(bestCoupon);
                    }

                }catch (Exception e){
                }
            }

            @Override
            public boolean netRequestFail(YDNetEvent event) {
                return false;
            }
        });
    }

    /**
     * Only coupons whose discountType is "1" are considered, and the highest float discountMoney
     * wins. E.g. 5 and 8 pick 8. On equal amounts the one with the earlier endTime (yyyy-MM-dd
     * HH:mm:ss) wins. Returns null for an empty list or when no coupon has type "1".
     */
    private CouponBean.RealCouponsBean findBestCoupon(List<CouponBean.RealCouponsBean> coupons){
        CouponBean.RealCouponsBean bestCoupon = null;
        for (int i=0;i<coupons.size();i++){
            if (coupons.get(i).getDiscountType().equals("1")){
                if (bestCoupon==null){
                    bestCoupon = coupons.get(i);
                }else{
                    if (Float.parseFloat(coupons.get(i).getDiscountMoney())>Float.parseFloat(bestCoupon.getDiscountMoney())){
                        bestCoupon = coupons.get(i);
                    }else if (Float.parseFloat(coupons.get(i).getDiscountMoney())==Float.parseFloat(bestCoupon.getDiscountMoney())){
                        String bestTime = bestCoupon.getEndTime();
                        String tmpTime = coupons.get(i).getEndTime();
                        Date bestDate = TimeUtil.getDate(bestTime,"yyyy-MM-dd HH:mm:ss");
                        Date tmpDate = TimeUtil.getDate(tmpTime,"yyyy-MM-dd HH:mm:ss");
                        if (tmpDate.getTime()<bestDate.getTime()){
                            bestCoupon =coupons.get(i) ;
                        }
                    }
                }
            }
        }
        return bestCoupon;
    }

    /**
     * Packs the same line, cost, city and start-time parameters that getCouponList sends, plus the
     * current couponId as select_id. The result returns to the activity under REQUEST_COUPON.
     */
    public void goCouponList(){
        float cost_total= (Float.parseFloat(cost)*100);
        Bundle bundle = new Bundle();
        bundle.putString("coupon_type","0");
        bundle.putString("service_type","3");
        bundle.putString("line_id",lineId);
        bundle.putString("cost_amount",Tools.RemoveDcimalPoint(cost_total));
        bundle.putString("city_id",DataCache.getInstance().cDdtStartCityId);
        bundle.putString("days_limit","");
        bundle.putString("car_start_time",startTime);
        bundle.putBoolean("can_select",true);
        bundle.putString("select_id",couponId);
        if (getView()!=null) getView().readyGoForResult(CouponListActivity.class,DdtSubmitOrderActivity.REQUEST_COUPON, bundle);
    }
    public void submit(String submitContact,String remark){
        // An alias of the seats field, not a copy.
        final List<Integer> selectSeats = seats;
        // Each order contact carries only the userContactsId of the matching contact.
        List<DdtCreateOrderContactBean> orderContacts = new ArrayList<>();
        for(UserContactBean child:contactList){
            DdtCreateOrderContactBean bean = new DdtCreateOrderContactBean();
            bean.setUserContactsId(child.getUserContactsId());
            orderContacts.add(bean);
        }

        // A null or empty couponId uses the create overload without a coupon; the coupon branch
        // below is otherwise identical.
        if (couponId==null||TextUtils.isEmpty(couponId)){
            Net.getNew().getApi().create(frequencyCarId,"50",selectSeats,""+haveFrom,submitContact,fromLat,fromLng,orderContacts,3)
                    .showProgress(getView())
                    .executeDDT(new OnDDTNetEventListener() {
                        @Override
                        public void netRequestSuccess(YDNetEvent event) {
                            if (getView()!=null)
                            {
                                DdtCreateBackBean tmp = (DdtCreateBackBean) event.getNetResult();
                                // 0 or 2 opens the payment screen with realCost and the order's
                                // surplus time multiplied by 1000 (e.g. 900 gives 900000). 1 opens
                                // the main screen with the order id and closes this one. Any other
                                // value does nothing.
                                if (tmp.getIsCouponPayAll()==2||tmp.getIsCouponPayAll()==0) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("pay_orderid", tmp.getOrderDetail().getOrderId());
                                    bundle .putString("pay_body", "");
                                    bundle.putString("pay_cost", realCost);
                                    bundle.putLong("pay_time", tmp.getOrderDetail().getSurplusTime() * 1000);
                                    bundle.putBoolean("pay_first", false);
                                    bundle.putString("pay_other", "CarDeposit");
                                    bundle.putString("pay_back_tag", "back");
                                    getView().readyGo(DdtPayActivityActivity.class, bundle);
                                    //跳转到支付
                                } else if (tmp.getIsCouponPayAll() == 1) {
                                    //不需再支付
                                    //获取订单的ID,和其他的
                                    Bundle intent = new Bundle();
                                    intent.putBoolean("yundi",false);
                                    intent.putString("to_ddt_detals",tmp.getOrderDetail().getOrderId());
                                    getView().readyGoThenKill(MainActivity.class,intent);
                                }
                            }
                        }

                        @Override
                        public boolean netRequestFail(YDNetEvent event) {
                            if (getView()!=null){
                                // Shows the server's repMsg as a short toast when the view is
                                // still attached, then returns true.
                                ToastUtil.showShortToast(getView(),event.repMsg);
                            }

                            return true;
                        }
                    });
        }else {
            // Same request and routing as the no-coupon branch, with couponId passed as an extra
            // argument.
            Net.getNew().getApi().create(frequencyCarId,"50",selectSeats,""+haveFrom,submitContact,fromLat,fromLng,orderContacts,
                    couponId,3)
                    .showProgress(getView())
                    .executeDDT(new OnDDTNetEventListener() {
                        @Override
                        public void netRequestSuccess(YDNetEvent event) {
                            if (getView()!=null)
                            {
                                DdtCreateBackBean tmp = (DdtCreateBackBean) event.getNetResult();
                                if (tmp.getIsCouponPayAll()==2||tmp.getIsCouponPayAll()==0) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("pay_orderid", tmp.getOrderDetail().getOrderId());
                                    bundle.putString("pay_body", "");
                                    bundle.putString("pay_cost", realCost);
                                    bundle.putLong("pay_time", tmp.getOrderDetail().getSurplusTime() * 1000);
                                    bundle.putBoolean("pay_first", false);
                                    bundle.putString("pay_other","CarDeposit");
                                    bundle.putString("pay_back_tag", "back");
                                    getView().readyGo(DdtPayActivityActivity.class, bundle);
                                    //跳转到支付
                                } else if (tmp.getIsCouponPayAll() == 1) {
                                    //不需再支付
                                    //获取订单的ID,和其他的
                                    Bundle intent = new Bundle();
                                    intent.putBoolean("yundi",false);
                                    intent.putString("to_ddt_detals",tmp.getOrderDetail().getOrderId());
                                    getView().readyGoThenKill(MainActivity.class,intent);
                                }
                            }
                        }

                        @Override
                        public boolean netRequestFail(YDNetEvent event) {
                            if (getView()!=null){
                                ToastUtil.showShortToast(getView(),event.repMsg);
                            }

                            return true;
                        }
                    });
        }

    }
}
