package com.obtavex.yundiuser.view.adapter;

import android.content.Context;
import android.view.View;

import cn.jpush.im.android.api.content.CustomContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;

import com.obtavex.yundilibrary.utils.adapter.core.AdapterViewAdapter;
import com.obtavex.yundilibrary.utils.adapter.core.ViewHolderHelper;
import com.obtavex.yundiuser.R;
import com.obtavex.user.base.utils.CheckRule;
import com.obtavex.user.base.utils.StringUtil;
import com.obtavex.yundiuser.view.activity.chatting.utils.TimeFormat;

public class GMessageAdapter extends AdapterViewAdapter<Conversation> {

    public GMessageAdapter(Context context) {
        super(context, R.layout.item_message);
    }

    @Override
    protected void fillData(ViewHolderHelper viewHolderHelper, int position, Conversation conversation) {
        // Titles that pass the telephone check are masked before display so the full number is not
        // shown in the list.
        if (CheckRule.checkTelephone(conversation.getTitle())) {
            viewHolderHelper.setText(R.id.tv_message_title, StringUtil.formatToStar(conversation.getTitle()));
        } else {
            viewHolderHelper.setText(R.id.tv_message_title, conversation.getTitle());
        }
        Message message = conversation.getLatestMessage();
        // A conversation with no messages clears time and content, otherwise a recycled row would
        // show another conversation's last message.
        if (message != null) {
            viewHolderHelper.setText(R.id.tv_message_time, new TimeFormat(mContext, message.getCreateTime()).getTime());

            switch (message.getContentType()) {
                case image:
                    viewHolderHelper.setText(R.id.tv_message_content, mContext.getString(R.string.type_picture));
                    break;
                case voice:
                    viewHolderHelper.setText(R.id.tv_message_content, mContext.getString(R.string.type_voice));
                    break;
                case location:
                    viewHolderHelper.setText(R.id.tv_message_content, mContext.getString(R.string.type_location));
                    break;
                // A custom message flagged "blackList" shows the blocked notice; a missing flag
                // counts as false, which is why null is checked before unboxing.
                case custom:
                    Boolean bean = ((CustomContent) message.getContent()).getBooleanValue("blackList");
                    if (bean != null && bean) {
                        viewHolderHelper.setText(R.id.tv_message_content, mContext.getString(R.string.jmui_server_803008));
                    } else {
                        viewHolderHelper.setText(R.id.tv_message_content, mContext.getString(R.string.type_custom));
                    }
                    break;
                // Every other content type is cast to TextContent; a new non-text type reaching
                // here would throw ClassCastException.
                default:
                    TextContent textContent = (TextContent) message.getContent();
                    viewHolderHelper.setText(R.id.tv_message_content, textContent.getText());
                    break;
            }
        } else {
            viewHolderHelper.setText(R.id.tv_message_time, "");
            viewHolderHelper.setText(R.id.tv_message_content, "");
        }

        // Counts of 100 or more show a fixed string instead of the number, e.g. 99 shows "99" and
        // 150 shows the hundreds text.
        if (conversation.getUnReadMsgCnt() > 0) {
            viewHolderHelper.setVisibility(R.id.new_msg_number, View.VISIBLE);
            if (conversation.getUnReadMsgCnt() < 100) {
                viewHolderHelper.setText(R.id.new_msg_number, String.valueOf(conversation.getUnReadMsgCnt()));
            } else {
                viewHolderHelper.setText(R.id.new_msg_number, mContext.getString(R.string.hundreds_of_unread_msgs));
            }
        } else {
            viewHolderHelper.setVisibility(R.id.new_msg_number, View.GONE);
        }
    }

    @Override
    protected void setItemChildListener(ViewHolderHelper viewHolderHelper) {

    }


}
