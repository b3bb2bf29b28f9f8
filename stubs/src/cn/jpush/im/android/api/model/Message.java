package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;

/**
 * Stand-in for a JMessage message of a one-to-one conversation. Its target is the other user
 * of the conversation it is kept in.
 */
public class Message {
    /**
     * Ids restart at 1 in each process and are never stored.
     */
    private static int nextId = 1;

    private final int id;
    private final UserInfo fromUser;
    private final UserInfo targetInfo;
    private final MessageContent content;
    private long createTime;

    Message(UserInfo fromUser, UserInfo targetInfo, MessageContent content, long createTime) {
        synchronized (Message.class) {
            id = nextId++;
        }
        this.fromUser = fromUser;
        this.targetInfo = targetInfo;
        this.content = content;
        this.createTime = createTime;
    }

    public UserInfo getFromUser() {
        return fromUser;
    }

    public Object getTargetInfo() {
        return targetInfo;
    }

    /**
     * Always single here, unlike the SDK, which also has group conversations.
     */
    public ConversationType getTargetType() {
        return ConversationType.single;
    }

    public MessageContent getContent() {
        return content;
    }

    public ContentType getContentType() {
        return content.getContentType();
    }

    public long getCreateTime() {
        return createTime;
    }

    @Override
    public String toString() {
        return "Message{id=" + id + ", from=" + (fromUser == null ? null : fromUser.getUserName())
                + ", type=" + getContentType() + ", content=" + content + "}";
    }
}
