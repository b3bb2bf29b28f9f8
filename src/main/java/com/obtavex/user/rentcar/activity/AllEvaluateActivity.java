/*
 * Shows a store's evaluations in a vertical RecyclerView inside a pull-to-refresh layout. The
 * store id is read from the launching bundle and handed to AllEvaluateVM. A pull-down marks the
 * next load as a refresh and asks the view model to load. Results come back through refreshData,
 * which replaces the adapter's list, or moreData, which appends to it. Both then stop the layout's
 * refresh and load-more indicators.
 */
package com.obtavex.user.rentcar.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.obtavex.user.R;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.user.base.widget.RecycleViewDivider;
import com.obtavex.user.pcenter.adapter.BaseRecyclerAdapter;
import com.obtavex.user.rentcar.adapter.RentcarEvaluateAdapter;
import com.obtavex.user.rentcar.bean.RentCarEvaluateBean;
import com.obtavex.user.rentcar.viewmodel.AllEvaluateVM;
import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.yundilibrary.utils.refreshlayout.YDRefreshHolderUtil;
import com.obtavex.yundilibrary.utils.refreshlayout.YDRefreshLayout;

import java.util.List;

public class AllEvaluateActivity extends BaseActivity<AllEvaluateActivity, AllEvaluateVM>    implements IView {

    @Bind(R.id.rl_refresh)
    YDRefreshLayout mRefreshLayout;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;


    /**
     * Created in initRecyclerView. refreshData and moreData write into it, so neither may run
     * before initView.
     */
    private RentcarEvaluateAdapter adapter;

    @Override
    protected int tellMeLayout() {
        return R.layout.rentcar_activity_allevaluate;
    }

    @Override
    public Class<AllEvaluateVM> getViewModelClass() {
        return AllEvaluateVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitle();
        // Builds the adapter; this must run before setListeners, which attaches a
        // listener to it.
        initRecyclerView();
        setListeners();
    }

    private void initRecyclerView() {
        adapter = new RentcarEvaluateAdapter(context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(new RecycleViewDivider(mContext, 0, 2, R.color.c3,1));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
        // Bundle.getLong returns 0 when "store_id" is absent, so the view model then receives 0 as
        // the store id.
        if (extras != null) {
            getViewModel().setStoreId(extras.getLong("store_id"));
        }
    }

    public void setDataView() {
        setDataView(recyclerView);
    }

    private void setListeners() {
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {

            }

        });
        mRefreshLayout.setRefreshViewHolder(YDRefreshHolderUtil.getHolder(this));
        // The refresh flag is set before loadListData, so the view model treats the result as a
        // replacement and not an append.
        mRefreshLayout.setDelegate(new YDRefreshLayout.RefreshLayoutDelegate() {
            @Override
            public void onRefreshLayoutBeginRefreshing(YDRefreshLayout refreshLayout) {
                getViewModel().setIsRefresh(true);
                getViewModel().loadListData();
            }

            @Override
            public boolean onRefreshLayoutBeginLoadingMore(YDRefreshLayout refreshLayout) {
                return false;
            }
        });

    }

    private void initTitle() {
        setTitleRes("全部评价",0,0);
    }


    /**
     * Stops both the pull-down and the load-more animation, whichever one is running.
     */
    public void endRefresh(){
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
    }


    /**
     * The adapter's contents are replaced by the new list.
     */
    public void refreshData(List<RentCarEvaluateBean> storeCommentList) {
        adapter.setData(storeCommentList);
        endRefresh();
    }

    /**
     * Appends only when the new list is non-null and the adapter already holds data. Otherwise
     * nothing changes, and the indicators are not ended here.
     */
    public void moreData(List<RentCarEvaluateBean> storeCommentList) {
        if(storeCommentList!=null) {
            if (adapter.getData() != null) {
                adapter.addMoreData(storeCommentList);
                endRefresh();
            }
        }
    }

    /**
     * After the base retry handling, the next load is marked as a refresh.
     */
    @Override
    protected void onRetryListener() {
        super.onRetryListener();
        getViewModel().setIsRefresh(true);
    }

    @Override
    protected View getStatusTargetView() {
        return recyclerView;
    }


}
