/*
 * Shows and sends the messages of one IM single conversation. getBundleExtras stores the target
 * and the draft. initView builds the list and the input row, finds or creates the conversation,
 * sets the title and fills the list. Every later change is shown the same way: showMessages clears
 * messageTexts and rebuilds it from all the conversation's messages, both after sendText and when
 * a message from the target user arrives. messageTexts is the adapter's own list, so it is changed
 * in place and the adapter is then told.
 */
package com.obtavex.yundiuser.view.activity.chatting;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;

import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.user.base.utils.CheckRule;
import com.obtavex.user.base.utils.StringUtil;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.view.activity.chatting.utils.TimeFormat;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天: the single conversation with the user named in the "targetId" extra ("targetAppKey" its
 * app key, "draft" text to start the input with). Shows its messages with their time, sends text
 * and adds messages that arrive while open. It has no layout file; its views are built here.
 */
public class ChatActivity extends BaseActivity<ChatActivity, AbstractViewModel<ChatActivity>> implements IView {
    private String targetId;
    private String targetAppKey;
    private String draft;
    private Conversation conversation;

    private ListView messageLv;
    private EditText inputEt;
    private ArrayAdapter<String> messageAdapter;
    /**
     * The same list object backs messageAdapter, which is why it is final and only cleared and
     * refilled.
     */
    private final List<String> messageTexts = new ArrayList<>();

    @Override
    protected int tellMeLayout() {
        return 0;
    }

    @Override
    public Class<AbstractViewModel<ChatActivity>> getViewModelClass() {
        return null;
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
        targetId = extras.getString("targetId");
        targetAppKey = extras.getString("targetAppKey");
        draft = extras.getString("draft");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        messageLv = new ListView(this);
        messageAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, messageTexts);
        messageLv.setAdapter(messageAdapter);
        // Height 0 with weight 1 lets the list take all the height the input row leaves.
        root.addView(messageLv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout inputLin = new LinearLayout(this);
        inputLin.setOrientation(LinearLayout.HORIZONTAL);
        inputEt = new EditText(this);
        if (!TextUtils.isEmpty(draft)) {
            inputEt.setText(draft);
        }
        Button sendBtn = new Button(this);
        sendBtn.setText("发送");
        sendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendText();
            }
        });
        inputLin.addView(inputEt, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        inputLin.addView(sendBtn);
        root.addView(inputLin);
        setContentView(root);
        super.initView(savedInstanceState);

        // An existing conversation is looked up by user name and app key; if there is none, one is
        // created from the user name alone.
        conversation = JMessageClient.getSingleConversation(targetId, targetAppKey);
        if (conversation == null) {
            conversation = Conversation.createSingleConversation(targetId);
        }
        // Falls back to the raw targetId if no conversation could be had.
        String title = conversation != null ? conversation.getTitle() : targetId;
        // A title that passes the telephone check is shown through formatToStar instead of in
        // full.
        setTitle(CheckRule.checkTelephone(title) ? StringUtil.formatToStar(title) : title);
        setRightRes("", 0, 0);
        showMessages();
    }

    private void showMessages() {
        messageTexts.clear();
        if (conversation != null) {
            // The conversation's unread count is reset every time its messages are shown here.
            conversation.resetUnreadCount();
            for (Message message : conversation.getAllMessage()) {
                messageTexts.add(formatMessage(message));
            }
        }
        messageAdapter.notifyDataSetChanged();
        // Scrolls to the last item so the newest message is in view.
        messageLv.setSelection(messageTexts.size() - 1);
    }

    private String formatMessage(Message message) {
        String from = message.getFromUser() != null ? message.getFromUser().getUserName() : "";
        if (CheckRule.checkTelephone(from)) {
            from = StringUtil.formatToStar(from);
        }
        // Non-text content is shown as the type_custom string. A text message from yesterday comes
        // out as the sender, two spaces, "昨天 09:30", a line break, then the text.
        String text = message.getContent() instanceof TextContent ? ((TextContent) message.getContent()).getText() : getString(R.string.type_custom);
        return from + "  " + new TimeFormat(this, message.getCreateTime()).getTime() + "\n" + text;
    }

    private void sendText() {
        String text = inputEt.getText().toString();
        // Text that is empty after trimming is not sent, but when it is sent the untrimmed text
        // goes out.
        if (TextUtils.isEmpty(text.trim()) || conversation == null) {
            return;
        }
        JMessageClient.sendMessage(conversation.createSendTextMessage(text));
        inputEt.setText("");
        showMessages();
    }

    /**
     * A message that arrives for this conversation while the screen is open is shown at once.
     */
    public void onEventMainThread(MessageEvent event) {
        Message message = event.getMessage();
        // Only the sender's user name is compared with the conversation's target user; messages
        // from anyone else leave the list as it is.
        if (message != null && message.getFromUser() != null && conversation != null
                && message.getFromUser().getUserName().equals(((UserInfo) conversation.getTargetInfo()).getUserName())) {
            showMessages();
        }
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }
}
