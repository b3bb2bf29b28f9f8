/*
 * Shows the user's unpaid orders in a pull-to-refresh list and passes user actions to
 * WaitPayOrderVM. A pull-down, onResume and becoming unhidden all ask the view model for the order
 * list. Results come back through setOrderList, endLoading, endLoadingMore and goPay. The
 * isBackground flag runs through these calls: true means the list was reloaded from the start and
 * the refresh header must close, and false means a page was appended and the load-more footer must
 * close. Row buttons and row taps look the order up by position in the view model.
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
import com.obtavex.user.base.widget.CommonDialog;
import com.obtavex.user.ddt.activity.DdtPayActivityActivity;
import com.obtavex.user.ddt.adapter.WaitPayOrderAdapter;
import com.obtavex.user.ddt.bean.DdtOrderListBean;
import com.obtavex.user.ddt.viewmodel.WaitPayOrderVM;
import com.obtavex.yundilibrary.utils.adapter.core.OnItemChildClickListener;
import com.obtavex.yundilibrary.utils.refreshlayout.YDRefreshHolderUtil;
import com.obtavex.yundilibrary.utils.refreshlayout.YDRefreshLayout;

import java.util.List;

public class WaitPayOrderFragment extends BaseFragment<WaitPayOrderFragment, WaitPayOrderVM> {
    private WaitPayOrderAdapter orderAdapter;
    @Bind(R.id.rl_refresh)
    YDRefreshLayout mRefreshLayout;
    @Bind(R.id.lv_listview)
    ListView mListview;

    @Override
    protected int tellMeLayout() {
        return R.layout.ddt_fragment_waitpayorder;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        orderAdapter = new WaitPayOrderAdapter(getActivity());
        orderAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View cihldView, int position) {
                // getOrderBean returns null for a position outside the view model's list, so a
                // click on a stale row does nothing.
                final DdtOrderListBean orderBean = getViewModel().getOrderBean(position);
                if (orderBean != null) {
                    if (cihldView.getId() == R.id.tv_cancel) {
                        //取消订单
                        showDefaultSelectDialog("亲，你确定取消订单吗？", "取消", "确定", new CommonDialog.OnDialogDoubleButtonCallback() {
                            @Override
                            public void leftClick() {

                            }

                            @Override
                            public void rightClick() {
                                getViewModel().cancelOrder(orderBean.getOrderId());
                            }
                        });
                    } else if (cihldView.getId() == R.id.tv_pay) {
                        //支付
                        getViewModel().goPay(orderBean.getOrderId());
                    }
                }
            }
        });
        // A tap on the row body opens the order's hybrid web page, passing its URL under the key
        // yundi1.
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DdtOrderListBean orderBean = getViewModel().getOrderBean(position);
                if (orderBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("yundi1", HybridUrlUtils.getOrderUrl(orderBean.getOrderId()));
                    readyGo(HybridActivity.class, bundle);
                }
            }
        });
        mListview.setAdapter(orderAdapter);
        mRefreshLayout.setRefreshViewHolder(YDRefreshHolderUtil.getHolder(getActivity()));
        // A pull-down reloads from the first page (true) and load-more asks for the next page
        // (false); the matching end call arrives later through setOrderList or endLoading.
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
    public void onResume() {
        super.onResume();
        // Each resume reloads the first page, so returning from a pay or order page that this
        // fragment launched shows fresh data.
        reLoadData();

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

    public void endLoadingMore() {
        mRefreshLayout.endLoadingMore();
    }

    @Nullable
    @Override
    public Class<WaitPayOrderVM> getViewModelClass() {
        return WaitPayOrderVM.class;
    }


    @Override
    public void reLoadData() {
        getViewModel().getOrderList(true);
    }


    /**
     * Replaces the adapter's data with the view model's whole accumulated list, then closes
     * whichever indicator started the request.
     */
    public void setOrderList(List<DdtOrderListBean> datas, boolean isBackground) {
        orderAdapter.setDatas(datas);
        if (isBackground) {
            mRefreshLayout.endRefreshing();
        } else {
            mRefreshLayout.endLoadingMore();
        }
        // The data view is shown first and is then replaced by the empty view when the list has no
        // rows.
        showDataView();
        if (orderAdapter.getCount() == 0) {
            setEmptyViewIco(R.mipmap.no_list_cio);
            // The empty-state button moves to the main screen's first tab: it shows fragment 0,
            // stores 0 as the saved page, rebuilds the main title and selects tab 0; it casts the
            // base fragment's activity to MainActivity.
            setEmptyViewBtn("购买车票", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FragmentFactory.showFragment(0, getActivity().getSupportFragmentManager());
                    DataCache.getInstance().saveFragmentPag(0);
                    ((MainActivity) activity).getMainTitleManager().initTitle(getActivity(), getContext());
                    ((MainActivity) activity).getMainTitleManager().setTitle(1);
                    MainActivity.mCommonTabLayout.setCurrentTab(0);
                }
            });
            showEmptyView("当前暂无订单");
        }
    }

    /**
     * restPayTime arrives in seconds and is stored as milliseconds, so 900 becomes 900000; the
     * order is marked as not a first payment, with the other-type tag CarDeposit and an empty
     * body.
     */
    public void goPay(String orderId, String fee, int restPayTime) {
        Bundle bundle = new Bundle();
        bundle.putString("pay_orderid", orderId);
        bundle.putString("pay_body", "");
        bundle.putString("pay_cost", fee);
        bundle.putLong("pay_time", restPayTime * 1000);
        bundle.putBoolean("pay_first", false);
        bundle.putString("pay_other", "CarDeposit");

        readyGo(DdtPayActivityActivity.class, bundle);
    }

    /**
     * Called when a request fails, to close the same indicator setOrderList would close without
     * touching the list.
     */
    public void endLoading(boolean isBackground) {
        if (isBackground) {
            mRefreshLayout.endRefreshing();
        } else {
            mRefreshLayout.endLoadingMore();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // onResume does not run when a fragment is shown again after a hide, so the reload is
        // repeated here.
        if (!hidden) {
            reLoadData();
        }
    }
}
