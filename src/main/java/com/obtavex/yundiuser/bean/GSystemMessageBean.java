/*
 * Describes one system message from one user id to another: title, content, a read flag, and send
 * and read times. Its getters and setters store and return each value unchanged. The times are
 * kept as text, and nothing here parses them.
 */
package com.obtavex.yundiuser.bean;

import java.io.Serializable;

public class GSystemMessageBean implements Serializable {


    private int messageId;
    private int receiveUserId;
    /**
     * The message kind is a bare int, and no codes are defined here.
     */
    private int type;
    private String title;
    private String content;
    /**
     * Typed as Object, so whatever the producer stored comes back uncast; check its runtime type
     * before casting, or the cast throws ClassCastException.
     */
    private Object attach;
    /**
     * The read state is an int and is 0 on a new instance until setIsRead runs.
     */
    private int isRead;
    private int sendUserId;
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
