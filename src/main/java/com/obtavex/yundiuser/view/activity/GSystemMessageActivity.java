/*
 * Message list screen. initView builds the RecyclerView and its adapter, then connects
 * pull-to-refresh and load-more on YDRefreshLayout to the view model through setIsRefresh. Results
 * come back through the public methods: setData replaces the list, moreData appends a page, and
 * endRefresh stops both spinners. The adapter is the only store of loaded messages, and it also
 * supplies the cursor for the next page.
 */
package com.obtavex.yundiuser.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.yundilibrary.utils.refreshlayout.YDRefreshHolderUtil;
import com.obtavex.yundilibrary.utils.refreshlayout.YDRefreshLayout;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.GSystemMessageBean;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.yundiuser.view.adapter.BaseRecyclerAdapter;
import com.obtavex.yundiuser.view.adapter.GSystemMessageRecyclerAdapter;
import com.obtavex.yundiuser.view.widget.RecycleViewDivider;
import com.obtavex.yundiuser.viewmodel.GSystemMessageVM;

import java.util.List;

public class GSystemMessageActivity extends BaseActivity<GSystemMessageActivity, GSystemMessageVM> implements IView

{
    /**
     * Created in initRecyclerView. It holds every message on screen and is the source of the last
     * send time used when loading more.
     */
    private GSystemMessageRecyclerAdapter messageAdapter;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.rl_refresh)
    YDRefreshLayout mRefreshLayout;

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
        initRecyclerView();
        // messageAdapter is created in initRecyclerView, so that call must stay before this line
        // or the listener is set on null.
        messageAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }


        });
        mRefreshLayout.setRefreshViewHolder(YDRefreshHolderUtil.getHolder(this));
        mRefreshLayout.setDelegate(new YDRefreshLayout.RefreshLayoutDelegate() {
            @Override
            public void onRefreshLayoutBeginRefreshing(YDRefreshLayout refreshLayout) {
                // A pull-down refresh passes true, with an empty string in place of a send time.
                getViewModel().setIsRefresh(true, "");

            }


            @Override
            public boolean onRefreshLayoutBeginLoadingMore(YDRefreshLayout refreshLayout) {
                // Loading more passes the send time of the last shown message as the cursor; with
                // an empty list there is no cursor, so nothing is loaded.
                if (messageAdapter.getItemCount() == 0) {
                    return false;
                }
                // With 20 messages shown, the send time at index 19 is passed with false as the
                // cursor for the next page.
                getViewModel().setIsRefresh(false, messageAdapter.getData().get(messageAdapter.getItemCount() - 1).getSendTime());
                // Both paths return false to the refresh layout.
                return false;
            }
        });
    }

    private void initRecyclerView() {


        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        messageAdapter = new GSystemMessageRecyclerAdapter(this.context);
        recyclerView.addItemDecoration(new RecycleViewDivider(
                mContext, LinearLayoutManager.HORIZONTAL, 2, R.color.c3, 1));
        recyclerView.setLayoutManager(manager);
        // Tells RecyclerView that adapter changes do not change its own size, so it can skip
        // re-measuring when items change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(messageAdapter);
    }


    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {

    }

    @Override
    protected View getStatusTargetView() {
        // The list itself is the status target handed to the base class.
        return recyclerView;
    }


    public void setData(List<GSystemMessageBean> beans) {
        // Replaces whatever the adapter held with a fresh first page.
        messageAdapter.setData(beans);
    }

    public void moreData(List<GSystemMessageBean> beans) {
        // Appends a further page after the messages already shown.
        messageAdapter.addMoreData(beans);
    }

    public void endRefresh() {
        // Ends both load-more and refresh, so a single call stops whichever one is active.
        mRefreshLayout.endLoadingMore();
        mRefreshLayout.endRefreshing();
    }
}
