/*
 * Coupon list screen built on the base view-model activity. initView creates a CouponAdapter,
 * hooks handlers for item and child-item clicks, puts the adapter on the list view, and gives the
 * refresh layout a header holder and a delegate. Every handler body is empty, and the load-more
 * callback returns false each time. The screen reads nothing from its extras and has no status-bar
 * target view.
 */
package com.obtavex.yundiuser.view.activity;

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
import com.obtavex.yundiuser.view.adapter.CouponAdapter;
import com.obtavex.yundiuser.viewmodel.CuseCouponVM;

public class CuseCouponActivity extends BaseActivity<CuseCouponActivity,CuseCouponVM> implements IView {

    @Bind(R.id.rl_refresh)
    YDRefreshLayout mRefreshLayout;
    @Bind(R.id.lv_listview)
    ListView mListview;

    /**
     * Created in initView and used only as the list's adapter; nothing here gives it data.
     */
    private CouponAdapter couponAdapter;
    @Override
    protected int tellMeLayout() {
        return R.layout.activity_c_usecoupon;
    }

    /**
     * viewmodel的类
     */
    @Override
    public Class<CuseCouponVM> getViewModelClass() {
        return CuseCouponVM.class;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        couponAdapter = new CouponAdapter(this);
        // The child-click and item-click handlers do nothing, so taps on coupons have no effect.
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
        // The header holder must be set before the layout can show its refresh view; the delegate
        // below gets the refresh and load-more callbacks.
        mRefreshLayout.setRefreshViewHolder(YDRefreshHolderUtil.getHolder(this));
        mRefreshLayout.setDelegate(new YDRefreshLayout.RefreshLayoutDelegate() {
            @Override
            public void onRefreshLayoutBeginRefreshing(YDRefreshLayout refreshLayout) {

            }

            @Override
            public boolean onRefreshLayoutBeginLoadingMore(YDRefreshLayout refreshLayout) {
                // Every load-more request gets the answer false, whatever the list holds.
                return false;
            }
        });
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {

    }

    @Override
    protected View getStatusTargetView() {
        // Returning null gives the base class no view for status-bar handling.
        return null;
    }
}
