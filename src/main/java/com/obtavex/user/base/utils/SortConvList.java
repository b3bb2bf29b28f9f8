/*
 * Orders JMessage Conversation objects newest first. Each side's time is its latest message's
 * create time, or the conversation's last message date when it has no latest message. The larger
 * time sorts earlier, and because this is a raw Comparator, both arguments are cast to
 * Conversation.
 */
package com.obtavex.user.base.utils;

import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;

import java.util.Comparator;

public class SortConvList implements Comparator {
    @Override
    public int compare(Object lhs, Object rhs) {
        Conversation c1 = (Conversation) lhs;
        Conversation c2 = (Conversation) rhs;
        Message m1 = c1.getLatestMessage();
        Message m2 = c2.getLatestMessage();
        long time1, time2;
        if (m1 != null && m2 != null) { //比较最后一条消息
            time1 = m1.getCreateTime();
            time2 = m2.getCreateTime();
            //数值大的会在前面
        } else if (m1 == null && m2 != null) { //比较最后有消息会话的时间
            time1 = c1.getLastMsgDate();
            time2 = m2.getCreateTime();
        }else if (m1 != null && m2 == null) { //比较最后有消息会话的时间
            time1 = m1.getCreateTime();
            time2 = c2.getLastMsgDate();
        } else {
            time1 = c1.getLastMsgDate();
            time2 = c2.getLastMsgDate();
        }
        // Reversed comparison: time1 5000 against time2 3000 returns -1, so c1 is placed before
        // c2.
        return time1>time2?-1:(time1<time2?1:0);
    }
}
