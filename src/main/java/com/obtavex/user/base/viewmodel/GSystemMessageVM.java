/*
 * Loads the system message list one page at a time and serves as its own network listener. request
 * holds the most recent call, so netRequestSuccess handles only the response that matches it.
 * isRefresh decides whether a page replaces the list or is appended to it. Binding sets the title
 * and loads the first page with an empty page key.
 */
package com.obtavex.user.base.viewmodel;

import android.support.annotation.NonNull;

import com.obtavex.user.R;
import com.obtavex.user.base.activity.GSystemMessageActivity;
import com.obtavex.user.base.request.Net;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.NetRequest;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;

import java.util.List;

/**
 *  系统消息列表
 *
 */
public class GSystemMessageVM extends AbstractViewModel<GSystemMessageActivity> implements OnYDNetEventListener {


    private NetRequest request;
    /**
     * Starts as true so the load made on bind is handled as a refresh; setIsRefresh updates it
     * before each later load.
     */
    private boolean isRefresh = true;
    @Override
    public void onBindView(@NonNull final GSystemMessageActivity view) {
        super.onBindView(view);
        if (getView() != null) {
            getView().setTitle(getView().getResources().getString(R.string.message_center));
            getSysMessage("");
        }
    }


    /**
     * With true, nextPage is ignored and the first page is reloaded; with false, the given
     * nextPage is loaded and its items are appended.
     */
    public void setIsRefresh(boolean isRefresh,String nextPage){
        this.isRefresh  =isRefresh;
        if(isRefresh){
            getSysMessage("");
        }else {
            getSysMessage(nextPage);
        }
    }



    public void getSysMessage(String nextPage) {
        // Replacing request means that when loads overlap, only the latest one's success is
        // handled and earlier ones fail the whatEqual check.
        request = Net.getNew().getApi().getMessageList(nextPage).showProgress(getView()).execute(this);
    }

    @Override
    public void netRequestSuccess(YDNetEvent netEvent) {
        if (netEvent.whatEqual(request)) {
            // The result is cast to a raw List and passed on to the view without checking its
            // element type.
            List list = (List) netEvent.getNetResult();
            if (list != null) {
                if (isRefresh) {
                    if (list.size() > 0) {
                        if (getView() != null) {
                            getView().showDataView();
                            getView().setData(list);
                            getView().endRefresh();

                        }

                    } else {
                        if (getView() != null) {
                            getView().setEmptyViewIco(R.mipmap.no_message);
                            getView().showEmptyView("您还没有收到任何消息");
                            getView().endRefresh();

                        }
                    }
                }else {
                    // An empty page during load-more only ends the refresh, so the items already
                    // shown stay in place.
                    if(list.size()>0){
                        if (getView() != null) {
                            getView().moreData(list);
                            getView().endRefresh();
                        }
                    }else {
                        if (getView() != null) {
                            getView().endRefresh();
                        }
                    }
                }

            }else{
                // A null list is treated the same as an empty first page: the empty view and its
                // icon are shown.
                if (getView() != null) {
                    getView().setEmptyViewIco(R.mipmap.no_message);
                    getView().showEmptyView("您还没有收到任何消息");
                    getView().endRefresh();

                }
            }
        }
    }

    @Override
    public boolean netRequestFail(YDNetEvent netEvent) {
        // Failures are not matched against request, so any failed load ends the refresh and shows
        // the error view, whichever mode is set.
        if (getView() != null) {
            getView().endRefresh();
            getView().showErrorView();
        }
        return false;
    }




}
