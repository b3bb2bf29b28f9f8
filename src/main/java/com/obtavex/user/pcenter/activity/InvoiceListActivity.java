/*
 * Shows the user's invoice history and lets them open one invoice or start a new application.
 * InvoiceListVM loads the list through getOrderList, true for a refresh and false for more, and
 * reports back through setList and endLoading. Tapping an item opens InvoiceDetailActivity with
 * that Invoice, and the title bar's right action opens InvoiceListChoiceActivity. An
 * InvoiceOrderAddFinishEvent triggers a refresh. Unlike the journey screen, initView itself
 * requests no load.
 */
package com.obtavex.user.pcenter.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.obtavex.user.R;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.user.base.utils.SpaceItemDecoration;
import com.obtavex.user.pcenter.adapter.InvoiceListAdapter;
import com.obtavex.user.pcenter.bean.Invoice;
import com.obtavex.user.pcenter.event.InvoiceOrderAddFinishEvent;
import com.obtavex.user.pcenter.viewmodel.InvoiceListVM;
import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.yundilibrary.utils.refreshlayout.YDRefreshHolderUtil;
import com.obtavex.yundilibrary.utils.refreshlayout.YDRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InvoiceListActivity extends BaseActivity<InvoiceListActivity, InvoiceListVM>
        implements InvoiceListAdapter.OnClickListener, IView {


    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @Bind(R.id.rl_refresh)
    YDRefreshLayout mRefreshLayout;

    InvoiceListAdapter adapter;

    @Override
    protected int tellMeLayout() {
        return R.layout.zhuanche_activity_invoicemanageractivity;
    }

    @Override
    public Class<InvoiceListVM> getViewModelClass() {
        return InvoiceListVM.class;
    }

    @Override
    public void rightClick() {
        super.rightClick();
        readyGo(InvoiceListChoiceActivity.class);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle("开票历史");
        setRightRes("开发票", 0, 0);

        adapter = new InvoiceListAdapter(this);
        adapter.setOnClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);

        // The 10dp gap between items is resolved to pixels for the screen density.
        int spacing = getResources().getDimensionPixelSize(R.dimen.dimen_10dp);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(spacing));

        mRecyclerView.setAdapter(adapter);


        mRefreshLayout.setRefreshViewHolder(YDRefreshHolderUtil.getHolder(this));
        mRefreshLayout.setIsShowLoadingMoreView(false);
        // A pull refresh calls getOrderList(true) and a load-more calls getOrderList(false).
        // Loading more can still start even though its footer view is hidden.
        mRefreshLayout.setDelegate(new YDRefreshLayout.RefreshLayoutDelegate() {
            @Override
            public void onRefreshLayoutBeginRefreshing(YDRefreshLayout refreshLayout) {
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
    protected void getBundleExtras(@NonNull Bundle extras) {

    }

    @Override
    protected View getStatusTargetView() {
        return mRecyclerView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemClick(Invoice invoice) {
        Bundle bundleAboutDetail = new Bundle();
        bundleAboutDetail.putParcelable("invoice",invoice);
        readyGo(InvoiceDetailActivity.class, bundleAboutDetail);
    }

    public void endLoadingMore() {
        mRefreshLayout.endLoadingMore();
    }

    public void endLoading(boolean homeRefresh) {
        if (homeRefresh) {
            mRefreshLayout.endRefreshing();
        } else {
            mRefreshLayout.endLoadingMore();
        }
    }

    /**
     * Replaces all adapter items and stops the indicator that matches isHomeRefresh. It then shows
     * the data view, or the empty view when zero items remain.
     */
    public void setList(List<Invoice> orderList, boolean isHomeRefresh) {
        adapter.replaceAll(orderList);
        if (isHomeRefresh) {
            mRefreshLayout.endRefreshing();
        } else {
            mRefreshLayout.endLoadingMore();
        }
        showDataView();
        if (adapter.getItemCount() == 0) {
            setEmptyViewIco(R.mipmap.no_list_cio);
            showEmptyView("暂无发票");
        }

    }


    /**
     * 提交发票成功后 的通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInvoiceOrderAddFinishEvent(InvoiceOrderAddFinishEvent invoiceOrderAddFinishEvent) {
        getViewModel().getOrderList(true);
    }
}
