package com.obtavex.yundiuser.viewmodel;

import android.support.annotation.NonNull;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.Conversation;

import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundiuser.R;
import com.obtavex.user.base.bean.MessageCountBean;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.SortConvList;
import com.obtavex.yundiuser.view.activity.GMessageCenterActivity;

import java.util.Collections;
import java.util.List;

/**
 * Message center: an unread count from the server plus the local JMessage conversation list.
 */
public class GMessageCenterVM extends AbstractViewModel<GMessageCenterActivity>{

    /**
     * Holds the last count the server returned. The count is never set from a failed request.
     */
    private int messageCount = 0;
    private boolean isRefresh = true;

    @Override public void onBindView(@NonNull final GMessageCenterActivity view) {
        super.onBindView(view);
        getView().setTitle(getView().getResources().getString(R.string.message_center));
        getView().setRightRes("", 0, 0);
        initConvListAdapter();
    }

    /**
     * Only a true value triggers a reload. Passing false just records the flag.
     */
    public void setIsRefresh(boolean isRefresh){
        this.isRefresh = isRefresh;
        if (this.isRefresh){
            loadMessageCount();
        }
    }

    private void loadMessageCount() {
        Net.getNew().getApi().getMessageCount(2).showProgress(getView()).execute(new OnYDNetEventListener() {
            @Override
            public void netRequestSuccess(YDNetEvent event) {
                MessageCountBean messageCountBean = (MessageCountBean) event.getNetResult();
                if (messageCountBean != null) {
                    if (getView() != null) {
                        messageCount = messageCountBean.getCount();
                        getView().setMessageCount(messageCountBean.getCount());
                        getView().endRefresh();
                    }
                }else {
                    if (getView() != null) {
                        getView().endRefresh();
                    }
                }
            }

            // On failure the badge is reset to 0 and refreshing still ends, so the spinner never
            // stays on.
            @Override
            public boolean netRequestFail(YDNetEvent event) {
                if (getView() != null) {
                    getView().setMessageCount(0);
                    getView().endRefresh();
                }
                return false;
            }
        });
    }

    /**
     * Sorts the conversations in place with SortConvList before handing them to the view. A null
     * or empty list leaves the view as it was.
     */
    public void initConvListAdapter() {
        List<Conversation> conversations=JMessageClient.getConversationList();
        if (null!=conversations){
            if (conversations.size()>0){
                SortConvList sortConvList = new SortConvList();
                Collections.sort(conversations, sortConvList);
                if (getView()!=null){
                        getView().showDataView();
                        getView().setData(conversations);
                }
            }else {//空态
                if (getView()!=null){
                }
            }
        }else {//空态
            if (getView()!=null){
            }
        }
    }
}
