/*
 * Loads a renter's profile and then pages through the replies they received, with this view model
 * as the single listener for both requests. onBindView reads the order from the "yundi" extra and
 * the user id from "userId", then requests the profile. A successful profile load always triggers
 * the first reply page. Paging uses lastOrderId, the carReplyId of the last reply received.
 * isRefresh decides whether a page replaces the list or is appended to it.
 */
package com.obtavex.yundiuser.viewmodel;

import android.support.annotation.NonNull;

import com.obtavex.yundilibrary.utils.ToastUtils;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.NetRequest;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.BOrderInfo;
import com.obtavex.yundiuser.bean.CustomerInfo;
import com.obtavex.user.base.bean.EvaluateListBean;
import com.obtavex.user.base.request.Net;
import com.obtavex.yundiuser.view.activity.BRenterInfoActivity;

import java.util.List;

public class BRenterInfoVM extends AbstractViewModel<BRenterInfoActivity> implements OnYDNetEventListener {
    public CustomerInfo mCustomerInfo;
    public BOrderInfo bOrderInfo;

    private NetRequest customerInfoRequest;
    private NetRequest<List<EvaluateListBean>> replyRequest;

    private String userId;
    /**
     * The default of true makes the page fetched after the profile loads replace the list rather
     * than append to it.
     */
    private boolean isRefresh = true;
    /**
     * Paging cursor: 0 means start from the beginning, and it becomes the last reply's id after
     * each non-empty page.
     */
    public int lastOrderId = 0;
    public boolean haveGetRenterInfo = false;


    @Override
    public void onBindView(@NonNull BRenterInfoActivity view) {
        super.onBindView(view);
        if (getView() != null) {
            getView().setTitle(getView().getResources().getString(R.string.renter_info));
            getView().setRightRes("", 0, 0);
            bOrderInfo = (BOrderInfo) getView().getIntent().getSerializableExtra("yundi");
            String userId = getView().getIntent().getStringExtra("userId");
            getCustomerInfo(userId);
        }
    }

    public void getCustomerInfo(String userId) {
        this.userId = userId;
        // userId is stored so getUsetList can send it with every page request.
        customerInfoRequest = Net.get().getCustomerInfo(userId).showProgress(getView()).execute(this);
    }

    public void getUsetList(String orererId) {
        replyRequest = Net.get().getReplyByUser(userId, orererId, 20).showProgress(getView()).execute(this);
    }

    public void setIsRefresh(boolean isRefresh) {
        this.isRefresh = isRefresh;
        if (isRefresh) {
            // A refresh always restarts from "0", whatever the cursor holds; a load-more sends the
            // current cursor.
            getUsetList("0");
        } else {
            getUsetList(lastOrderId + "");
        }
    }

    @Override
    public void netRequestSuccess(YDNetEvent event) {
        // Both requests report to this one listener, so whatEqual matches each event to the
        // request that produced it.
        if (event.whatEqual(customerInfoRequest)) {
            CustomerInfo customerInfo = (CustomerInfo) event.getNetResult();
            if (customerInfo != null) {
                mCustomerInfo = customerInfo;
                if (getView() != null) {
                    getView().refreshView(mCustomerInfo);
                    getView().showDataView();
                }
            }
            // The flag is set and the reply list is requested even when the profile result is
            // null.
            haveGetRenterInfo = true;
            if (getView() != null) {
                getView().setDataView();
            }
            getUsetList(lastOrderId + "");
        } else if (event.whatEqual(replyRequest)) {
            List<EvaluateListBean> listBeen = (List<EvaluateListBean>) event.getNetResult();
            if (isRefresh) {
                if (listBeen != null && listBeen.size() > 0) {
                    getView().refreshData(listBeen);
                    // The cursor becomes the carReplyId of the last item; for example, replies
                    // with ids 15, 12 and 9 set lastOrderId to 9, and the next load-more sends
                    // "9". parseInt throws if the id is not a decimal number.
                    lastOrderId = Integer.parseInt(listBeen.get(listBeen.size() - 1).getCarReplyId());
                } else {
                    // An empty first page shows the empty view instead of a list.
                    getView().showEmptyView("该租客还没有收到租赁公司评价");
                    getView().endRefresh();
                }
            } else {
                if (listBeen != null && listBeen.size() > 0) {
                    lastOrderId = Integer.parseInt(listBeen.get(listBeen.size() - 1).getCarReplyId());
                    getView().moreData(listBeen);
                } else {
                    ToastUtils.showCustomMessage("已没有更多数据");
                    getView().endRefresh();
                }
            }
        }
    }

    @Override
    public boolean netRequestFail(YDNetEvent event) {
        if (event.whatEqual(customerInfoRequest)) {
            if (getView() != null) {
                getView().showErrorView();
            }
            // A profile failure returns right after the error view, so no tip dialog is shown; a
            // reply failure falls through to the dialog below.
            return true;
        } else if (event.whatEqual(replyRequest)) {
            if (getView() != null) {
                // Only a refresh swaps the screen for the error view; a failed load-more keeps the
                // list already shown.
                if (isRefresh) {
                    getView().showErrorView();
                }
                getView().endRefresh();
            }
        }
        if (getView() != null) {
            getView().showTipDialog(event.repMsg, "我知道了");
        }
        return true;
    }

}
