/*
 * Shows the user's coupons in a grid and, in use mode, lets the user pick at most one coupon and
 * hand it back to the caller. getBundleExtras reads the rental days, the payable amount, the
 * previously chosen coupon and the mode. initView builds the adapter, the tap rules and
 * pull-to-refresh, and a pull-down asks GCouponsVM for coupons. The fetched list reaches
 * loadCoupon, and endRefresh stops the indicators. The right title button returns the choice with
 * result code VOUCHER and closes the screen.
 */
package com.obtavex.yundiuser.view.activity;

import com.obtavex.user.base.activity.HtmlActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.obtavex.yundilibrary.utils.ActivityManager;
import com.obtavex.yundilibrary.utils.ToastUtils;
import com.obtavex.yundilibrary.utils.adapter.core.OnItemChildClickListener;
import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.yundilibrary.utils.refreshlayout.YDRefreshHolderUtil;
import com.obtavex.yundilibrary.utils.refreshlayout.YDRefreshLayout;
import com.obtavex.user.base.C;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.CouponUsers;
import com.obtavex.yundiuser.bean.ShowCarOrderBean;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.yundiuser.view.adapter.CouponsAdapter;
import com.obtavex.yundiuser.viewmodel.GCouponsVM;

import java.util.ArrayList;
import java.util.List;

public class GCouponsActivity extends BaseActivity<GCouponsActivity, GCouponsVM> implements IView {
    /**
     * 使用
     */
    public static final int TYPE_USE_COUPON = 1;
    /**
     * 查看
     */
    public static final int TYPE_LOOK_COUPON = 2;
    /**
     * 优惠券使用
     */
    public final static int VOUCHER = 3;

    /**
     * Extras keys read in getBundleExtras: COUPON carries a ShowCarOrderBean, COUPONUSERS a
     * CouponUsers (also the result extra), DAY an int, ACTUALMONEY a decimal string and
     * COUPNS_TYPE the mode.
     */
    public static final String COUPON = "COUPON";
    public static final String COUPONUSERS = "COUPONUSERS";
    public static final String DAY = "DAY";
    public static final String ACTUALMONEY = "ACTUALMONEY";
    public static final String VOUCHER_RESULT = "VOUCHER_RESULT";
    public static final String COUPNS_TYPE = "type";

    @Bind(R.id.rl_refresh)
    YDRefreshLayout mRefreshLayout;
    @Bind(R.id.coupon_gv)
    GridView mGridView;
    @Bind(R.id.ll_nodata)
    LinearLayout ll_nodata;
    @Bind(R.id.tv_info)
    TextView tv_info;
    @Bind(R.id.tv_instructions)
    TextView tv_instructions;

    private CouponsAdapter adapter;
    /**
     * Rental days from the DAY extra; a coupon whose tenancy exceeds it is refused.
     */
    private int day;

    private ShowCarOrderBean couponOrder = new ShowCarOrderBean();
    /**
     * 实际支付金额
     */
    private double actualMoney;
    /**
     * 优惠券
     */
    private List<CouponUsers> coupons = new ArrayList<>();

    /**
     * Either the coupon passed in or the last coupon tapped; rightClick returns it only while its
     * isSelected flag is still true.
     */
    private CouponUsers selectedCoupon;
    /**
     * 0 是查看，1是使用
     */
    private int type = 0;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_g_coupons;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle(getResources().getString(R.string.coupons));
        // The "完成" button text is set only in use mode; other modes get empty text.
        if (type == 1) {
            setRightRes("完成", 0, 0);
        } else {
            setRightRes("", 0, 0);
        }
        adapter = new CouponsAdapter(this);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View child, int position) {

            }
        });
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps do nothing outside use mode.
                if (type != TYPE_USE_COUPON) return;
                // The checks run in order and only the first failure is shown; for example, with
                // day 2 a coupon with tenancy 3 reports "租期必需满3天" even if it is also used. A
                // first-order coupon (isFirst 0) passes only when the cached user's
                // getFirstCarRental is "0".
                if (adapter.getDatas().get(position).isFirst == 0 && !"0".equals(DataCache.getInstance().getUser().getFirstCarRental())) {
                    ToastUtils.showCustomMessage("首单才可使用");
                } else if (day < adapter.getDatas().get(position).tenancy) {
                    ToastUtils.showCustomMessage("租期必需满" + adapter.getDatas().get(position).tenancy + "天");
                } else if (actualMoney < adapter.getDatas().get(position).rent) {
                    ToastUtils.showCustomMessage("订单必需满" + adapter.getDatas().get(position).rent + "元");
                } else if (adapter.getDatas().get(position).couponState == 1) {
                    ToastUtils.showCustomMessage("该代金券已使用");
                } else if (adapter.getDatas().get(position).couponState == 2) {
                    ToastUtils.showCustomMessage("该代金券已过期");
                } else {
                    // Tapping the selected coupon again clears it; otherwise every item is cleared
                    // before the tapped one is set, so at most one stays selected.
                    if (adapter.getDatas().get(position).isSelected) {
                        adapter.getDatas().get(position).isSelected = false;
                    } else {
                        for (int i = 0; i < adapter.getCount(); i++) {
                            adapter.getDatas().get(i).isSelected = false;
                        }
                        adapter.getDatas().get(position).isSelected = true;
                    }
                    adapter.notifyDataSetChanged();
                    // Assigned even when the tap deselected the item, which is why rightClick also
                    // checks isSelected.
                    selectedCoupon = adapter.getDatas().get(position);
                }

            }
        });
        mGridView.setAdapter(adapter);
        mRefreshLayout.setRefreshViewHolder(YDRefreshHolderUtil.getHolder(this));
        mRefreshLayout.setDelegate(new YDRefreshLayout.RefreshLayoutDelegate() {
            @Override
            public void onRefreshLayoutBeginRefreshing(YDRefreshLayout refreshLayout) {
                // A pull-down refetches through the view model; the new list arrives in
                // loadCoupon.
                getViewModel().getCouponUser();
            }

            @Override
            public boolean onRefreshLayoutBeginLoadingMore(YDRefreshLayout refreshLayout) {
                return false;
            }
        });
        tv_instructions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the HTML screen with its title under "yundi" and the C.NET.H5_COUPON page
                // under "yundi1".
                Bundle bun = new Bundle();
                bun.putString("yundi", "代金劵使用说明");
                bun.putString("yundi1", C.NET.H5_COUPON);
                readyGo(HtmlActivity.class, bun);
            }
        });
    }

    @Override
    public void rightClick() {
        super.rightClick();
        // When no coupon is still selected, the result carries no COUPONUSERS extra but the same
        // VOUCHER code, so the caller must check for the extra.
        if (selectedCoupon != null && selectedCoupon.isSelected) {

            Intent result = new Intent();
            result.putExtra(COUPONUSERS, selectedCoupon);
            setResult(VOUCHER, result);
            ActivityManager.getAppManager().finishActivity();
        } else {
            Intent result = new Intent();
            setResult(VOUCHER, result);
            ActivityManager.getAppManager().finishActivity();
        }

    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
        couponOrder = (ShowCarOrderBean) extras.getSerializable(COUPON);
        selectedCoupon = (CouponUsers) extras.getSerializable(COUPONUSERS);
        day = extras.getInt(DAY);
        // The amount arrives as text, so "128.5" becomes 128.5; non-numeric text makes
        // Double.parseDouble throw NumberFormatException.
        if (!TextUtils.isEmpty(extras.getString(ACTUALMONEY))) {
            actualMoney = Double.parseDouble(extras.getString(ACTUALMONEY));
        }
        type = extras.getInt(COUPNS_TYPE);

    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    /**
     * In use mode, a fresh list holds new objects, so the earlier choice is found again by cuId,
     * marked selected, and selectedCoupon is repointed at the list item so that later taps and
     * rightClick act on it. If several items share the id, the last one wins. An empty list hides
     * the grid and shows the no-data panel with its message.
     */
    public void loadCoupon(List<CouponUsers> datas) {
        this.coupons = datas;
        if (datas.size() > 0) {
            if (type == 1) {
                if (selectedCoupon != null) {
                    //如果有选中的优惠卷则把其勾选
                    int temp = -1;
                    for (int i = 0; i < datas.size(); i++) {
                        if (datas.get(i).cuId.equals(selectedCoupon.cuId)) {
                            temp = i;
                        }
                    }
                    if (temp != -1) {
                        datas.get(temp).isSelected = true;
                        selectedCoupon = datas.get(temp);
                    }

                }
            }
            adapter.setDatas(datas);
            mRefreshLayout.setVisibility(View.VISIBLE);
            ll_nodata.setVisibility(View.GONE);
        } else {
            setTitleBtnVisibility(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE);

            mRefreshLayout.setVisibility(View.GONE);
            ll_nodata.setVisibility(View.VISIBLE);
            tv_info.setText("您当前还没有可用代金券！");
        }

    }

    /**
     * Stops both the refresh and the load-more indicator, whichever one is running.
     */
    public void endRefresh() {
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
    }

    @Override
    public Class<GCouponsVM> getViewModelClass() {
        return GCouponsVM.class;
    }
}
