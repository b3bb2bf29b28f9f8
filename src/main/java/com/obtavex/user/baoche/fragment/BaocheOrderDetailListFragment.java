/*
 * Shows a paginated list of charter orders for one category, with loading done by
 * BaocheOrderDetailListVM. The category has to be given through setOrderCategory before initView
 * passes it to the view model. Pull-to-refresh and load-more each ask the view model for orders,
 * and results come back through setOrderList or endLoading, which close the indicator chosen by
 * isRefresh. Tapping a row opens a hybrid page for that order, and the list is requested again
 * each time the fragment becomes visible.
 */
package com.obtavex.user.baoche.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.obtavex.user.R;
import com.obtavex.user.baoche.adapter.BaocheOrderDetailListAdapter;
import com.obtavex.user.baoche.bean.BaocheOrderBean;
import com.obtavex.user.baoche.viewmodel.BaocheOrderDetailListVM;
import com.obtavex.user.base.activity.HybridActivity;
import com.obtavex.user.base.fragment.base.BaseFragment;
import com.obtavex.user.base.hybrid.HybridUrlUtils;
import com.obtavex.yundilibrary.utils.adapter.core.OnItemChildClickListener;
import com.obtavex.yundilibrary.utils.refreshlayout.YDRefreshHolderUtil;
import com.obtavex.yundilibrary.utils.refreshlayout.YDRefreshLayout;

import java.util.List;

/**
 * 描述：包车订单列表
 */

public class BaocheOrderDetailListFragment extends BaseFragment<BaocheOrderDetailListFragment, BaocheOrderDetailListVM> {
    @Bind(R.id.rl_refresh)
    YDRefreshLayout mRefreshLayout;
    @Bind(R.id.lv_listview)
    ListView mListview;

    private BaocheOrderDetailListAdapter orderAdapter;
    /**
     * Package-private with a default of 0, and read only once in initView, so a later call to
     * setOrderCategory does not reach the view model.
     */
    int orderCategory;

    @Override
    protected int tellMeLayout() {
        return R.layout.baoche_fragment_baocheorderdetaillist;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The category is pushed to the view model before any listener is set up, so every later
        // call to getOrderList uses it.
        getViewModel().setCategory(orderCategory);
        orderAdapter = new BaocheOrderDetailListAdapter(getActivity());
        // The child-click listener is registered but does nothing, so taps on child views have no
        // effect.
        orderAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
            }
        });
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // getOrderId may return null for a position, and in that case the tap is ignored
                // and nothing is opened.
                String orderId = getViewModel().getOrderId(i);
                if (orderId != null) {
                    Bundle bundle = new Bundle();
                    // The detail page URL is built from the order id and passed under the key
                    // yundi1, which the HybridActivity side has to read.
                    bundle.putString("yundi1", HybridUrlUtils.getBaochepackageDetailUrl(orderId));
                    readyGo(HybridActivity.class, bundle);
                }
            }

        });
        mListview.setAdapter(orderAdapter);
        mRefreshLayout.setRefreshViewHolder(YDRefreshHolderUtil.getHolder(getActivity()));
        mRefreshLayout.setDelegate(new YDRefreshLayout.RefreshLayoutDelegate() {
            @Override
            public void onRefreshLayoutBeginRefreshing(YDRefreshLayout refreshLayout) {
                // true requests a refresh of the list, and the same flag comes back as isRefresh
                // to end the refreshing indicator.
                getViewModel().getOrderList(true);
            }

            @Override
            public boolean onRefreshLayoutBeginLoadingMore(YDRefreshLayout refreshLayout) {
                // false requests more data, so the matching result has to end the load-more
                // indicator.
                getViewModel().getOrderList(false);
                return false;
            }
        });
    }

    @Override
    protected View getStatusTargetView() {
        return mListview;
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {
        // Every time the fragment becomes visible, the view model is asked again with true.
        getViewModel().getOrderList(true);
    }

    @Override
    protected void onUserInvisible() {

    }

    @Nullable
    @Override
    public Class<BaocheOrderDetailListVM> getViewModelClass() {
        return BaocheOrderDetailListVM.class;
    }

    /**
     * Lets the view model stop the load-more indicator on its own, for example when no request is
     * made.
     */
    public void endLoadingMore() {
        mRefreshLayout.endLoadingMore();
    }

    @Override
    public void reLoadData() {
        getViewModel().getOrderList(true);
    }

    public void setOrderList(List<BaocheOrderBean> list, boolean isRefresh) {
        // The full list is handed to the adapter on both refresh and load-more.
        orderAdapter.setDatas(list);
        if (isRefresh) {
            mRefreshLayout.endRefreshing();
        } else {
            mRefreshLayout.endLoadingMore();
        }
        // The data view is shown first, and the empty view replaces it when the count is 0; for
        // example, a refresh that returns an empty list ends the spinner and then shows the icon
        // and the message.
        showDataView();
        if (orderAdapter.getCount() == 0) {

            setEmptyViewIco(R.mipmap.no_list_cio);
            showEmptyView("当前暂无订单");
        }
    }

    /**
     * Ends only the indicator that isRefresh selects and leaves the adapter's data and the shown
     * view unchanged.
     */
    public void endLoading(boolean isRefresh) {
        if (isRefresh) {
            mRefreshLayout.endRefreshing();
        } else {
            mRefreshLayout.endLoadingMore();
        }
    }

    /**
     * This has to be called before initView runs, because that is the only place the value is
     * read.
     */
    public void setOrderCategory(int orderCategory) {
        this.orderCategory = orderCategory;
    }

}
