/*
 * Message center screen: a ListView inside a pull-to-refresh layout, with one fixed system-message
 * header row followed by JMessage chat conversations. Pull-to-refresh and every onResume ask
 * GMessageCenterVM to refresh through setIsRefresh(true). setData, endRefresh, hasData and
 * setMessageCount are public so the list, refresh state, empty view and badge can be updated from
 * outside. The header occupies list position 0, so every list position is shifted down by one
 * before indexing the adapter. Between onCreate and onDestroy each incoming message moves its
 * conversation to the top via setToTop; tapping a row opens system messages or a chat, and
 * long-pressing offers deletion.
 */
package com.obtavex.yundiuser.view.activity;

import com.obtavex.user.base.activity.GSystemMessageActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;

import com.obtavex.yundilibrary.utils.adapter.core.OnItemChildClickListener;
import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.yundilibrary.utils.refreshlayout.YDRefreshHolderUtil;
import com.obtavex.yundilibrary.utils.refreshlayout.YDRefreshLayout;
import com.obtavex.yundiuser.R;
import com.obtavex.user.base.utils.TimeUtil;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.yundiuser.view.activity.chatting.ChatActivity;
import com.obtavex.yundiuser.view.adapter.GMessageAdapter;
import com.obtavex.user.base.widget.CommonDialog;
import com.obtavex.yundiuser.viewmodel.GMessageCenterVM;

import java.util.ArrayList;
import java.util.List;

public class GMessageCenterActivity extends BaseActivity<GMessageCenterActivity, GMessageCenterVM> implements IView {
    @Bind(R.id.rl_refresh)
    YDRefreshLayout mRefreshLayout;
    @Bind(R.id.lv_listview)
    ListView mListview;
    private GMessageAdapter adapter;
    private static String logTag = "Ms";
    /**
     * Local ordering used by setToTop; setData keeps the list it hands to the adapter here as
     * well.
     */
    private List<Conversation> conversations = new ArrayList<>();//存放会话
    /**
     * Unread-count badge inside the header row; it is set only by addHeaderView, so
     * setMessageCount must not run before initView.
     */
    private TextView newMsgNumber;

    @Override
    public Class<GMessageCenterVM> getViewModelClass() {
        return GMessageCenterVM.class;
    }

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_g_messagecenter;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        adapter = new GMessageAdapter(this);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {

            }

        });

        // Position 0 is the header and opens the system messages; any other position maps to
        // adapter item position - 1, so tapping position 3 opens conversation 2.
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                if (position == 0) {
                    readyGo(GSystemMessageActivity.class);
                } else {
                    Conversation conversation = adapter.getItem(position - 1);
                    openChat(conversation);
                }
            }
        });
        mListview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                // Rejects the header row and a null or empty list before any indexing; returning
                // false leaves the press unconsumed.
                if (position <= 0 || adapter.getDatas() == null || adapter.getDatas().size() <= 0) {
                    return false;
                }
                // Captured as final before the dialog so the callback deletes the conversation
                // that was pressed.
                final Conversation conversation = adapter.getItem(position - 1);
                showSelectDialog("是否要删除？", "删除", "取消", new CommonDialog.OnDialogDoubleButtonCallback() {

                    @Override
                    public void leftClick() {

                    }

                    @Override
                    public void rightClick() {
                        if (position != 0) {
                            // Deletes the single conversation on the JMessage side by target user
                            // name and app key, then drops the same row from the adapter at
                            // position - 1 and redraws.
                            JMessageClient.deleteSingleConversation(((UserInfo) conversation.getTargetInfo()).getUserName()
                                    , conversation.getTargetAppKey());
                            adapter.removeItem(position - 1);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
                // Returning true consumes the long press so the short-click listener does not also
                // open the chat.
                return true;
            }
        });
        mListview.setAdapter(adapter);
        mRefreshLayout.setRefreshViewHolder(YDRefreshHolderUtil.getHolder(this));
        // Pull-to-refresh only: starting a refresh raises the view model's refresh flag, while
        // loading more is refused by returning false and its footer is hidden.
        mRefreshLayout.setDelegate(new YDRefreshLayout.RefreshLayoutDelegate() {
            @Override
            public void onRefreshLayoutBeginRefreshing(YDRefreshLayout refreshLayout) {
                getViewModel().setIsRefresh(true);
            }

            @Override
            public boolean onRefreshLayoutBeginLoadingMore(YDRefreshLayout refreshLayout) {
                return false;
            }
        });
        mRefreshLayout.setIsShowLoadingMoreView(false);
        // Adds the system row as list position 0, which both click handlers' position - 1 mapping
        // relies on.
        addHeaderView();

    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {

    }

    @Override
    protected View getStatusTargetView() {
        return mListview;
    }

    /**
     * Later setToTop calls insert into and reorder the very list object passed in here.
     */
    public void setData(List<Conversation> conversations) {
        this.conversations = conversations;
        adapter.setDatas(conversations);
    }

    /**
     * Returns quietly for a null conversation, missing target info or a null user name. Otherwise
     * it starts ChatActivity with the target user name as targetId, its app key and an empty
     * draft.
     */
    private void openChat(Conversation conversation) {
        if (conversation == null) return;
        if (conversation.getTargetInfo() == null) {
            return;
        }
        if (((UserInfo) conversation.getTargetInfo()).getUserName() == null) {
            return;
        }
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("targetId", ((UserInfo) conversation.getTargetInfo()).getUserName());
        intent.putExtra("targetAppKey", conversation.getTargetAppKey());
        intent.putExtra("draft", "");
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        adapter.notifyDataSetChanged();
        // Each return to this screen redraws the current rows and asks the view model for a fresh
        // load.
        getViewModel().setIsRefresh(true);
    }

    /**
     * The receiver registration in onCreate pairs with unRegisterEventReceiver in onDestroy, which
     * bounds the period in which onEventMainThread is called.
     */
    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        //设置接收消息监听
        JMessageClient.registerEventReceiver(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        JMessageClient.unRegisterEventReceiver(this);
    }

    /**
     * 收到消息Event,刷新列表
     */
    public void onEventMainThread(MessageEvent event) {
        Message msg = event.getMessage();
        Log.d(logTag, "收到消息：msg = " + msg.toString());
        msg.getTargetType();
        UserInfo fromUser = (UserInfo) msg.getTargetInfo();
        // Looks up the local single conversation by the sender's user name and app key; when none
        // is found, the list is left unchanged.
        Conversation conversation = JMessageClient.getSingleConversation(fromUser.getUserName(), fromUser.getAppKey());
        if (conversation != null) {
            setToTop(conversation);
        }
    }


    /**
     * Matches by conversation id: an existing entry is removed and the new object put at index 0;
     * otherwise the conversation is simply inserted at index 0. Either way the adapter is handed
     * the reordered list. The return right after the remove keeps the for-each from advancing over
     * a modified list. Example: ids [A, B, C] with a message for C give [C, A, B]; a new D gives
     * [D, A, B, C].
     */
    public void setToTop(Conversation conversation) {

        for (Conversation conv : conversations) {
            if (conversation.getId().equals(conv.getId())) {
                //如果已存在，则先移除
                conversations.remove(conv);
                conversations.add(0, conversation);
                adapter.setDatas(conversations);
                return;
            }
        }

        //如果不存在，直接添加
        conversations.add(0, conversation);
        adapter.setDatas(conversations);
    }

    /**
     * Builds the system-message row from the item_message layout with the current time, a fixed
     * preview text and the system icon. It keeps the row's badge in newMsgNumber and adds the row
     * as the list header.
     */
    public void addHeaderView() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.item_message, null, false);
        ImageView pto = (ImageView) view.findViewById(R.id.iv_message_pto);
        TextView time = (TextView) view.findViewById(R.id.tv_message_time);
        TextView content = (TextView) view.findViewById(R.id.tv_message_content);
        time.setText(TimeUtil.getNowTime());
        content.setText("亲爱的租赁公司...");
        newMsgNumber = (TextView)view.findViewById(R.id.new_msg_number);
        pto.setImageResource(R.mipmap.icon_message_system);
        mListview.addHeaderView(view);
    }

    private final static int unusedFlags = 0x00003000;

    /**
     * Shows the empty view only when the adapter holds no conversations; a non-empty list leaves
     * the screen as it is.
     */
    public void hasData() {
        if (adapter.getDatas().size() <= 0) {
            showEmptyView();
        }
    }

    /**
     * A positive count shows the number in the header badge, e.g. 5 shows "5"; zero or a negative
     * count hides the badge.
     */
    public void setMessageCount(int count){
        if (count > 0){
            newMsgNumber.setText(count+"");
            newMsgNumber.setVisibility(View.VISIBLE);
        }else{
            newMsgNumber.setVisibility(View.GONE);
        }
    }

    /**
     * Stops the pull-to-refresh animation started through onRefreshLayoutBeginRefreshing.
     */
    public void endRefresh() {
        mRefreshLayout.endRefreshing();
    }
}
