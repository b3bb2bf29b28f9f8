/*
 * Loads the user's special-car orders for a single list status and feeds them to the order
 * fragment, either as a fresh list or as extra rows. Paging uses a cursor: lastScoId is 0 for the
 * first page and afterwards holds the scoId of the last order received, which the next request
 * sends. The viewmodel listens to its own list requests and checks each response against the
 * stored request. cancelOrder sends a cancel with the reason field, then reloads the list and sets
 * the fragment's static refresh flag.
 */
package com.obtavex.yundiuser.viewmodel.zhuanche;

import android.support.annotation.NonNull;

import com.obtavex.yundilibrary.utils.ToastUtils;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.NetRequest;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.zhuanche.SpecialCarInfo;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.ToastUtil;
import com.obtavex.user.zhuanche.fragment.SpecialCarOrderFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : ${专车行程}
 */
public class SpecialCarOrderVM extends AbstractViewModel<SpecialCarOrderFragment> implements OnYDNetEventListener {
    /**
     * The latest list request; responses that do not match it are ignored.
     */
    private NetRequest request;
    public List<SpecialCarInfo> carInfoList = new ArrayList<>();
    /**
     * True restarts from the first page, false appends; set by the fragment through setIsRefresh.
     */
    private boolean isRefresh = true;
    private int page = 1;
    private int lastScoId = 0;
    /**
     * 0, 1 and 2 choose the empty-list messages for in-progress, completed and cancelled orders.
     */
    private int orderListStatus;

    @Override
    public void onBindView(@NonNull SpecialCarOrderFragment view) {
        super.onBindView(view);
        if (getView() != null) {
            loadListData();
        }
    }


    public int getOrderListStatus() {
        return orderListStatus;
    }

    public void setOrderListStatus(int orderListStatus) {
        this.orderListStatus = orderListStatus;
    }

    public void setIsRefresh(boolean isRefresh) {
        this.isRefresh = isRefresh;

    }

    public void loadListData() {
        // Nothing is requested when the user is not logged in.
        if (DataCache.getInstance().getLoginState()) {
            if (isRefresh) {
                // A refresh resets the cursor so the server returns the first page.
                lastScoId = 0;
                request = Net.getWyc().getApi().getSCorderList(lastScoId, orderListStatus).execute(this);
            } else {
                // Only load-more requests show a progress dialog.
                request = Net.getWyc().getApi().getSCorderList(lastScoId, orderListStatus).showProgress(getView()).execute(this);
            }
        }
    }

    @Override
    public void netRequestSuccess(YDNetEvent ydNetEvent) {
        if (ydNetEvent.whatEqual(request)) {
            // Each response replaces carInfoList rather than adding to it.
            carInfoList = (List<SpecialCarInfo>) ydNetEvent.getNetResult();
            SpecialCarOrderFragment.needRefreshOwnCar = false;
            if (carInfoList.size()==0||getView()==null) {
                // An empty first page with a live view shows the empty view and the message for
                // the current status.
                if (lastScoId == 0&&getView()!=null) {
                    {
                        getView().setEmptyViewIco(R.mipmap.no_list_cio);
                        getView().showEmptyView();
                        switch (orderListStatus) {
                            case 0:
                                getView().showEmptyView("当前暂无进行中订单");
                                break;
                            case 1:
                                getView().showEmptyView("当前暂无已完成订单");
                                break;
                            case 2:
                                getView().showEmptyView("当前暂无已取消订单");
                                break;
                        }
                        getView().endLoading(isRefresh);
                    }
                } else {
                    // Reached for an empty later page, and also when the view is gone; the toast
                    // says there is no more data.
                    ToastUtils.showCustomMessage("已没有更多数据");
                    if (getView() != null) {
                        getView().endLoading(isRefresh);
                    }

                }

            } else {
                if (isRefresh) {
                    getView().setDataView();
                    getView().refreshData(carInfoList);
                } else {
                    getView().moreData(carInfoList);
                }
                // The last order's scoId becomes the cursor. If the page ends with scoId "57", the
                // next load-more sends 57.
                lastScoId = Integer.parseInt(carInfoList.get(carInfoList.size() - 1).getScoId());
            }
        }

    }

    @Override
    public boolean netRequestFail(YDNetEvent ydNetEvent) {
        if (ydNetEvent.whatEqual(request)) {
            if (getView() != null) {
                getView().showErrorView();
                getView().endLoading(isRefresh);
            }
        }
        return false;
    }

    /**
     * Must be set before cancelOrder, because the request reads it at call time.
     */
    public String reason;

    /**
     * 取消订单请求接口
     */
    public void cancelOrder(String scoId, String orderNo) {
        Net.getWyc().getApi().cancelOrder(scoId, orderNo, reason).showProgress(getView()).execute(new OnYDNetEventListener() {
            @Override
            public void netRequestSuccess(YDNetEvent ydNetEvent) {
                ToastUtil.showShortToast(getView().getContext(), "行程已取消");
                // The reload uses the current isRefresh value, and the static flag is set
                // afterwards.
                loadListData();
                SpecialCarOrderFragment.needRefreshOwnCar = true;
            }

            @Override
            public boolean netRequestFail(YDNetEvent ydNetEvent) {

                return false;
            }
        });
    }


}
