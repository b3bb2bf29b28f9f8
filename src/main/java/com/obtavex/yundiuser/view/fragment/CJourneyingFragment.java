/*
 * Shows a paged, pull-to-refresh RecyclerView of rental orders whose status filter comes from the
 * fragment arguments. Pulling down, retrying, resuming and event 1002 all set the view model's
 * refresh flag to true before calling loadListData, while loading more sets it to false first.
 * refreshData replaces the rows and moreData appends them, and each also ends the matching
 * animation; endLoading ends one animation on its own. Tapping a row publishes it through
 * DataCache before the detail screen opens.
 */
package com.obtavex.yundiuser.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;

import com.obtavex.yundilibrary.utils.Log;
import com.obtavex.yundilibrary.utils.event.OnRegistYDEventListener;
import com.obtavex.yundilibrary.utils.event.YDEvent;
import com.obtavex.yundilibrary.utils.refreshlayout.YDRefreshHolderUtil;
import com.obtavex.yundilibrary.utils.refreshlayout.YDRefreshLayout;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.RentCarInfo;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.yundiuser.view.activity.COrderDetailsActivity;
import com.obtavex.user.pcenter.adapter.BaseRecyclerAdapter;
import com.obtavex.yundiuser.view.adapter.RentCarRecyclerAdapter;
import com.obtavex.user.base.fragment.base.BaseFragment;
import com.obtavex.user.base.widget.RecycleViewDivider;
import com.obtavex.yundiuser.viewmodel.CJourneyingVM;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CJourneyingFragment extends BaseFragment<CJourneyingFragment, CJourneyingVM> implements OnRegistYDEventListener {
    @Bind(R.id.rl_refresh)
    YDRefreshLayout mRefreshLayout;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    private RentCarRecyclerAdapter rentCarAdapter;

    private View footView;

    @Override
    protected int tellMeLayout() {
        return R.layout.fragment_c_journeying;
    }

    @Override
    protected void initView(Bundle saveInstanceState) {
        footView = View.inflate(context, R.layout.listview_common_foot, null);
        // Requires the fragment to be created with an arguments bundle; a missing
        // ORDER_LIST_STATUS key yields 0.
        getViewModel().setOrderListStatus(getArguments().getInt("ORDER_LIST_STATUS"));
        // Must run before the item listener is set, because it creates rentCarAdapter.
        initRecyclerView();
        rentCarAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("USER_TYPE", 1);
                // The tapped row is passed through the DataCache singleton rather than the bundle,
                // which only carries USER_TYPE 1. The cache is overwritten even when the row has
                // no carOrderId and no screen opens.
                DataCache.getInstance().cRentCarInfo = rentCarAdapter.getItem(position);
                if (DataCache.getInstance().cRentCarInfo != null && !TextUtils.isEmpty(DataCache.getInstance().cRentCarInfo.getCarOrderId())) {
                    readyGo(COrderDetailsActivity.class, bundle);
                }
            }
        });
        mRefreshLayout.setRefreshViewHolder(YDRefreshHolderUtil.getHolder(getActivity()));
        mRefreshLayout.setDelegate(new YDRefreshLayout.RefreshLayoutDelegate() {
            @Override
            public void onRefreshLayoutBeginRefreshing(YDRefreshLayout refreshLayout) {
                //下拉刷新
                getViewModel().setIsRefresh(true);
                // The flag set just before loadListData marks this as a pull-down refresh, while
                // load-more below sets it to false.
                getViewModel().loadListData();
            }

            @Override
            public boolean onRefreshLayoutBeginLoadingMore(YDRefreshLayout refreshLayout) {
                getViewModel().setIsRefresh(false);
                getViewModel().loadListData();
                return false;
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rentCarAdapter = new RentCarRecyclerAdapter(context);
        recyclerView.addItemDecoration(new RecycleViewDivider(
                mContext, LinearLayoutManager.HORIZONTAL,
                2, R.color.c3, 1));
        recyclerView.setLayoutManager(manager);
        // Tells the RecyclerView that changes to its rows do not change its own size.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(rentCarAdapter);

    }

    public void refreshData(List<RentCarInfo> datas) {
        rentCarAdapter.setData(datas);
        mRefreshLayout.endRefreshing();
    }

    public void moreData(List<RentCarInfo> datas) {
        rentCarAdapter.addMoreData(datas);
        mRefreshLayout.endLoadingMore();
    }

    public void listViewAddFoot() {

    }


    public void setDataView() {

        // Passes the RecyclerView to the base class overload of setDataView.
        setDataView(recyclerView);

    }

    public void endLoading(boolean isAllOrder) {
        // Ends the pull-down animation when isAllOrder is true and the load-more animation
        // otherwise.
        if (isAllOrder) {
            mRefreshLayout.endRefreshing();
        } else {
            mRefreshLayout.endLoadingMore();
        }
    }


    @Override
    protected View getStatusTargetView() {
        return recyclerView;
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
    public Class<CJourneyingVM> getViewModelClass() {
        return CJourneyingVM.class;
    }

    @Override
    protected void onRetryListener() {
        super.onRetryListener();
        // Retry reloads from the start, the same way a pull-down does.
        getViewModel().setIsRefresh(true);
        getViewModel().loadListData();
    }

    @Override
    public void reLoadData() {

    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onYDEventMain(YDEvent event) {
        // Only event 1002 triggers a reload; the other three event callbacks are empty.
        if (event.whatEquals(1002)) {
            getViewModel().setIsRefresh(true);
            getViewModel().loadListData();
        }
    }

    @Override
    public void onYDEventAsync(YDEvent event) {

    }

    @Override
    public void onYDEventBackgound(YDEvent event) {

    }

    @Override
    public void onYDEventPosting(YDEvent event) {

    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("devlog", "CJourneyingFragment-onResume");
        // Every resume, including the first one after initView, reloads the list from the start.
        getViewModel().setIsRefresh(true);
        getViewModel().loadListData();
    }
}
