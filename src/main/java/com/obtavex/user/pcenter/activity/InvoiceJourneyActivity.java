/*
 * Lists the journeys covered by one invoice, with pull-to-refresh. The Invoice arrives under
 * "invoice". Every load asks InvoiceJourneyVM for journeys by that invoice's receipt id: the first
 * load in initView, a pull refresh, a load-more and a retry. The boolean flag is true for a reload
 * and false for loading more. Results come back through setList or getJourneyListFail, and
 * endLoading and endLoadingMore stop the matching refresh indicator.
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
import com.obtavex.user.base.utils.ToastUtil;
import com.obtavex.user.pcenter.adapter.InvoiceJourneyAdapter;
import com.obtavex.user.pcenter.bean.Invoice;
import com.obtavex.user.pcenter.bean.InvoiceJourney;
import com.obtavex.user.pcenter.viewmodel.InvoiceJourneyVM;
import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.yundilibrary.utils.refreshlayout.YDRefreshHolderUtil;
import com.obtavex.yundilibrary.utils.refreshlayout.YDRefreshLayout;

import java.util.List;

public class InvoiceJourneyActivity extends BaseActivity<InvoiceJourneyActivity, InvoiceJourneyVM>
        implements IView {



    Invoice invoice;

    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @Bind(R.id.rl_refresh)
    YDRefreshLayout mRefreshLayout;

    /**
     * Created in initView. setList replaces all of its items on every result, whether that result
     * came from a refresh or a load-more.
     */
    private InvoiceJourneyAdapter journeyAdapter;

    @Override
    protected int tellMeLayout() {
        return R.layout.zhuanche_activity_invoicejourneyactivity;
    }

    @Override
    public Class<InvoiceJourneyVM> getViewModelClass() {
        return InvoiceJourneyVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle(R.string.invoice_detail_journey_title);

        journeyAdapter = new InvoiceJourneyAdapter(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);

        // The 15dp gap is resolved to whole pixels for the screen density before it is given to
        // SpaceItemDecoration.
        int spacing = getResources().getDimensionPixelSize(R.dimen.dimen_15dp);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(spacing));

        mRecyclerView.setAdapter(journeyAdapter);

        mRefreshLayout.setRefreshViewHolder(YDRefreshHolderUtil.getHolder(this));
        // Only the footer loading view is hidden; load-more requests can still start through the
        // delegate below.
        mRefreshLayout.setIsShowLoadingMoreView(false);
        mRefreshLayout.setDelegate(new YDRefreshLayout.RefreshLayoutDelegate() {
            @Override
            public void onRefreshLayoutBeginRefreshing(YDRefreshLayout refreshLayout) {
                // A pull refresh reloads with true, using the same receipt id as the first load.
                getViewModel().getJourneyList(true,invoice.getReceiptId());
            }

            @Override
            public boolean onRefreshLayoutBeginLoadingMore(YDRefreshLayout refreshLayout) {
                getViewModel().getJourneyList(false,invoice.getReceiptId());
                // Returns right after issuing the request; a later setList or endLoading call with
                // false stops the load-more state.
                return false;
            }
        });
        // Starts the first load.
        reloadJourneyList();
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
        invoice = extras.getParcelable("invoice");
    }

    @Override
    protected View getStatusTargetView() {
        // The loading, error and empty states are shown over the list view.
        return mRecyclerView;
    }


    /**
     * Shows the view model's message and switches to the error view, from which a retry reaches
     * onRetryListener.
     */
    public void getJourneyListFail(String info) {
        ToastUtil.showShortToast(InvoiceJourneyActivity.this, info);
        showErrorView();

    }

    @Override
    protected void onRetryListener() {
        // A retry repeats a full reload rather than only the page that failed.
        reloadJourneyList();
    }

    // Reloads the journey list from the first page
    private void reloadJourneyList() {
        getViewModel().getJourneyList(true,invoice.getReceiptId());
    }


    public void endLoadingMore() {
        mRefreshLayout.endLoadingMore();
    }

    /**
     * homeRefresh picks which indicator to stop: true ends the pull refresh and false ends the
     * load-more.
     */
    public void endLoading(boolean homeRefresh) {
        if (homeRefresh) {
            mRefreshLayout.endRefreshing();
        } else {
            mRefreshLayout.endLoadingMore();
        }
    }

    public void setList(List<InvoiceJourney> journeyList, boolean isHomeRefresh) {
        journeyAdapter.replaceAll(journeyList);
        if (isHomeRefresh) {
            mRefreshLayout.endRefreshing();
        } else {
            mRefreshLayout.endLoadingMore();
        }
        // The data view is shown first. When the adapter holds zero items, for example after an
        // empty result, it is replaced by the empty view with its icon and message.
        showDataView();
        if (journeyAdapter.getItemCount() == 0) {
            setEmptyViewIco(R.mipmap.no_list_cio);
            showEmptyView("暂无行程");
        }
    }


}
