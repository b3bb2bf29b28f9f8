/*
 * Runs the coupon list screen on top of BaseActivity, which is given this screen's layout id and
 * its CouponListVM class. initView creates a CouponAdapter, hangs it on the bound list view
 * together with item and child-click listeners, and gives the refresh layout a holder and a
 * delegate. mRefreshLayout and mListview must already be bound when initView runs, because it
 * dereferences both without checks.
 */
package com.obtavex.yundiuser.view.activity.rentcar;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.obtavex.yundilibrary.utils.adapter.core.OnItemChildClickListener;
import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.yundilibrary.utils.refreshlayout.YDRefreshHolderUtil;
import com.obtavex.yundilibrary.utils.refreshlayout.YDRefreshLayout;
import com.obtavex.yundiuser.R;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.yundiuser.view.adapter.rentcar.CouponAdapter;
import com.obtavex.yundiuser.viewmodel.rentcar.CouponListVM;

public class CouponListActivity extends BaseActivity<CouponListActivity, CouponListVM>
        implements IView {

    /**
     * Both fields are package-private because the generated ViewBinder assigns them directly;
     * ButterKnife cannot set private fields.
     */
    @Bind(R.id.rl_refresh)
    YDRefreshLayout    mRefreshLayout;
    @Bind(R.id.lv_listview)
    ListView           mListview;
    /**
     * Created in initView and shared by the list view and the child-click listener set on it.
     */
    private CouponAdapter couponAdapter;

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
        // The adapter gets its child-click listener before it is attached to the list view below.
        couponAdapter = new CouponAdapter(this);
        couponAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {

            }
        });
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        mListview.setAdapter(couponAdapter);
        // The holder from YDRefreshHolderUtil is built with this activity as its context.
        mRefreshLayout.setRefreshViewHolder(YDRefreshHolderUtil.getHolder(this));
        mRefreshLayout.setDelegate(new YDRefreshLayout.RefreshLayoutDelegate() {
            @Override
            public void onRefreshLayoutBeginRefreshing(YDRefreshLayout refreshLayout) {

            }

            @Override
            public boolean onRefreshLayoutBeginLoadingMore(YDRefreshLayout refreshLayout) {
                return false;
            }
        });
        setTitle("优惠券");

    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {

    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

}
