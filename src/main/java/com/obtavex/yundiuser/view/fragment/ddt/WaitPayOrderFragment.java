/*
 * Shows unpaid orders in a pull-to-refresh list and lets each row be cancelled, paid or opened in
 * detail. The fragment handles only views: row actions and loading go to WaitPayOrderVM, which
 * resolves list positions to order beans. initView wires the adapter, the click handlers and the
 * refresh delegate. The list is requested again with a refresh flag of true on every onResume,
 * pull-down refresh and reLoadData, and loading more is refused. setOrderList, endLoading,
 * endLoadingMore and goPay are public entry points that are not called within this class.
 */
package com.obtavex.yundiuser.view.fragment.ddt;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.obtavex.yundilibrary.utils.adapter.core.OnItemChildClickListener;
import com.obtavex.yundilibrary.utils.refreshlayout.YDRefreshHolderUtil;
import com.obtavex.yundilibrary.utils.refreshlayout.YDRefreshLayout;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.ddt.DdtOrderListBean;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.yundiuser.view.activity.MainActivity;
import com.obtavex.user.ddt.activity.DdtPayActivityActivity;
import com.obtavex.yundiuser.view.activity.ddt.OrderDetailActivity;
import com.obtavex.yundiuser.view.adapter.ddt.WaitPayOrderAdapter;
import com.obtavex.yundiuser.view.fragment.FragmentFactory;
import com.obtavex.yundiuser.view.fragment.base.BaseFragment;
import com.obtavex.user.base.widget.CommonDialog;
import com.obtavex.yundiuser.viewmodel.ddt.WaitPayOrderVM;

import java.util.List;

/**
 * @description: 待付款
 *
 */
public class WaitPayOrderFragment extends BaseFragment<WaitPayOrderFragment,WaitPayOrderVM> {
    @Bind(R.id.rl_refresh)
    YDRefreshLayout mRefreshLayout;
    @Bind(R.id.lv_listview)
    ListView mListview;

    private WaitPayOrderAdapter orderAdapter;

    @Override
    protected int tellMeLayout() {
        return R.layout.ddt_fragment_waitpayorder;
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // The adapter must exist before its child-click listener is set and before setAdapter
        // below.
        orderAdapter = new WaitPayOrderAdapter(getActivity());
        orderAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {

            @Override
            public void onItemChildClick(ViewGroup parent, View view, int position) {
                // The position is resolved through the view model, and a null bean means the click
                // has no effect.
                final DdtOrderListBean orderBean = getViewModel().getOrderBean(position);
                if (orderBean != null) {
                    if (view.getId() == R.id.tv_cancel) {
                        // Cancelling asks for confirmation first; only the right button sends the
                        // cancel request, while the left callback does nothing.
                        showSelectDialog("亲，你确定取消订单吗？", "确定", "取消", new CommonDialog.OnDialogDoubleButtonCallback() {
                            @Override
                            public void leftClick() {
                            }

                            @Override
                            public void rightClick() {
                                getViewModel().cancelOrder(orderBean.getOrderId());
                            }
                        });
                    } else if (view.getId() == R.id.tv_pay) {
                        //支付
                        getViewModel().goPay(orderBean.getOrderId());
                    }
                }

            }
        });
        // A row tap opens the order detail for a result with request code 4000, passing the order
        // id and an operation_back flag of true.
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DdtOrderListBean orderBean = getViewModel().getOrderBean(position);
                if (orderBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("order_id", orderBean.getOrderId());
                    bundle.putBoolean("operation_back", true);
                    readyGoForResult(OrderDetailActivity.class, 4000, bundle);
                }
            }
        });

        mListview.setAdapter(orderAdapter);
        mRefreshLayout.setRefreshViewHolder(YDRefreshHolderUtil.getHolder(getActivity()));
        // Pull-down refresh requests the list with true; returning false from the load-more
        // callback declines to load more.
        mRefreshLayout.setDelegate(new YDRefreshLayout.RefreshLayoutDelegate() {
            @Override
            public void onRefreshLayoutBeginRefreshing(YDRefreshLayout refreshLayout) {
                getViewModel().getOrderList(true);
            }

            @Override
            public boolean onRefreshLayoutBeginLoadingMore(YDRefreshLayout refreshLayout) {
                return false;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests the list each time the fragment resumes, so the list is reloaded when this
        // screen comes back into view.
        getViewModel().getOrderList( true);
    }



    @Override
    protected View getStatusTargetView() {
        return mListview;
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
        getViewModel().getOrderList( true);

    }

    /**
     * 设置列表数据
     *
     * @param orderBeanList
     * @param isRefresh
     */
    public void setOrderList(List<DdtOrderListBean> orderBeanList, boolean isRefresh) {
        orderAdapter.setDatas(orderBeanList);
        // isRefresh picks which indicator to stop: true ends the pull-down refresh and false ends
        // load-more.
        if (isRefresh) {
            mRefreshLayout.endRefreshing();
        } else {
            mRefreshLayout.endLoadingMore();
        }
        // The data view is shown first and is then replaced by the empty view when the adapter has
        // no rows.
        showDataView();
        // 判断布局是否显示
        if (orderAdapter.getCount() == 0) {
            setEmptyViewIco(R.mipmap.no_list_cio);
            // The empty view's button switches the main screen to tab 0: it shows fragment 0,
            // saves 0 as the page in DataCache, resets the title bar with title 1 and selects tab
            // 0. Because it casts the host to MainActivity, this fragment must live inside
            // MainActivity.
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
     * 去支付
     *
     * @param orderId
     * @param cost
     * @param time
     */
    public void goPay(String orderId, String cost, int time) {
        Bundle resultBundle = new Bundle();
        resultBundle.putString("pay_orderid", orderId);
        resultBundle.putString("pay_body", "");
        resultBundle.putString("pay_cost", cost);
        // The product is computed as int and then widened, so 900 seconds becomes 900000 ms, and a
        // time above 2147483 seconds wraps before it reaches the long.
        resultBundle.putLong("pay_time", time * 1000);
        resultBundle.putBoolean("pay_first", false);
        // pay_first false and pay_other CarDeposit are the same for every order paid from this
        // list.
        resultBundle.putString("pay_other", "CarDeposit");
        readyGo(DdtPayActivityActivity.class, resultBundle);
    }

    /**
     * 结束加载
     *
     * @param isRefresh
     */
    public void endLoading(boolean isRefresh) {
        // Uses the same indicator choice as setOrderList but leaves the list untouched, for when
        // only the loading state has to end.
        if (isRefresh) {
            mRefreshLayout.endRefreshing();
        } else {
            mRefreshLayout.endLoadingMore();
        }
    }
}
