/*
 * Loads the coupons for CouponListActivity, merges repeated coupons into one row with a count, and
 * tracks selection. Binding the view starts the first load, so couponType (and, for types other
 * than "3", the filter fields) must be set before binding. Type "3" lists every coupon held by the
 * logged-in user. Any other type asks for coupons matching the filters and receives usable and
 * unusable ones separately. Each path ends in setCouponList with the rows, the refresh flag and a
 * raw coupon total, or with null and 0 on failure.
 */
package com.obtavex.user.ddt.viewmodel;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.ddt.activity.CouponListActivity;
import com.obtavex.user.ddt.bean.CouponBean;
import com.obtavex.yundilibrary.utils.Log;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;

import java.util.ArrayList;
import java.util.List;

public class CouponListVM extends AbstractViewModel<CouponListActivity> {

    /**
     * Only set and read through its accessors; loads parse into a local CouponBean instead.
     */
    private CouponBean couponBean = new CouponBean();
    /**
     * Row list that the view, getCoupon and selectCoupon index into. The filtered path replaces it
     * with a new list, while type "3" clears and refills it in place, so a reference taken from
     * the getter earlier only follows type-"3" loads.
     */
    List<CouponBean.RealCouponsBean> realCouponsBeanList = new ArrayList<CouponBean.RealCouponsBean>();
    private String couponType;
    private String serviceType;
    private String lineId;
    private String costAmount;
    private String cityId;
    private String dayLimit;
    private String carStartTime;
    /**
     * Id of a coupon chosen earlier, compared against each loaded coupon's id.
     */
    private String selectId;

    public String getSelectid() {
        return selectId;
    }

    public void setSelectid(String selectid) {
        this.selectId = selectid;
    }

    public String getCarStartTime() {
        return carStartTime;
    }

    public void setCarStartTime(String carStartTime) {
        this.carStartTime = carStartTime;
    }

    public String getDayLimit() {
        return dayLimit;
    }

    public void setDayLimit(String dayLimit) {
        this.dayLimit = dayLimit;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCostAmount() {
        return costAmount;
    }

    public void setCostAmount(String costAmount) {
        this.costAmount = costAmount;
    }

    public String getLineId() {
        return lineId;
    }

    public void setLineId(String lineId) {
        this.lineId = lineId;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getCouponType() {
        return couponType;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public List<CouponBean.RealCouponsBean> getRealCouponsBeanList() {
        return realCouponsBeanList;
    }

    public void setRealCouponsBeanList(List<CouponBean.RealCouponsBean> realCouponsBeanList) {
        this.realCouponsBeanList = realCouponsBeanList;
    }

    public CouponBean getCouponBean() {
        return couponBean;
    }

    public void setCouponBean(CouponBean couponBean) {
        this.couponBean = couponBean;
    }

    @Override
    public void onBindView(@NonNull CouponListActivity view) {
        super.onBindView(view);
        // The first load runs as soon as the view binds and is treated as a refresh.
        loadCouponList(true);
    }

    public void loadCouponList(final boolean isBackground) {
        // couponType is dereferenced here, so it must be non-null before any load.
        if (!couponType.equals("3")) {
            Net.getNew().getApi().allCoupon(DataCache.getInstance().getUser().getUserId(),
                    couponType, serviceType, lineId, costAmount, cityId, dayLimit, carStartTime)
                    .showProgress(getView())
                    .execute(new OnYDNetEventListener() {
                        @Override
                        public void netRequestSuccess(YDNetEvent event) {
                            try {
                                CouponBean couponBean = (CouponBean) event.getNetResult();
                                realCouponsBeanList = calCouponCount(couponBean);
                                // The total counts raw coupons before merging: 3 valid and 2
                                // invalid coupons give 5 even if only 4 rows remain.
                                int couponCount = 0;
                                if (couponBean.getValidCoupons() != null)
                                    couponCount += couponBean.getValidCoupons().size();
                                if (couponBean.getNvalidCoupons() != null)
                                    couponCount += couponBean.getNvalidCoupons().size();
                                if (getView() != null)
                                    getView().setCouponList(realCouponsBeanList, isBackground, couponCount);
                            } catch (Exception e) {
                                Log.e("CouponListVM", "获取优惠券出错");
                                if (getView() != null)
                                    getView().setCouponList(null, isBackground, 0);
                            }
                        }

                        @Override
                        public boolean netRequestFail(YDNetEvent event) {
                            if (getView() != null)
                                getView().setCouponList(null, isBackground, 0);
                            return false;
                        }
                    });
        }else{
                // Without a login no request is made, and the view gets an empty result straight
                // away.
                if(DataCache.getInstance().getLoginState()){
                    Net.getNew().getApi().couponList(DataCache.getInstance().getUser().getUserId())
                    .showProgress(getView())
                    .execute(new OnYDNetEventListener() {
                    @Override
                    public void netRequestSuccess(YDNetEvent event) {
                        try {
                            List<CouponBean.RealCouponsBean> couponcount=(List<CouponBean.RealCouponsBean>)event.getNetResult();
                            // count is taken before merging, so it is the number of coupons held,
                            // not the number of rows.
                            int count=couponcount.size();
                            realCouponsBeanList.clear();
                            // Every coupon from this list is marked usable.
                            realCalCouponCount(couponcount,realCouponsBeanList,true);
                            if (getView() != null)
                                getView().setCouponList(realCouponsBeanList, isBackground, count);
                        } catch (Exception e) {
                            if (getView() != null)
                                getView().setCouponList(null, isBackground, 0);
                        }
                    }

                    @Override
                    public boolean netRequestFail(YDNetEvent event) {
                        if (getView() != null)
                            getView().setCouponList(null, isBackground, 0);
                        return false;
                    }
                });
            }else{
                    if (getView() != null)
                        getView().setCouponList(null, isBackground, 0);
            }
        }
    }

    public CouponBean.RealCouponsBean getCoupon(int position) {
        if (position >= 0 && position < realCouponsBeanList.size())
            return realCouponsBeanList.get(position);
        return null;
    }

    /**
     * 选中某张优惠券
     * @return -1 未选中 0 位置无效 1 成功选中
     */
    public int selectCoupon(int position) {
        // Status 0 is kept for an out-of-range position, and nothing changes.
        int status = 0;
        if (position >= 0 && position < realCouponsBeanList.size()) {
            CouponBean.RealCouponsBean bean = realCouponsBeanList.get(position);
            // Tapping a selected coupon clears it, and an unusable coupon is forced unselected;
            // both return -1. Other rows are left as they were, so selecting one row does not
            // clear another.
            if (bean.isSelect() || !bean.isCanUse()) {
                status = -1;
                bean.setSelect(false);
            } else {
                status = 1;
                bean.setSelect(true);
            }
        }
        return status;
    }

    /**
     * 计算去重的优惠券列表
     */
    public List<CouponBean.RealCouponsBean> calCouponCount(CouponBean couponBean) {
        // Usable coupons are merged and appended first, then unusable ones. Merging happens within
        // each group only, so the same id in both groups gives two rows.
        List<CouponBean.RealCouponsBean> countBean = new ArrayList<>();
        if (couponBean == null)
            return countBean;
        realCalCouponCount(couponBean.getValidCoupons(), countBean, true);
        realCalCouponCount(couponBean.getNvalidCoupons(), countBean, false);
        return countBean;
    }


    public void realCalCouponCount(List<CouponBean.RealCouponsBean> validCoupons,
                                   List<CouponBean.RealCouponsBean> countBean,
                                   boolean isCanUse) {
        boolean find;
        // distinctCoupon is local to each call, so duplicates are only found within the one list
        // passed in, while countBean collects rows across calls.
        List<CouponBean.RealCouponsBean> distinctCoupon = new ArrayList<>();
        if (validCoupons != null) {
            for (CouponBean.RealCouponsBean coupon : validCoupons) {
                if (coupon == null)
                    continue;
                // The usable flag is written onto every coupon, including duplicates that are
                // later folded into an earlier row.
                coupon.setCanUse(isCanUse);
                // Marks the coupon matching selectId so an earlier choice shows as selected; a
                // null coupon id never matches.
                if(!TextUtils.isEmpty(selectId) && selectId.equals(coupon.getCouponId())){
                    coupon.setSelect(true);
                }
                // For ids A, A, B: the first A is added with its count raised by one, the second A
                // raises that row's count again, and B is added with its count raised by one.
                // countBean gains two rows, A and B. A coupon with a null id never matches, so
                // each one becomes its own row.
                find = false;
                for (CouponBean.RealCouponsBean distinctBean : distinctCoupon) {
                    if (distinctBean.getCouponId() != null && coupon.getCouponId() != null) {
                        if (distinctBean.getCouponId().equals(coupon.getCouponId())) {
                            distinctBean.setCount(distinctBean.getCount() + 1);
                            find = true;
                            break;
                        }
                    }
                }
                if (!find) {
                    coupon.setCount(coupon.getCount() + 1);
                    distinctCoupon.add(coupon);
                    countBean.add(coupon);
                }
            }
        }
    }

}
