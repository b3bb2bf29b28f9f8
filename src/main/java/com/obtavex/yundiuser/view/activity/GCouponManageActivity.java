/*
 * Shows the user's coupons in a pull-down refreshable list, under a title taken from string
 * resources. setData fills the list, stops the refresh indicator and switches between the empty
 * view and the data view. The tap, child-click and refresh callbacks are registered but take no
 * action.
 */
package com.obtavex.yundiuser.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obtavex.yundilibrary.utils.adapter.core.OnItemChildClickListener;
import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.yundilibrary.utils.refreshlayout.YDRefreshHolderUtil;
import com.obtavex.yundilibrary.utils.refreshlayout.YDRefreshLayout;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.zhuanche.CouponBean;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.yundiuser.view.adapter.zhuanche.CouponManageAdapter;
import com.obtavex.yundiuser.viewmodel.GCouponManageVM;

import java.util.List;

/**
 * @see:优惠券管理
 */
public class GCouponManageActivity extends BaseActivity<GCouponManageActivity, GCouponManageVM> implements IView {
    @Bind(R.id.rl_refresh)
    YDRefreshLayout mRefreshLayout;
    @Bind(R.id.lv_listview)
    ListView mListview;
    @Bind(R.id.tv_coupon)
    TextView tvCoupon;
    private CouponManageAdapter couponManageAdapter;

    @Override
    protected int tellMeLayout() {
        return R.layout.g_activity_gcouponmanage;
    }

    @Override
    public Class<GCouponManageVM> getViewModelClass() {
        return GCouponManageVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle(getResources().getString(R.string.my_coupon));
        // Passes empty text and zero values for the right side of the title bar.
        setRightRes("", 0, 0);
        couponManageAdapter = new CouponManageAdapter(this);
        couponManageAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int childPosition) {

            }
        });
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        mListview.setAdapter(couponManageAdapter);
        mRefreshLayout.setRefreshViewHolder(YDRefreshHolderUtil.getHolder(this));
        // The delegate starts no load and returns false from the load-more callback, so rows
        // change only through setData.
        mRefreshLayout.setDelegate(new YDRefreshLayout.RefreshLayoutDelegate() {
            @Override
            public void onRefreshLayoutBeginRefreshing(YDRefreshLayout refreshLayout) {

            }

            @Override
            public boolean onRefreshLayoutBeginLoadingMore(YDRefreshLayout refreshLayout) {

                return false;
            }
        });
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
    }

    public void setData(List<CouponBean> DMlist) {
        couponManageAdapter.setDatas(DMlist);
        // The indicator stops whether or not rows came back. A size of 0 shows the empty-view
        // message, and any other size shows the data view.
        mRefreshLayout.endRefreshing();
        if (DMlist.size() == 0) {
            showEmptyView("抱歉，没有可售班次");
        } else {
            showDataView();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields after the base onCreate has run.
        ButterKnife.bind(this);
    }

    public void initData(List<CouponBean> DMlist) {
        tvCoupon.setText("共5张优惠卷");
    }

}
