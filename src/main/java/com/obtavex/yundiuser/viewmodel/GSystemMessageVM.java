/*
 * Loads the system message list and switches the bound activity between data, empty and error
 * views depending on the reply. Binding sets the title and asks for the first page with an empty
 * lastId. After that, setIsRefresh chooses between a fresh first page and the page after lastId,
 * and records which mode the next reply belongs to. The isRefresh flag is shared by the request
 * side and netRequestSuccess, so a reply is read as replace or append according to the flag when
 * it arrives.
 */
package com.obtavex.yundiuser.viewmodel;

import android.support.annotation.NonNull;

import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.NetRequest;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundiuser.R;
import com.obtavex.user.base.request.Net;
import com.obtavex.yundiuser.view.activity.GSystemMessageActivity;

import java.util.List;

public class GSystemMessageVM extends AbstractViewModel<GSystemMessageActivity> implements OnYDNetEventListener {
    /**
     * Handle of the newest list request; netRequestSuccess acts only on events whose whatEqual
     * matches this field.
     */
    private NetRequest messageRequest;

    /**
     * True means the next list reply replaces the shown data; false means it is appended. It
     * starts true to match the first load in onBindView.
     */
    private boolean isRefresh = true;

    @Override
    public void onBindView(@NonNull GSystemMessageActivity messageActivity) {
        super.onBindView(messageActivity);
        if (getView() == null) {
            return;
        }
        getView().setTitle(getView().getResources().getString(R.string.message_center));
        getSysMessage("");
    }

    /**
     * With isRefresh true, lastId is ignored and the first page is asked for with an empty id.
     * With false, the page after lastId is asked for, e.g. setIsRefresh(false, "42") requests the
     * items after id 42.
     */
    public void setIsRefresh(boolean isRefresh, String lastId) {
        this.isRefresh = isRefresh;
        if (this.isRefresh) {
            getSysMessage("");
        } else {
            getSysMessage(lastId);
        }
    }

    public void getSysMessage(String lastId) {

        // Each call overwrites messageRequest, so the success check compares against the request
        // made most recently.
        messageRequest = Net.get().getMessageList(lastId).showProgress(getView()).execute(this);
    }


    @Override
    public void netRequestSuccess(YDNetEvent ydNetEvent) {
        if (ydNetEvent.whatEqual(messageRequest)) {
            List result = (List) ydNetEvent.getNetResult();
            // A null result is shown as the empty view in both modes, even while loading more.
            if (result == null) {
                if (getView() != null) {
                    getView().setEmptyViewIco(R.mipmap.no_keep);
                    getView().showEmptyView("暂无消息");
                    getView().endRefresh();
                }

                return;
            }
            if (isRefresh) {
                //下拉刷新
                if (result.size() > 0) {
                    //有数据
                    if (getView() != null) {
                        getView().showDataView();
                        getView().setData(result);
                        getView().endRefresh();
                    }
                } else {
                    if (getView() != null) {
                        getView().setEmptyViewIco(R.mipmap.no_keep);
                        getView().showEmptyView("暂无消息");
                        getView().endRefresh();
                    }
                }
            } else {
                //上拉加载
                if (result.size() > 0) {
                    //有数据
                    if (getView() != null) {
                        // Load-more appends to the existing items instead of replacing them.
                        getView().moreData(result);
                        getView().endRefresh();
                    }
                } else {
                    //没有了
                    if (getView() != null) {
                        // An empty next page only stops the refresh indicator and leaves the items
                        // already shown in place.
                        getView().endRefresh();
                    }
                }
            }

        }
    }

    @Override
    public boolean netRequestFail(YDNetEvent ydNetEvent) {
        // Failure does not check which request failed; in both refresh and load-more mode the list
        // is replaced by the error view.
        if (getView() != null){
            getView().endRefresh();
            getView().showErrorView();//请求失败
        }
        return false;
    }
}
