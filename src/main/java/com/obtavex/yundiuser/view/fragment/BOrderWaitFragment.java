/*
 * Shows pending rental orders in a pull-to-refresh list, where each row can be viewed, refused or
 * accepted. BOrderWaitVM does the loading and the order handling. setData and showAgreenOkDialog
 * are the public ways to fill the list and to confirm an acceptance. Every full reload goes
 * through getData(0), while paging passes the carOrderId of the last loaded row. Reloads also come
 * from the adapter through refreshHandler, from four event-bus codes, and from both buttons of the
 * acceptance dialog.
 */
package com.obtavex.yundiuser.view.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.Bind;

import com.obtavex.yundilibrary.utils.adapter.core.OnItemChildClickListener;
import com.obtavex.yundilibrary.utils.event.YDEvent;
import com.obtavex.yundilibrary.utils.refreshlayout.YDRefreshHolderUtil;
import com.obtavex.yundilibrary.utils.refreshlayout.YDRefreshLayout;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.BOrderInfo;
import com.obtavex.user.base.utils.ResUtil;
import com.obtavex.yundiuser.view.activity.BOrderDetailActivity;
import com.obtavex.yundiuser.view.activity.BRenterInfoActivity;
import com.obtavex.yundiuser.view.adapter.BOrderWaitAdapter;
import com.obtavex.user.base.fragment.base.BaseFragment;
import com.obtavex.user.base.widget.CommonDialog;
import com.obtavex.yundiuser.viewmodel.BOrderWaitVM;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 待处理的订单：同意或拒绝租客
 */

public class BOrderWaitFragment extends BaseFragment<BOrderWaitFragment, BOrderWaitVM> {


    @Bind(R.id.rl_refresh)
    public YDRefreshLayout mRefreshLayout;
    @Bind(R.id.lv_listview)
    ListView mListview;
    private BOrderWaitAdapter orderAdapter;
    /**
     * Holds the pay-over-time of the last order accepted from this list, so that
     * showAgreenOkDialog can put it into its message. It stays 0 until the first agree click.
     */
    private int orderPayOverTime = 0;

    /**
     * Passed to the adapter so it can ask for a reload. Any message, whatever its what, restarts
     * the list with getData(0). It is built without a Looper, so it binds to the thread that
     * creates the fragment.
     */
    private Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            getViewModel().getData(0);

        }
    };

    @Override
    protected int tellMeLayout() {
        return R.layout.fragment_borderwait;
    }

    @Override
    protected void initView(Bundle saveInstanceState) {
        setIsRegistYDEvent(true);
        orderAdapter = new BOrderWaitAdapter(getActivity());
        orderAdapter.setHandler(refreshHandler);
        orderAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View view, final int position) {
                if (view.getId() == R.id.ll_order_wait_look) {
                    Bundle bundle = new Bundle();
                    // Both extras come from the adapter's own item at this position, and the whole
                    // order is also passed under the key yundi.
                    bundle.putString("userId", orderAdapter.getItem(position).getUserId());
                    bundle.putSerializable("yundi", (Serializable) orderAdapter.getItem(position));
                    readyGo(BRenterInfoActivity.class, bundle);
                } else if (view.getId() == R.id.b_order_rb_refuse) {//拒绝
                    // The refuse and agree branches index the view model's orderListInfos with the
                    // adapter position, so that list and the adapter rows must stay in the same
                    // order.
                    final BOrderInfo refuseOrder = getViewModel().orderListInfos.get(position);
                    showSelectDialog(ResUtil.getString(R.string.state_refuse_renter), ResUtil.getString(R.string.sure), ResUtil.getString(R.string.cancel), new CommonDialog.OnDialogDoubleButtonCallback() {
                        @Override
                        public void leftClick() {

                        }

                        @Override
                        public void rightClick() {
                            // The row is taken when the dialog opens, so a list reload while it
                            // is shown does not change which order is refused.
                            getViewModel().dealOrder(refuseOrder, false);

                        }
                    });
                } else if (view.getId() == R.id.b_order_rb_agree) {//同意
                    // Acceptance has no confirmation step. The pay-over-time is saved before
                    // dealOrder so that a later showAgreenOkDialog can format it.
                    orderPayOverTime = getViewModel().orderListInfos.get(position).getOrderPayOverTime();
                    getViewModel().dealOrder(getViewModel().orderListInfos.get(position), true);
                }
            }
        });
        mListview.setAdapter(orderAdapter);
        mRefreshLayout.setRefreshViewHolder(YDRefreshHolderUtil.getHolder(getActivity()));
        mRefreshLayout.setDelegate(new YDRefreshLayout.RefreshLayoutDelegate() {
            @Override
            public void onRefreshLayoutBeginRefreshing(YDRefreshLayout refreshLayout) {
                getViewModel().getData(0);

            }

            @Override
            public boolean onRefreshLayoutBeginLoadingMore(YDRefreshLayout refreshLayout) {
                //上拉加载  加载之前更多的数据
                if (getViewModel().orderListInfos.size() > 0) {
                    long orderId = getViewModel().orderListInfos.get(getViewModel().orderListInfos.size() - 1).getCarOrderId();
                    getViewModel().getData(orderId);
                }
                return false;
            }
        });


    }

    @Override
    protected void onRetryListener() {
        super.onRetryListener();
        // Retries with the view model's mCarOrderId instead of restarting from 0.
        getViewModel().getData(getViewModel().mCarOrderId);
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

    @Nullable
    @Override
    public Class<BOrderWaitVM> getViewModelClass() {
        return BOrderWaitVM.class;
    }


    /**
     * Replaces every row of the adapter and redraws the list; it does not end the refresh
     * animation.
     */
    public void setData(List<BOrderInfo> datas) {
        orderAdapter.setDatas(datas);
        orderAdapter.notifyDataSetChanged();

    }


    @Override
    public void reLoadData() {

    }


    /**
     * 显示提示框
     */
    public void showAgreenOkDialog(final long orderId) {
        // The message is formatted with orderPayOverTime from the last agree click, not from the
        // order identified by orderId.
        showSelectDialog(String.format(ResUtil.getString(R.string.state_agree_renter), orderPayOverTime), ResUtil.getString(R.string.seeOrder), ResUtil.getString(R.string.kown), new CommonDialog.OnDialogDoubleButtonCallback() {
            @Override
            public void leftClick() {
                getViewModel().getData(0);
            }

            @Override
            public void rightClick() {
                // Both buttons reload from the start, and this one also opens the order detail
                // with the id under the key yundi.
                getViewModel().getData(0);
                Bundle bundle = new Bundle();
                bundle.putLong("yundi", orderId);
                readyGo(BOrderDetailActivity.class, bundle);
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onYDEventMain(YDEvent event) {
        // Runs on the main thread. Any of these four event codes reloads the list from the start,
        // and all other codes are ignored.
        if (event.whatEquals(2007) || event.whatEquals(1003)
                || event.whatEquals(1004) || event.whatEquals(9001)) {
            getViewModel().getData(0);
        }

    }


}
