/*
 * Shows one tab's rental orders in a RecyclerView inside a layout that supports both
 * pull-to-refresh and load-more. Before each load, the fragment sets isRefresh on RentCarOrderVM:
 * true reloads from the start, false fetches the next page. refreshData replaces the list and
 * moreData appends to it, each ending its own spinner, while endLoading only ends a spinner. Loads
 * start on resume, on pull, on reaching the bottom, on retry and on a TENANT_ORDER event.
 */
package com.obtavex.user.rentcar.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.obtavex.user.R;
import com.obtavex.user.base.C;
import com.obtavex.user.base.fragment.base.BaseFragment;
import com.obtavex.user.base.utils.SpaceItemDecoration;
import com.obtavex.user.pcenter.adapter.BaseRecyclerAdapter;
import com.obtavex.user.rentcar.activity.RentCarOrderDetailActivity;
import com.obtavex.user.rentcar.adapter.RentCarOrderRecyclerAdapter;
import com.obtavex.user.rentcar.bean.RentCarOrderBean;
import com.obtavex.user.rentcar.viewmodel.RentCarOrderVM;
import com.obtavex.yundilibrary.utils.Log;
import com.obtavex.yundilibrary.utils.event.OnRegistYDEventListener;
import com.obtavex.yundilibrary.utils.event.YDEvent;
import com.obtavex.yundilibrary.utils.refreshlayout.YDRefreshHolderUtil;
import com.obtavex.yundilibrary.utils.refreshlayout.YDRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RentCarOrderFragment extends BaseFragment<RentCarOrderFragment, RentCarOrderVM> implements OnRegistYDEventListener {


    @Bind(R.id.rl_refresh)
    YDRefreshLayout mRefreshLayout;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    private RentCarOrderRecyclerAdapter orderAdapter;


    @Override
    protected int tellMeLayout() {
        return R.layout.rentcar_fragment_rentcarorder;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        initRecyclerView();
        // Needs arguments to be set on the fragment. A Bundle without the ORDER_LIST_STATUS key
        // yields 0.
        getViewModel().setOrderListStatus(getArguments().getInt("ORDER_LIST_STATUS"));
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
    public Class<RentCarOrderVM> getViewModelClass() {
        return RentCarOrderVM.class;
    }

    @Override
    protected void onRetryListener() {
        super.onRetryListener();
        // A retry always reloads from the start, never the next page.
        getViewModel().setIsRefresh(true);
        getViewModel().loadListData();
    }

    @Override
    public void reLoadData() {

    }

    @Override
    protected View getStatusTargetView() {
        return recyclerView;
    }

    private void initRecyclerView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        orderAdapter = new RentCarOrderRecyclerAdapter(context);

        orderAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // The position is checked against the current item count, so a click that arrives
                // after the list has shrunk opens nothing.
                if (position >= 0 && position < orderAdapter.getItemCount()) {
                    Bundle bundle = new Bundle();
                    // The detail screen gets only the order id, as a long under the key order_id.
                    bundle.putLong("order_id", orderAdapter.getItem(position).getRentOrderId());
                    readyGo(RentCarOrderDetailActivity.class, bundle);
                }
            }
        });


        mRefreshLayout.setRefreshViewHolder(YDRefreshHolderUtil.getHolder(getActivity()));
        mRefreshLayout.setDelegate(new YDRefreshLayout.RefreshLayoutDelegate() {
            @Override
            public void onRefreshLayoutBeginRefreshing(YDRefreshLayout refreshLayout) {
                getViewModel().setIsRefresh(true);
                getViewModel().loadListData();
            }

            @Override
            public boolean onRefreshLayoutBeginLoadingMore(YDRefreshLayout refreshLayout) {
                // false marks this as a next-page request, so the result must come back through
                // moreData or endLoading(false) to stop the bottom spinner.
                getViewModel().setIsRefresh(false);
                getViewModel().loadListData();
                return false;
            }
        });

        recyclerView.setLayoutManager(layoutManager);
        //item之间间隔
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.dimen_11dp);
        recyclerView.addItemDecoration(new SpaceItemDecoration(spacingInPixels));
        // Tells RecyclerView that changes to the adapter's contents do not change the
        // RecyclerView's own size, so it can skip a full relayout when items change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(orderAdapter);

    }

    public void refreshData(List<RentCarOrderBean> orderList) {
        // Replaces the whole list, so any pages loaded earlier are dropped. This matches an
        // isRefresh true request.
        orderAdapter.setData(orderList);
        mRefreshLayout.endRefreshing();
    }

    public void moreData(List<RentCarOrderBean> orderList) {
        orderAdapter.addMoreData(orderList);
        mRefreshLayout.endLoadingMore();
    }

    public void setDataView() {
        setDataView(recyclerView);
    }

    public void endLoading(boolean isRefresh) {
        // Pass the same flag the load started with. Otherwise the other spinner is ended and the
        // one actually running keeps going.
        if (isRefresh)
            mRefreshLayout.endRefreshing();
        else
            mRefreshLayout.endLoadingMore();
    }

    /**
     * Runs on the main thread, where the list and spinners can be updated directly. Events of any
     * other kind are ignored.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onYDEventMain(YDEvent event) {
        // 事件 1002 时刷新订单列表
        if (event.whatEquals(C.PUSH_TYPE.TENANT_ORDER)) {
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
        Log.d("rentcar", "CJourneyingFragment-onResume");
        // Every resume reloads from the first page, so coming back from the detail screen shows
        // fresh order data.
        getViewModel().setIsRefresh(true);
        getViewModel().loadListData();
    }
}
