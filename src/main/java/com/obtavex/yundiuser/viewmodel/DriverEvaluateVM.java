/*
 * Pages reply lists into the evaluate fragment, using the id of the last reply received as the
 * cursor for the next request. onBindView asks for the first page with cursor "0". setIsRefresh
 * either resets the cursor for a reload or keeps it to fetch the following page. The refreshing
 * flag, set before each request, decides in netRequestSuccess whether a page replaces the list or
 * is appended to it, and either way the last reply id becomes the new cursor.
 */
package com.obtavex.yundiuser.viewmodel;

import android.support.annotation.NonNull;

import com.obtavex.yundilibrary.utils.ToastUtils;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.NetRequest;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundiuser.R;
import com.obtavex.user.zhuanche.bean.SpecialReplyBean;
import com.obtavex.user.base.request.Net;
import com.obtavex.yundiuser.view.fragment.DriverEvaluateFragment;

public class DriverEvaluateVM extends AbstractViewModel<DriverEvaluateFragment> implements OnYDNetEventListener {
    /**
     * Starts true so the first response, the one requested from onBindView, replaces the list
     * instead of appending to it.
     */
    private boolean refreshing = true;
    private NetRequest<SpecialReplyBean> request;
    private int replyType;
    /**
     * Cursor sent with the next request; 0 asks for the first page.
     */
    public int lastOrderId = 0;

    @Override
    public void onBindView(@NonNull DriverEvaluateFragment view) {
        super.onBindView(view);
        loadReplies("0");
    }

    public void setType(int type) {
        this.replyType = type;
    }

    public void setIsRefresh(boolean refresh) {
        // Example: after a page whose last reply id is 57, setIsRefresh(false) sends "57", while
        // setIsRefresh(true) resets the cursor and sends "0".
        this.refreshing = refresh;
        if (refresh) {
            lastOrderId = 0;
            loadReplies(lastOrderId + "");
        } else {
            loadReplies(lastOrderId + "");
        }
    }

    /**
     * Type 1 requests reply category 4, type 2 requests reply category 5.
     */
    private void loadReplies(String lastId) {
        // With replyType still 0, because setType was not called first, no request is sent and the
        // previous request reference stays.
        if (replyType == 1) {
            request = Net.getWyc().getApi().getSpecialReply(lastId, 4)
                    .showProgress(getView())
                    .execute(this);
        } else if (replyType == 2) {
            request = Net.getWyc().getApi().getSpecialReply(lastId, 5)
                    .showProgress(getView())
                    .execute(this);
        }
    }

    @Override
    public void netRequestSuccess(YDNetEvent event) {
        SpecialReplyBean rep = (SpecialReplyBean) event.getNetResult();
        if (refreshing) {
            if (rep != null && rep.pageList.size() > 0) {
                getView().showDataView();
                getView().refreshData(rep.pageList);
                // The cursor is parsed from the last item's id, so a non-numeric id throws
                // NumberFormatException.
                lastOrderId = Integer.parseInt(rep.pageList.get(rep.pageList.size() - 1).getCarReplyId());
            } else {
                getView().setEmptyViewIco(R.mipmap.no_list_cio);
                getView().showEmptyView(getView().getResources().getString(R.string.query_no_evaluate));
                getView().endRefresh();
            }
        } else {
            if (rep != null && rep.pageList.size() > 0) {
                lastOrderId = Integer.parseInt(rep.pageList.get(rep.pageList.size() - 1).getCarReplyId());
                getView().moreData(rep.pageList);
            } else {
                ToastUtils.showCustomMessage("已没有更多数据");
                getView().endRefresh();
            }
        }
    }

    @Override
    public boolean netRequestFail(YDNetEvent event) {
        if (getView() != null) {
            getView().showErrorView();
            getView().endRefresh();
        }
        return false;
    }
}
