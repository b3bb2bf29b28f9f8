/*
 * Pages through evaluation lists for the current user and acts as its own network listener. type
 * selects the request: 1 uses getReplyTo, 2 uses getReplyByUser, and any other value sends
 * nothing. setType must therefore run before binding starts the first request. Each page asks for
 * 20 items after lastOrderId, which then moves to the last item's carReplyId. isRefresh decides
 * whether a page replaces the list or is appended to it.
 */
package com.obtavex.yundiuser.viewmodel;

import android.support.annotation.NonNull;

import com.obtavex.yundilibrary.utils.ToastUtils;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.NetRequest;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundiuser.R;
import com.obtavex.user.base.bean.EvaluateListBean;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.request.Net;
import com.obtavex.yundiuser.view.fragment.CompanyEvaluateFragment;

import java.util.List;

public class CompanyEvaluateVM extends AbstractViewModel<CompanyEvaluateFragment> implements OnYDNetEventListener {

    private NetRequest<List<EvaluateListBean>> replyToRequest;
    private NetRequest<List<EvaluateListBean>> replyByUserRequest;

    private int type;
    private boolean isRefresh = true;
    /**
     * Paging cursor, where 0 means start from the beginning. It is parsed from carReplyId, so that
     * value must be a numeric string.
     */
    public int lastOrderId = 0;
    @Override
    public void onBindView(@NonNull CompanyEvaluateFragment view) {
        super.onBindView(view);
        requestReplies("0");
    }

    /**
     * true resets the cursor to 0 and reloads from the start; false requests the page after the
     * last loaded item.
     */
    public void setIsRefresh(boolean isRefresh) {
        this.isRefresh = isRefresh;
        if (isRefresh) {
            lastOrderId = 0;
            requestReplies(lastOrderId + "");
        } else {
            requestReplies(lastOrderId + "");
        }

    }

    private void requestReplies(String orderId) {
        if (type == 1) {
            replyToRequest = Net.get().getReplyTo(DataCache.getInstance().getUser().getUserId(), orderId, 20)
                    .showProgress(getView()).execute(this);
        } else if (type == 2) {
            replyByUserRequest = Net.get().getReplyByUser(DataCache.getInstance().getUser().getUserId(), orderId, 20)
                    .showProgress(getView()).execute(this);
        }
    }

    public void setType(int type) {
        this.type = type;
    }


    @Override
    public void netRequestSuccess(YDNetEvent ydNetEvent) {
        List<EvaluateListBean> list = (List<EvaluateListBean>) ydNetEvent.getNetResult();
        // An empty refresh shows the empty view with the no-evaluations text. An empty load-more
        // only shows a toast and ends the refresh indicator, keeping the items already loaded.
        if (isRefresh) {
            if (list != null && list.size() > 0) {
                getView().showDataView();
                getView().refreshData(list);
                lastOrderId = Integer.parseInt(list.get(list.size() - 1).getCarReplyId());
            } else {
                getView().setEmptyViewIco(R.mipmap.no_list_cio);
                getView().showEmptyView(getView().getResources().getString(R.string.query_no_evaluate));
                getView().endRefresh();
            }
        } else {
            if (list != null && list.size() > 0) {
                lastOrderId = Integer.parseInt(list.get(list.size() - 1).getCarReplyId());
                getView().moreData(list);
            } else {
                ToastUtils.showCustomMessage("已没有更多数据");
                getView().endRefresh();
            }
        }
    }

    @Override
    public boolean netRequestFail(YDNetEvent ydNetEvent) {
        // The error view is shown only while still bound, because the fragment may already be gone
        // when the response arrives.
        if (getView() != null) {
            getView().showErrorView();
            getView().endRefresh();
        }
        return false;
    }
}
