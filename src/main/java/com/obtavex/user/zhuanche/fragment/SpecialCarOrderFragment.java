/*
 * Shows one list of special-car orders for the list status given in the arguments as
 * ORDER_LIST_STATUS, and handles the actions on each order card. Pull-to-refresh, load-more,
 * resume, unhide, retry and some socket messages all go through setIsRefresh and then loadListData
 * on the view model. Results are handed back through the public methods refreshData(list),
 * moreData(list), setDataView and endLoading. Tapping a card opens the order detail. The operation
 * button on a card either opens a cancel-reason dialog or starts payment, depending on the order's
 * category.
 */
package com.obtavex.user.zhuanche.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obtavex.user.R;
import com.obtavex.user.base.fragment.base.BaseFragment;
import com.obtavex.user.base.request.SocketApi;
import com.obtavex.user.base.utils.DialogUtils;
import com.obtavex.user.base.utils.ResUtil;
import com.obtavex.user.base.utils.SpaceItemDecoration;
import com.obtavex.user.base.utils.ToastUtil;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.widget.CommonDialog;
import com.obtavex.user.pcenter.adapter.BaseRecyclerAdapter;
import com.obtavex.user.zhuanche.activity.PayForSpecialCarActivity;
import com.obtavex.user.zhuanche.activity.SpeicialCarOrderDetailActivity;
import com.obtavex.user.zhuanche.adapter.SpecialCarOrderRecyclerAdapter;
import com.obtavex.user.zhuanche.bean.SpecialCarInfo;
import com.obtavex.user.zhuanche.viewmodel.SpecialCarOrderVM;
import com.obtavex.yundilibrary.utils.Log;
import com.obtavex.yundilibrary.utils.adapter.core.OnItemChildClickListener;
import com.obtavex.yundilibrary.utils.event.YDSocketEventMsg;
import com.obtavex.yundilibrary.utils.refreshlayout.YDRefreshHolderUtil;
import com.obtavex.yundilibrary.utils.refreshlayout.YDRefreshLayout;

import java.util.List;

public class SpecialCarOrderFragment extends BaseFragment<SpecialCarOrderFragment, SpecialCarOrderVM> {
    private SpecialCarOrderRecyclerAdapter orderAdapter;
    @Bind(R.id.rl_refresh)
    YDRefreshLayout mRefreshLayout;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Set on every tap of an operation button. The cached dialogs' leftClick reads this field when
     * it runs, so a cancel always targets the card whose button was tapped last, not the card the
     * dialog was first built for.
     */
    private SpecialCarInfo selectedOrder;//当前选中的订单
    private Dialog cancelDialog;
    private Dialog tipDialog;
    /**
     * initCancelDialog inflates these again on each call, so they always point at the newest
     * dialog layout.
     */
    private View dialogView;
    private RadioGroup reasonGroup;
    private RadioButton reasonOne;
    private RadioButton reasonTwo;
    private RadioButton reasonThree;
    private RadioButton reasonFour;
    /**
     * Static, so every instance of this fragment shares one flag. refreshData reloads only while
     * it is true, and a successful cancel sets it to true.
     */
    public static boolean needRefreshOwnCar = true;//需要刷新

    @Override
    protected int tellMeLayout() {
        return R.layout.fragment_specialcarorder;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Needs an arguments bundle; with none this line fails, and a bundle without the key gives
        // status 0.
        getViewModel().setOrderListStatus(getArguments().getInt("ORDER_LIST_STATUS"));
        initRecyclerView();
        initListeners();
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        orderAdapter = new SpecialCarOrderRecyclerAdapter(context);
        orderAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_operation:
                        selectedOrder = orderAdapter.getData().get(position);
                        // Category 0 and category 3 each open a cancel dialog with a different
                        // title, and category 9 opens payment. Any other category does nothing.
                        switch (selectedOrder.getCategory()) {
                            case 0://取消
                                // A new dialog view is inflated on every tap, but a dialog that
                                // already exists keeps the view it was built with. The reason
                                // reset at the end of initCancelDialog applies to the view model,
                                // so the shown dialog is reset to the fourth reason as well.
                                initCancelDialog();
                                if (cancelDialog == null) {
                                    cancelDialog = DialogUtils.showCustomDoubleButtonDialog(DialogUtils.RIGHT, context, "确定要取消这次叫车吗?", dialogView, "不等了", "再等等", R.color.c5, R.color.c15_2, false, new CommonDialog.OnDialogDoubleButtonCallback() {
                                        @Override
                                        public void leftClick() {
                                            // An empty reason only shows a toast and sends
                                            // nothing. Otherwise the scoId, turned into a string,
                                            // and the order number go to cancelOrder, and the
                                            // result comes back later as an
                                            // OPERATION_CANCELL_ORDER socket message.
                                            if (!TextUtils.isEmpty(getViewModel().reason)) {
                                                String scoid = selectedOrder.getScoId() + "";
                                                String orderId = selectedOrder.getOrderNo();
                                                getViewModel().cancelOrder(scoid, orderId);
                                            } else {
                                                ToastUtil.showShortToast(context, "请选择取消原因");
                                            }
                                        }

                                        @Override
                                        public void rightClick() {

                                        }
                                    });
                                } else {
                                    ((RadioButton) cancelDialog.findViewById(R.id.rb_four)).setChecked(true);
                                    cancelDialog.show();
                                }
                                break;
                            case 3://取消
                                // Same flow as category 0, but the title is the cancelTip string
                                // and the dialog is cached separately in tipDialog, so each
                                // category reuses only its own dialog.
                                initCancelDialog();
                                if (tipDialog == null) {
                                    tipDialog = DialogUtils.showCustomDoubleButtonDialog(DialogUtils.RIGHT, context, ResUtil.getString(R.string.cancelTip), dialogView, "不等了", "再等等", R.color.c5, R.color.c15_2, false, new CommonDialog.OnDialogDoubleButtonCallback() {
                                        @Override
                                        public void leftClick() {
                                            if (!TextUtils.isEmpty(getViewModel().reason)) {
                                                String scoid = selectedOrder.getScoId() + "";
                                                String orderId = selectedOrder.getOrderNo();
                                                getViewModel().cancelOrder(scoid, orderId);
                                            } else {
                                                ToastUtil.showShortToast(context, "请选择取消原因");
                                            }
                                        }

                                        @Override
                                        public void rightClick() {

                                        }
                                    });
                                } else {
                                    ((RadioButton) tipDialog.findViewById(R.id.rb_four)).setChecked(true);
                                    tipDialog.show();
                                }
                                break;
                            case 9: //待支付
                                /*点击支付*/
                                Bundle bundle = new Bundle();
                                bundle.putString("SCOID", selectedOrder.getScoId()); //订单ID
                                // The amount is passed as text, built by joining getActualMoney
                                // with an empty string.
                                bundle.putString("PRICE", selectedOrder.getActualMoney() + ""); //应付金额
                                bundle.putBoolean("COME_TAG", true); //用来判断由列表进来的订单
                                readyGo(PayForSpecialCarActivity.class,bundle);
                                break;

                        }
                }
            }
        });
        recyclerView.setLayoutManager(manager);
        //设置分割线
        int space1 = getResources().getDimensionPixelSize(R.dimen.dimen_20dp);
        // The 20dp dimension is turned into pixels once and used as the spacing between cards.
        recyclerView.addItemDecoration(new SpaceItemDecoration(space1));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(orderAdapter);
    }

    /**
     * 取消订单时弹出dialog,选择取消原因
     */
    private void initCancelDialog() {
        dialogView = View.inflate(context, R.layout.dialog_cancel, null);
        reasonGroup = (RadioGroup) dialogView.findViewById(R.id.rg_cancel);
        reasonOne = (RadioButton) dialogView.findViewById(R.id.rb_one);
        reasonTwo = (RadioButton) dialogView.findViewById(R.id.rb_two);
        reasonThree = (RadioButton) dialogView.findViewById(R.id.rb_three);
        reasonFour = (RadioButton) dialogView.findViewById(R.id.rb_four);
        // Whichever button becomes checked has its text copied into the view model's reason.
        // leftClick checks that value and sends it.
        reasonGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_one:
                        getViewModel().reason = reasonOne.getText().toString();
                        break;
                    case R.id.rb_two:
                        getViewModel().reason = reasonTwo.getText().toString();
                        break;
                    case R.id.rb_three:
                        getViewModel().reason = reasonThree.getText().toString();
                        break;
                    case R.id.rb_four:
                        getViewModel().reason = reasonFour.getText().toString();
                        break;
                }
            }
        });
        // Checking rb_four fires the listener just set. The assignment after it writes the same
        // text, so reason matches the preselected fourth button either way.
        reasonFour.setChecked(true);
        getViewModel().reason = reasonFour.getText().toString();
    }

    /**
     * 初始化监听器
     */
    private void initListeners() {
        orderAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //点击订单跳转到订单详情页面
                Bundle bundle = new Bundle();
                // The detail page gets the scoId as a long, so a non-numeric scoId throws
                // NumberFormatException here.
                long scoId = Long.parseLong(orderAdapter.getData().get(position).getScoId());
                bundle.putLong("yundi", scoId);
                readyGo(SpeicialCarOrderDetailActivity.class, bundle);
            }
        });
        //刷新和加载更多的监听
        mRefreshLayout.setRefreshViewHolder(YDRefreshHolderUtil.getHolder(getActivity()));
        // The two callbacks differ only in the flag passed to setIsRefresh: true for
        // pull-to-refresh, false for load-more.
        mRefreshLayout.setDelegate(new YDRefreshLayout.RefreshLayoutDelegate() {
            @Override
            public void onRefreshLayoutBeginRefreshing(YDRefreshLayout refreshLayout) {
                getViewModel().setIsRefresh(true);
                getViewModel().loadListData();
            }

            @Override
            public boolean onRefreshLayoutBeginLoadingMore(YDRefreshLayout refreshLayout) {
                getViewModel().setIsRefresh(false);
                getViewModel().loadListData();
                return false;
            }
        });
    }

    /**
     * 界面刷新
     *
     * @param list
     */
    public void refreshData(List<SpecialCarInfo> list) {
        // Replaces the adapter's data and closes the pull-to-refresh indicator. moreData appends
        // instead and closes the load-more indicator.
        orderAdapter.setData(list);
        mRefreshLayout.endRefreshing();
    }

    /**
     * 加载更多数据
     *
     * @param list
     */
    public void moreData(List<SpecialCarInfo> list) {
        orderAdapter.addMoreData(list);
        mRefreshLayout.endLoadingMore();
    }

    /**
     * 设置正常显示
     */
    public void setDataView() {
        setDataView(recyclerView);
    }

    /**
     * 刷新结束
     *
     * @param isRefresh
     */
    public void endLoading(boolean isRefresh) {
        // Closes only the indicator that matches the request type and leaves the adapter's data as
        // it is.
        if (isRefresh) {
            mRefreshLayout.endRefreshing();
        } else {
            mRefreshLayout.endLoadingMore();
        }
    }

    @Override
    protected View getStatusTargetView() {
        // The list is the status target given to the base class, while the parent
        // SpecialCarFragment returns null.
        return recyclerView;
    }

    /**
     * 重试加载
     */
    @Override
    protected void onRetryListener() {
        // A retry always reloads as a full refresh, never as load-more.
        super.onRetryListener();
        getViewModel().setIsRefresh(true);
        getViewModel().loadListData();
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
    public Class<SpecialCarOrderVM> getViewModelClass() {
        return SpecialCarOrderVM.class;
    }

    @Override
    public void reLoadData() {
        Log.d("zheng", "SpecialCarOrderFragment-reLoadData");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("zheng", "SpecialCarOrderFragment-onResume");
        refreshData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        Log.e("lin", "onHiddenChanged");
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refreshData();
        }
    }

    /**
     * 刷新数据.
     */
    public void refreshData() {
        // Resume and unhide both come here. Nothing loads for a logged-out user or while the
        // shared needRefreshOwnCar flag is false.
        if (DataCache.getInstance().getLoginState() && needRefreshOwnCar) {
            getViewModel().setIsRefresh(true);
            getViewModel().loadListData();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        setIsRegistYDEvent(true);
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @Bind fields through the generated binder, using the view the base class
        // returned.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onYDSocketMsgReceivedAsync(final YDSocketEventMsg msg) {
        super.onYDSocketMsgReceivedAsync(msg);

        // Toasts and list reloads touch views, so the handling is posted to the UI thread.
        // getActivity() must still return the activity when the message arrives.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (msg.opType) {
                    case SocketApi.OPERATION_CANCELL_ORDER:
                        // A successful cancel reloads from a full refresh and sets the shared
                        // flag, so later resumes reload too. A failure shows the message's repMsg.
                        if (msg.requestOK()) {
                            ToastUtil.showShortToast(getView().getContext(), "行程已取消");
                            getViewModel().setIsRefresh(true);
                            getViewModel().loadListData();
                            needRefreshOwnCar = true;
                        } else {
                            ToastUtil.showShortToast(getView().getContext(), msg.repMsg);
                        }
                        break;
                    // Both push types fall through to the same full reload; other opType values
                    // are ignored.
                    case SocketApi.PUSH_DRIVER_INFO:
                    case SocketApi.PUSH_ORDER_OVER:
                        //刷新我的专车页面
                        getViewModel().setIsRefresh(true);
                        getViewModel().loadListData();
                        break;
                }
            }
        });
    }
}
