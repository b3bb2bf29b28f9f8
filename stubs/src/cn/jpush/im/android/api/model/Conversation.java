package cn.jpush.im.android.api.model;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.content.TextContent;

/**
 * Stand-in for a JMessage one-to-one conversation of the logged-in user with another user:
 * its messages and unread count are kept in memory by JMessageClient.
 */
public class Conversation {
    private final UserInfo owner;
    private final UserInfo target;
    /**
     * Held only in memory and lost with the process; JMessage keeps conversations in a local
     * database.
     */
    private final List<Message> messages = new ArrayList<>();
    private int unread;
    private long lastMsgDate;

    public Conversation(UserInfo owner, UserInfo target) {
        this.owner = owner;
        this.target = target;
        this.lastMsgDate = System.currentTimeMillis();
    }

    /** The conversation of the logged-in user with userName, made when there is none; null when logged out. */
    public static Conversation createSingleConversation(String userName) {
        return JMessageClient.conversationWith(userName);
    }

    public String getId() {
        return owner.getUserName() + "_" + target.getUserName();
    }

    public UserInfo getOwner() {
        return owner;
    }

    /** The other user's nickname, or the user name when the nickname is empty. */
    public String getTitle() {
        String nick = target.getNickname();
        return nick == null || nick.isEmpty() ? target.getUserName() : nick;
    }

    public Object getTargetInfo() {
        return target;
    }

    public String getTargetAppKey() {
        return target.getAppKey();
    }

    public synchronized Message getLatestMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public synchronized List<Message> getAllMessage() {
        return new ArrayList<>(messages);
    }

    public synchronized int getUnReadMsgCnt() {
        return unread;
    }

    public synchronized void resetUnreadCount() {
        unread = 0;
    }

    public synchronized long getLastMsgDate() {
        return lastMsgDate;
    }

    /** A text message from the logged-in user to this conversation's target, to pass to JMessageClient.sendMessage. */
    public Message createSendTextMessage(String text) {
        return new Message(owner, target, new TextContent(text), System.currentTimeMillis());
    }

    /** Keeps a message in this conversation; an incoming one counts as unread. */
    public synchronized Message add(UserInfo from, MessageContent content, boolean incoming) {
        Message message = new Message(from, target, content, System.currentTimeMillis());
        messages.add(message);
        lastMsgDate = message.getCreateTime();
        if (incoming) unread++;
        return message;
    }
}
