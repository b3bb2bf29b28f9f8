/*
 * Lists SpecialReplyBean.PageData items in a vertical RecyclerView with pull-down refresh and
 * pull-up load-more. The integer "type" argument is read in initView and given to both the view
 * model and the adapter. Gestures only toggle the view model's refresh flag: true for pull-down,
 * false for load-more. Data comes back through refreshData (replace), moreData (append) and
 * endRefresh (stop both indicators). Because the adapter and refresh layout are assigned during
 * initView, none of those three may run earlier.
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
import com.obtavex.user.zhuanche.bean.SpecialReplyBean;
import com.obtavex.yundiuser.view.activity.EvaluateListActivity;
import com.obtavex.user.pcenter.adapter.DriverEvaluateRecyclerAdapter;
import com.obtavex.user.base.fragment.base.BaseFragment;
import com.obtavex.user.base.widget.RecycleViewDivider;
import com.obtavex.yundiuser.viewmodel.DriverEvaluateVM;

import java.util.List;

public class DriverEvaluateFragment extends BaseFragment<DriverEvaluateFragment, DriverEvaluateVM> {
    @Bind(R.id.rl_refresh)
    YDRefreshLayout mRefreshLayout;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    private int type;
    /**
     * Null until initRecyclerView, which builds it with type, so type is read first.
     */
    private DriverEvaluateRecyclerAdapter adapter;

    @Override
    protected int tellMeLayout() {
        return R.layout.fragment_driverevaluate;
    }

    @Override
    protected void initView(Bundle bundle) {
        // A fragment created without arguments fails here, and an absent key reads as 0.
        type = getArguments().getInt("type");
        getViewModel().setType(type);
        initRecyclerView();
        //设置刷新控件
        mRefreshLayout.setRefreshViewHolder(YDRefreshHolderUtil.getHolder(getActivity()));
        mRefreshLayout.setDelegate(new YDRefreshLayout.RefreshLayoutDelegate() {
            // Pull-down requires the host to be EvaluateListActivity, since the cast fails
            // otherwise. It refreshes the reply count there before flagging a refresh on this view
            // model.
            @Override
            public void onRefreshLayoutBeginRefreshing(YDRefreshLayout refreshLayout) {
                ((EvaluateListActivity) activity).getViewModel().getReplyCount();
                getViewModel().setIsRefresh(true);
            }
            // Load-more clears the flag that pull-down sets.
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
        adapter = new DriverEvaluateRecyclerAdapter(context,type);
        recyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 2, R.color.c3,1));
        recyclerView.setLayoutManager(layoutManager);
        // The list's own size does not depend on its contents, so RecyclerView can skip relayout
        // on adapter changes.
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
    public Class<DriverEvaluateVM> getViewModelClass() {
        return DriverEvaluateVM.class;
    }

    @Override
    public void reLoadData() {

    }
    /**
     * Nothing happens on null, so the refresh spinner keeps going until endRefresh is called.
     */
    public void refreshData(List<SpecialReplyBean.PageData> evaluateListBeans) {
        if (evaluateListBeans != null) {
            adapter.setData(evaluateListBeans);
            mRefreshLayout.endRefreshing();
        }
    }

    /**
     * Ends both the refresh and the load-more indicator in one call.
     */
    public void endRefresh() {
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
    }

    /**
     * Follows the same null rule as refreshData, but for the load-more indicator, and adds the
     * rows after the existing ones.
     */
    public void moreData(List<SpecialReplyBean.PageData> evaluateListBeans) {
        if (evaluateListBeans != null) {
            adapter.addMoreData(evaluateListBeans);
            mRefreshLayout.endLoadingMore();
        }
    }
    /**
     * Retry sets the refresh flag like a pull-down, skipping the reply count request.
     */
    @Override
    protected void onRetryListener() {
        super.onRetryListener();
        getViewModel().setIsRefresh(true);
    }
}
