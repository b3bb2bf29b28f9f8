/*
 * Shows system messages in a vertical RecyclerView inside a YDRefreshLayout, handing both
 * pull-to-refresh and load-more to GSystemMessageVM through setIsRefresh. Pulling down passes true
 * with an empty string. Loading more passes false with the sendTime of the last shown item.
 * setData replaces the adapter's list, moreData appends to it, and endRefresh stops both
 * indicators.
 */
package com.obtavex.user.base.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.obtavex.user.R;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.user.base.adapter.GSystemMessageRecyclerAdapter;
import com.obtavex.user.base.bean.GSystemMessageBean;
import com.obtavex.user.base.viewmodel.GSystemMessageVM;
import com.obtavex.user.base.widget.RecycleViewDivider;
import com.obtavex.user.pcenter.adapter.BaseRecyclerAdapter;
import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.yundilibrary.utils.refreshlayout.YDRefreshHolderUtil;
import com.obtavex.yundilibrary.utils.refreshlayout.YDRefreshLayout;

import java.util.List;

public class GSystemMessageActivity extends BaseActivity<GSystemMessageActivity, GSystemMessageVM> implements IView {


    @Bind(R.id.rl_refresh)
    YDRefreshLayout mRefreshLayout;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    private GSystemMessageRecyclerAdapter adapter;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_g_systemmessage;
    }

    @Override
    public Class<GSystemMessageVM> getViewModelClass() {
        return GSystemMessageVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Must run first, because it creates adapter, which the listener call on the next line
        // dereferences.
        initRecyclerView();
        // The click handler is empty, so tapping a message has no effect.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {

            }
        });

        mRefreshLayout.setRefreshViewHolder(YDRefreshHolderUtil.getHolder(this));
        mRefreshLayout.setDelegate(new YDRefreshLayout.RefreshLayoutDelegate() {
            @Override
            public void onRefreshLayoutBeginRefreshing(YDRefreshLayout refreshLayout) {
                getViewModel().setIsRefresh(true, "");
            }

            @Override
            public boolean onRefreshLayoutBeginLoadingMore(YDRefreshLayout refreshLayout) {
                // Pages by the sendTime of the last loaded item; an empty list has no last item, so
                // nothing is loaded. Returning false lets the view model end loading through
                // endRefresh.
                if (adapter.getItemCount() == 0) {
                    return false;
                }
                // Example: with 20 items loaded, the sendTime of item 19 is passed as the paging
                // key.
                getViewModel().setIsRefresh(false, adapter.getData().get(adapter.getItemCount() - 1).getSendTime());
                return false;
            }
        });
    }


    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new GSystemMessageRecyclerAdapter(context);
        RecycleViewDivider shapDivder = new RecycleViewDivider(mContext, 0, 2, R.color.c3, 1);
        recyclerView.addItemDecoration(shapDivder);
        recyclerView.setLayoutManager(manager);
        // Fixed size lets RecyclerView skip relaying itself out when the adapter's contents
        // change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
    }

    @Override
    protected View getStatusTargetView() {
        return recyclerView;
    }

    public void setData(List<GSystemMessageBean> data) {
        // Replaces whatever the adapter currently holds.
        adapter.setData(data);
    }

    public void moreData(List<GSystemMessageBean> data) {
        // Appends after the existing items, so the last item, and with it the next load-more key,
        // moves to the end of this batch.
        adapter.addMoreData(data);
    }

    public void endRefresh() {
        // Both states are ended so that this one method closes a refresh and a load-more alike.
        mRefreshLayout.endLoadingMore();
        mRefreshLayout.endRefreshing();
    }

}
