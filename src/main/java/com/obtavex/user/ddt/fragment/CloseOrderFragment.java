/*
 * Shows a pull-to-refresh list of orders supplied by its view model and opens a tapped order in
 * HybridActivity. Every load is a call to getViewModel().getOrderList, with true for a full
 * refresh and false for the next page, made on pull-down, pull-up, each resume and each unhide.
 * setOrderList hands a list to the adapter and stops the matching spinner, while endLoading and
 * endLoadingMore only stop a spinner. An empty list shows an empty view whose button moves the
 * user to the first main tab.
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
import com.obtavex.user.ddt.viewmodel.CloseOrderVM;
import com.obtavex.yundilibrary.utils.adapter.core.OnItemChildClickListener;
import com.obtavex.yundilibrary.utils.refreshlayout.YDRefreshHolderUtil;
import com.obtavex.yundilibrary.utils.refreshlayout.YDRefreshLayout;

import java.util.List;

public class CloseOrderFragment extends BaseFragment<CloseOrderFragment, CloseOrderVM> {
    private WaitPayOrderAdapter adapter;
    @Bind(R.id.rl_refresh)
    YDRefreshLayout mRefreshLayout;
    @Bind(R.id.lv_listview)
    ListView mListview;
    @Override
    protected int tellMeLayout() {
        return R.layout.ddt_fragment_closeorder;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        adapter = new WaitPayOrderAdapter(getActivity());
        // The child-click listener body is empty, so taps on controls inside a row do nothing
        // here.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
            }
        });

        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list position is used as the index into the view model's orders, so adapter
                // rows and that list must share one order; a null result skips navigation.
                DdtOrderListBean orderBean = getViewModel().getOrderBean(position);
                if (orderBean != null) {
                    Bundle bundle = new Bundle();
                    // The order id becomes a page URL passed under the key yundi1; the opened
                    // activity has to read that same key.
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

    @Nullable
    @Override
    public Class<CloseOrderVM> getViewModelClass() {
        return CloseOrderVM.class;
    }

    @Override
    public void reLoadData() {
        // Always passes true, the same flag a pull-down refresh sends.
        getViewModel().getOrderList(true);
    }

    public void setOrderList(List<DdtOrderListBean> ddtOrderListBeanList, boolean refresh) {
        adapter.setDatas(ddtOrderListBeanList);
        if(refresh == true){
            mRefreshLayout.endRefreshing();
        }else{
            mRefreshLayout.endLoadingMore();
        }
        // showDataView runs before the empty check, so an empty list ends with the empty view on
        // screen, not a blank list.
        showDataView();
        if(adapter.getCount()==0){
            setEmptyViewIco(R.mipmap.no_list_cio);
            setEmptyViewBtn("购买车票", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The button shows fragment 0, stores page 0 in DataCache, rebuilds the title
                    // bar for title 1 and selects tab 0 on the static tab layout; the casts
                    // require the host to be a MainActivity.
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
    /**
     * Stops only the load-more footer; a running pull-down refresh keeps spinning.
     */
    public void endLoadingMore(){
        mRefreshLayout.endLoadingMore();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume also makes the first load, since onFirstUserVisible is empty.
        reLoadData();
    }

    /**
     * Stops a spinner without touching the adapter: true ends the pull-down refresh, false ends
     * the load-more footer.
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
        // Fragments toggled by show and hide do not pass through onResume, so this reload covers
        // returning to the page that way.
        if (hidden == false) {
            reLoadData();
        }
    }
}
