/*
 * Shows the user's coupons and, in select mode, returns one tapped coupon to the caller.
 * getBundleExtras copies the filter extras into the view model and records the select flag.
 * initView sets up the adapter, item taps and pull-down refresh, which asks the view model to
 * load. Loaded coupons arrive in setCouponList, which stops the matching spinner, fills the
 * adapter and switches between the list with its count and an empty view. In select mode a tap
 * goes through the view model's selectCoupon, and a result of 1 puts the coupon in the result
 * intent and closes the page.
 */
package com.obtavex.user.ddt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obtavex.user.R;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.user.ddt.adapter.CouponAdapter;
import com.obtavex.user.ddt.bean.CouponBean;
import com.obtavex.user.ddt.viewmodel.CouponListVM;
import com.obtavex.yundilibrary.utils.ActivityManager;
import com.obtavex.yundilibrary.utils.adapter.core.OnItemChildClickListener;
import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.yundilibrary.utils.refreshlayout.YDRefreshHolderUtil;
import com.obtavex.yundilibrary.utils.refreshlayout.YDRefreshLayout;

import java.util.List;

/**
 * 优惠券-我的优惠券。
 */
public class CouponListActivity extends BaseActivity<CouponListActivity,CouponListVM> implements IView {

    public static final String ALL = "0";
    public static final String Drive = "1";
    public static final String Rent = "2";
    public static final String RentTime = "3";
    public static final String TOTAL = "3";
    public static final String USE = "1";   // 优惠券使用状态
    public static final String UNUSE = "2";
    public static final String FristTicket = "1";   // 优惠券种类
    public static final String CashTicket = "1";
    public static final String EnoughTicket = "2";
    public static final String DiscountTicket = "2";
    public static final String Ticket = "3";

    /**
     * These are the extra keys read in getBundleExtras. CANSELECT is read as a boolean, and
     * REALCOUPON names the coupon put into the result intent.
     */
    public static final String COUPONTYPE = "coupon_type";
    public static final String SERVICRTYPE = "service_type";
    public static final String LINEID = "line_id";
    public static final String COSTAMOUNT = "cost_amount";
    public static final String CITYID = "city_id";
    public static final String DAYSLIMIT = "days_limit";
    public static final String CARSTARTTIME = "car_start_time";
    public static final String CANSELECT = "can_select";
    public static final String SELECTID = "select_id";
    public static final String REALCOUPON = "real_coupon";

    /**
     * RESULT_CODE is the code passed to setResult when a coupon is picked.
     */
    public static final int RESULT_CODE = 112;
    public static final int Use_Request_code = 111;


    @Bind(R.id.rl_refresh)
    YDRefreshLayout mRefreshLayout;
    @Bind(R.id.lv_listview)
    ListView mListview;
    @Bind(R.id.tv_coupon_count)
    TextView tvCouponCount;

    private CouponAdapter adapter;
    /**
     * This is set only from the CANSELECT extra, and while it is false, item taps are ignored.
     */
    private boolean canSelect = false;  // true-可选取一张优惠券




    @Override
    protected int tellMeLayout() {
        return R.layout.rentcar_activity_couponlist;
    }

    @Override
    public Class<CouponListVM> getViewModelClass() {
        return CouponListVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        adapter = new CouponAdapter(this);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View view, int position) {

            }
        });
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(canSelect) {
                    // 点击当前item
                    int result = getViewModel().selectCoupon(position);
                    switch (result) {
                        case 1: // 选中
                            CouponBean.RealCouponsBean bean = getViewModel().getCoupon(position);
                            // If there is no coupon at that position, nothing is returned and the
                            // page stays open.
                            if(bean != null) {
                                Intent intent = new Intent();
                                intent.putExtra(REALCOUPON,bean);
                                // setResult comes before the close so the caller receives
                                // RESULT_CODE and the coupon.
                                setResult(RESULT_CODE,intent);
                                ActivityManager.getAppManager().finishActivity();
                            }
                            break;
                        default:
                            break;

                    }
                }
            }
        });
        mListview.setAdapter(adapter);
        mRefreshLayout.setRefreshViewHolder(YDRefreshHolderUtil.getHolder(this));
        mRefreshLayout.setDelegate(new YDRefreshLayout.RefreshLayoutDelegate() {
            @Override
            public void onRefreshLayoutBeginRefreshing(YDRefreshLayout refreshLayout) {
                // Each pull-down asks the view model for a fresh load, passing true.
                getViewModel().loadCouponList(true);
            }

            @Override
            public boolean onRefreshLayoutBeginLoadingMore(YDRefreshLayout refreshLayout) {
                // Returning false declines load-more, so pull-down refresh is the only load
                // trigger wired here.
                return false;
            }
        });
        setTitle("优惠券");
        // The count shows 0 until the first list arrives.
        tvCouponCount.setText(String.format(getString(R.string.total_coupon),0));

    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
        // getString with a default gives "" for a missing or null value, so the view model setters
        // receive no null from here.
        String couponType = extras.getString(COUPONTYPE,"");
        String serviceType = extras.getString(SERVICRTYPE,"");
        String lineId = extras.getString(LINEID,"");
        String costAmount = extras.getString(COSTAMOUNT,""); //  根据消费金额筛选
        String cityId = extras.getString(CITYID,""); //根据用车城市筛选
        String daysLimit = extras.getString(DAYSLIMIT,"");
        String carStartTime = extras.getString(CARSTARTTIME,"");
        // This local shadows the field and is copied into it at the end.
        boolean canSelect = extras.getBoolean(CANSELECT,false); // true-可选取一张优惠券
        String selectId = extras.getString(SELECTID,""); // 已选择的优惠券ID
        getViewModel().setCouponType(couponType);
        getViewModel().setServiceType(serviceType);
        getViewModel().setLineId(lineId);
        getViewModel().setCostAmount(costAmount);
        getViewModel().setCityId(cityId);
        getViewModel().setDayLimit(daysLimit);
        getViewModel().setCarStartTime(carStartTime);
        getViewModel().setSelectid(selectId);
        this.canSelect = canSelect;
    }

    @Override
    protected View getStatusTargetView() {
        return mListview;
    }

    /**
     * isRefresh chooses which spinner to stop, so the caller has to pass the flag that matches the
     * load it answers.
     */
    public void setCouponList(List<CouponBean.RealCouponsBean> list,boolean isRefresh,int realCount) {
        if(isRefresh) {
            mRefreshLayout.endRefreshing();
        } else {
            mRefreshLayout.endLoadingMore();
        }
        adapter.setDatas(list);
        // A null or empty list shows the empty view with its icon and text, resets the count to 0
        // and hides it.
        if(list == null || list.size() == 0) {
            setEmptyViewIco(R.mipmap.no_keep);
            showEmptyView("暂无优惠券");
            tvCouponCount.setText(String.format(getString(R.string.total_coupon),0));
            tvCouponCount.setVisibility(View.GONE);
        } else {
            showDataView();
            // The count shows realCount rather than the list size. For example, 10 rows with a
            // realCount of 25 read as 25 in the formatted text.
            tvCouponCount.setText(String.format(getString(R.string.total_coupon),realCount));
            tvCouponCount.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The select-page statistic is logged only when canSelect is already true at this point.
        if(canSelect) { // 可以选取优惠券
            openPageStatistics("Page_couponChoose");
        }
    }
}
