/*
 * Lists orders held by CompleteOrderVM in a pull-to-refresh list, requesting a fresh load on each
 * resume, on pull-down and from reLoadData, and a load-more on pull-up. setOrderList puts the list
 * into the adapter and ends the refresh or load-more animation chosen by isFresh, and endLoading
 * does the same without data. A row tap fetches that order from the view model and opens
 * OrderDetailActivity for a result. An empty list shows an empty view whose button takes the main
 * screen back to its first tab.
 */
package com.obtavex.yundiuser.view.fragment.ddt;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.obtavex.yundilibrary.utils.adapter.core.OnItemChildClickListener;
import com.obtavex.yundilibrary.utils.refreshlayout.YDRefreshHolderUtil;
import com.obtavex.yundilibrary.utils.refreshlayout.YDRefreshLayout;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.ddt.DdtOrderListBean;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.yundiuser.view.activity.MainActivity;
import com.obtavex.yundiuser.view.activity.ddt.OrderDetailActivity;
import com.obtavex.yundiuser.view.adapter.ddt.WaitPayOrderAdapter;
import com.obtavex.yundiuser.view.fragment.FragmentFactory;
import com.obtavex.yundiuser.view.fragment.base.BaseFragment;
import com.obtavex.yundiuser.viewmodel.ddt.CompleteOrderVM;

import java.util.List;

public class CompleteOrderFragment extends BaseFragment<CompleteOrderFragment, CompleteOrderVM> {
    @Bind(R.id.rl_refresh)
    YDRefreshLayout mRefreshLayout;
    @Bind(R.id.lv_listview)
    ListView mListview;
    private WaitPayOrderAdapter orderAdapter;

    @Override
    protected int tellMeLayout() {
        return R.layout.ddt_fragment_completeorder;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        orderAdapter = new WaitPayOrderAdapter(getActivity());
        // This listener is empty, so child views inside a row react to nothing here.
        orderAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup viewGroup, View chileView, int position) {
            }
        });
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // 查看详情
                DdtOrderListBean ddtOrder = getViewModel().getOrderBean(i);
                // A tap whose position yields no order from the view model is ignored; otherwise
                // the order id and operation_back=true are sent to OrderDetailActivity with
                // request code 4000.
                if (ddtOrder != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("order_id", ddtOrder.getOrderId());
                    bundle.putBoolean("operation_back", true);
                    readyGoForResult(OrderDetailActivity.class, 4000, bundle);
                }
            }
        });
        mListview.setAdapter(orderAdapter);
        mRefreshLayout.setRefreshViewHolder(YDRefreshHolderUtil.getHolder(getActivity()));
        mRefreshLayout.setDelegate(new YDRefreshLayout.RefreshLayoutDelegate() {
            @Override
            public void onRefreshLayoutBeginRefreshing(YDRefreshLayout refreshLayout) {
                // Pull-down passes true for a fresh load, pull-up false for a load-more; the flag
                // comes back as isFresh in setOrderList and endLoading.
                getViewModel().getOrderList(true);
            }

            @Override
            public boolean onRefreshLayoutBeginLoadingMore(YDRefreshLayout refreshLayout) {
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
    }

    @Override
    protected void onUserInvisible() {
    }

    @Nullable
    @Override
    public Class<CompleteOrderVM> getViewModelClass() {
        return CompleteOrderVM.class;
    }

    @Override
    public void reLoadData() {
        getViewModel().getOrderList(true);
    }

    public void endLoadingMore() {
        // Only the load-more animation ends; the adapter and the status views are left unchanged.
        mRefreshLayout.endLoadingMore();
    }

    public void setOrderList(List<DdtOrderListBean> orderList, boolean isFresh) {
        orderAdapter.setDatas(orderList);
        if (isFresh) {
            mRefreshLayout.endRefreshing();
        } else {
            mRefreshLayout.endLoadingMore();
        }
        // Data view first, then the empty check: a non-empty result hides an earlier empty view,
        // and a count of 0 shows the empty view again.
        showDataView();
        if (orderAdapter.getCount() == 0) {
            setEmptyViewIco(R.mipmap.no_list_cio);
            setEmptyViewBtn("购买车票", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Keeps fragment 0, the page cached in DataCache, main title 1 and tab 0 in
                    // agreement; activity has to be a MainActivity for the casts.
                    FragmentFactory.showFragment(0, getActivity().getSupportFragmentManager());
                    DataCache.getInstance().saveFragmentPag(0);
                    ((MainActivity) activity).getMainTitleManager().initTitle(getActivity(), getContext());
                    ((MainActivity) activity).getMainTitleManager().setTitle(1);
                    MainActivity.mCommonTabLayout.setCurrentTab(0);
                }
            });
            showEmptyView("当前暂无订单");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume including the first, so a return from OrderDetailActivity also
        // reloads the list.
        getViewModel().getOrderList(true);
    }

    public void endLoading(boolean isFresh) {
        // Ends the animation matching isFresh, without changing the adapter, for loads that finish
        // with no new list.
        if (isFresh) {
            mRefreshLayout.endRefreshing();
        } else {
            mRefreshLayout.endLoadingMore();
        }
    }
}
