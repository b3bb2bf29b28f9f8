/*
 * Holds one message with sender and receiver ids, a title, content, an untyped attachment, a read
 * flag, and send and read times as text.
 */
package com.obtavex.user.base.bean;

import java.io.Serializable;

public class GSystemMessageBean implements Serializable {


    /**
     * messageId and the user ids are ints that default to 0 when unset.
     */
    private int messageId;
    private int receiveUserId;
    private int type;
    private String title;
    private String content;
    /**
     * attach is typed Object, so it can hold any value; callers must check its runtime type before
     * casting.
     */
    private Object attach;
    /**
     * isRead is an int, not a boolean, so callers compare it to a code; an unset value reads as 0.
     */
    private int isRead;
    private int sendUserId;
    /**
     * sendTime and readTime are kept as unparsed text, so callers must parse them before comparing
     * or sorting.
     */
    private String sendTime;
    private String readTime;

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public int getReceiveUserId() {
        return receiveUserId;
    }

    public void setReceiveUserId(int receiveUserId) {
        this.receiveUserId = receiveUserId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Object getAttach() {
        return attach;
    }

    public void setAttach(Object attach) {
        this.attach = attach;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public int getSendUserId() {
        return sendUserId;
    }

    public void setSendUserId(int sendUserId) {
        this.sendUserId = sendUserId;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getReadTime() {
        return readTime;
    }

    public void setReadTime(String readTime) {
        this.readTime = readTime;
    }

}
