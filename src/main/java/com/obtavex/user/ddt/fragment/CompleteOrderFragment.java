/*
 * Shows a pull-to-refresh list of orders from its view model and opens a tapped order in
 * HybridActivity by URL. Loads all go through getViewModel().getOrderList: true on pull-down,
 * resume, unhide and reLoadData, false on pull-up. setOrderList gives the list to the adapter and
 * ends the spinner matching its flag, while endLoading and endLoadingMore end a spinner alone.
 * When the adapter holds no rows, an empty view appears with a button that returns the user to the
 * first main tab.
 */
package com.obtavex.user.ddt.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.obtavex.user.R;
import com.obtavex.user.base.activity.HybridActivity;
import com.obtavex.user.base.activity.MainActivity;
import com.obtavex.user.base.fragment.FragmentFactory;
import com.obtavex.user.base.fragment.base.BaseFragment;
import com.obtavex.user.base.hybrid.HybridUrlUtils;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.ddt.adapter.WaitPayOrderAdapter;
import com.obtavex.user.ddt.bean.DdtOrderListBean;
import com.obtavex.user.ddt.viewmodel.CompleteOrderVM;
import com.obtavex.yundilibrary.utils.adapter.core.OnItemChildClickListener;
import com.obtavex.yundilibrary.utils.refreshlayout.YDRefreshHolderUtil;
import com.obtavex.yundilibrary.utils.refreshlayout.YDRefreshLayout;

import java.util.List;

public class CompleteOrderFragment extends BaseFragment<CompleteOrderFragment, CompleteOrderVM> {
    private WaitPayOrderAdapter adapter;
    @Bind(R.id.rl_refresh)
    YDRefreshLayout mRefreshLayout;
    @Bind(R.id.lv_listview)
    ListView mListview;
    @Override
    protected int tellMeLayout() {
        return R.layout.ddt_fragment_completeorder;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        adapter = new WaitPayOrderAdapter(getActivity());
        // Row child clicks are caught but ignored; only whole-row taps below lead anywhere.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
            }
        });

        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getOrderBean takes the row position as its index, so rows must appear in the
                // view model's order; a null bean means the tap is ignored.
                DdtOrderListBean orderBean = getViewModel().getOrderBean(position);
                if (orderBean != null) {
                    Bundle bundle = new Bundle();
                    // The key yundi1 carries the order URL built from the order id, and
                    // HybridActivity must read it under the same key.
                    bundle.putString("yundi1", HybridUrlUtils.getOrderUrl(orderBean.getOrderId()));
                    readyGo(HybridActivity.class, bundle);
                }
            }
        });

        mListview.setAdapter(adapter);


        mRefreshLayout.setRefreshViewHolder(YDRefreshHolderUtil.getHolder(getActivity()));
        mRefreshLayout.setDelegate(new YDRefreshLayout.RefreshLayoutDelegate() {
            @Override
            public void onRefreshLayoutBeginRefreshing(YDRefreshLayout refreshLayout) {
                getViewModel().getOrderList(true);
            }

            @Override
            public boolean onRefreshLayoutBeginLoadingMore(YDRefreshLayout refreshLayout) {
                getViewModel().getOrderList(false);
                // 返回false，保存加载更多功能；返回true，禁用加载更多功能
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

    @Override
    protected void onRetryListener() {
        // Adds nothing to the base class behavior.
        super.onRetryListener();
    }

    @Nullable
    @Override
    public Class<CompleteOrderVM> getViewModelClass() {
        return CompleteOrderVM.class;
    }

    @Override
    public void reLoadData() {
        // A full refresh with true, the same as pulling down.
        getViewModel().getOrderList(true);
    }
    public void endLoadingMore(){
        mRefreshLayout.endLoadingMore();
    }

    public void setOrderList(List<DdtOrderListBean> ddtOrderListBeanList,boolean refresh) {
        adapter.setDatas(ddtOrderListBeanList);
        if(refresh == true){
            mRefreshLayout.endRefreshing();
        }else{
            mRefreshLayout.endLoadingMore();
        }
        // The data view is shown first, then replaced by the empty view when the adapter count is
        // 0, so empty results never leave a blank list.
        showDataView();
        if(adapter.getCount()==0){
            setEmptyViewIco(R.mipmap.no_list_cio);
            setEmptyViewBtn("购买车票", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Shows fragment 0, saves page 0 in DataCache, resets the title bar to title 1
                    // and selects tab 0 on MainActivity's static tab layout; the casts fail unless
                    // the host activity is a MainActivity.
                    FragmentFactory.showFragment(0, getActivity().getSupportFragmentManager());
                    DataCache.getInstance().saveFragmentPag(0);
                    ((MainActivity)activity).getMainTitleManager().initTitle(getActivity(),getContext());
                    ((MainActivity)activity).getMainTitleManager().setTitle(1);
                    MainActivity.mCommonTabLayout.setCurrentTab(0);
                }
            });
            showEmptyView("当前暂无订单");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads, which is also how the first load happens because onFirstUserVisible
        // does nothing.
        reLoadData();
    }

    /**
     * Ends a spinner without changing the list: true for the pull-down refresh, false for the
     * load-more footer.
     */
    public void endLoading(boolean refresh){
        if(refresh == true){
            mRefreshLayout.endRefreshing();
        }else{
            mRefreshLayout.endLoadingMore();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Show and hide do not trigger onResume, so unhiding reloads here instead.
        if (hidden == false) {
            reLoadData();
        }
    }
}
