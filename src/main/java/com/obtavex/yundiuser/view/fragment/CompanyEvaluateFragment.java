/*
 * Shows evaluations in a vertical RecyclerView with pull-down refresh and pull-up load-more.
 * initView reads the integer "type" argument, passes it to the view model, builds the adapter with
 * it and installs the refresh delegate. Each gesture only sets the view model's refresh flag: true
 * on pull-down, false on load-more. Rows arrive through refreshData, which replaces the adapter
 * contents, and moreData, which appends. The adapter and refresh layout are set up in initView, so
 * those public methods must not be called before it.
 */
package com.obtavex.yundiuser.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.obtavex.yundilibrary.utils.refreshlayout.YDRefreshHolderUtil;
import com.obtavex.yundilibrary.utils.refreshlayout.YDRefreshLayout;
import com.obtavex.yundiuser.R;
import com.obtavex.user.base.bean.EvaluateListBean;
import com.obtavex.yundiuser.view.activity.EvaluateListActivity;
import com.obtavex.yundiuser.view.adapter.CompanyEvaluateRecyclerAdapter;
import com.obtavex.user.base.fragment.base.BaseFragment;
import com.obtavex.user.base.widget.RecycleViewDivider;
import com.obtavex.yundiuser.viewmodel.CompanyEvaluateVM;

import java.util.List;

public class CompanyEvaluateFragment extends BaseFragment<CompanyEvaluateFragment, CompanyEvaluateVM> {
    @Bind(R.id.rl_refresh)
    YDRefreshLayout mRefreshLayout;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Must be read before initRecyclerView runs, because the adapter is built with it.
     */
    private int type;
    private CompanyEvaluateRecyclerAdapter adapter;

    @Override
    protected int tellMeLayout() {
        return R.layout.fragment_companyevaluate;
    }

    @Override
    protected void initView(Bundle bundle) {
        // The fragment has to be created with an arguments bundle or this call fails; a missing
        // "type" key reads as 0.
        type = getArguments().getInt("type");
        getViewModel().setType(type);
        initRecyclerView();
        //设置刷新控件
        mRefreshLayout.setRefreshViewHolder(YDRefreshHolderUtil.getHolder(getActivity()));
        mRefreshLayout.setDelegate(new YDRefreshLayout.RefreshLayoutDelegate() {
            // The host activity is cast to EvaluateListActivity, so this fragment only works
            // inside it. A pull-down asks that activity's view model for the reply count as well
            // as flagging a refresh here.
            @Override
            public void onRefreshLayoutBeginRefreshing(YDRefreshLayout refreshLayout) {
                ((EvaluateListActivity) activity).getViewModel().getReplyCount();
                getViewModel().setIsRefresh(true);
            }

            @Override
            public boolean onRefreshLayoutBeginLoadingMore(YDRefreshLayout refreshLayout) {
                getViewModel().setIsRefresh(false);
                return false;
            }

        });
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        adapter = new CompanyEvaluateRecyclerAdapter(context, type);
        recyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 2, R.color.c3, 1));
        recyclerView.setLayoutManager(layoutManager);
        // Declares that adapter changes never resize the list view itself, letting RecyclerView
        // skip a full relayout.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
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
    public Class<CompanyEvaluateVM> getViewModelClass() {
        return CompanyEvaluateVM.class;
    }

    @Override
    public void reLoadData() {

    }

    /**
     * A null list keeps the old rows and leaves the refresh spinner running, and endRefresh is
     * then what stops it.
     */
    public void refreshData(List<EvaluateListBean> evaluateListBeans) {
        if (evaluateListBeans != null) {
            adapter.setData(evaluateListBeans);
            mRefreshLayout.endRefreshing();
        }
    }

    /**
     * Stops both indicators no matter which gesture started one.
     */
    public void endRefresh() {
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
    }

    /**
     * Same null rule as refreshData, applied to the load-more indicator.
     */
    public void moreData(List<EvaluateListBean> evaluateListBeans) {
        if (evaluateListBeans != null) {
            adapter.addMoreData(evaluateListBeans);
            mRefreshLayout.endLoadingMore();
        }
    }
    /**
     * Retry is handled like a pull-down refresh, but without the reply count request.
     */
    @Override
    protected void onRetryListener() {
        super.onRetryListener();
        getViewModel().setIsRefresh(true);
    }
}
