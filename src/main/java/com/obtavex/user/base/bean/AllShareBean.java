/*
 * Holds one ShareBean for each of five sharing targets, and each slot stays null until its setter
 * runs. The accessor names (getWb, getQqkj, getPyq, getWx, getQqhy) differ from the field names,
 * so getter-based mapping and field-based mapping expose different property names for the same
 * data.
 */
package com.obtavex.user.base.bean;

public class AllShareBean {
    private ShareBean weibo;
    private ShareBean qqZone;
    private ShareBean wechatMoments;
    private ShareBean wechat;
    private ShareBean qqFriends;

    public ShareBean getWb() {
        return weibo;
    }

    public void setWb(ShareBean wb) {
        this.weibo = wb;
    }

    public ShareBean getQqkj() {
        return qqZone;
    }

    public void setQqkj(ShareBean qqkj) {
        this.qqZone = qqkj;
    }

    public ShareBean getPyq() {
        return wechatMoments;
    }

    public void setPyq(ShareBean pyq) {
        this.wechatMoments = pyq;
    }

    public ShareBean getWx() {
        return wechat;
    }

    public void setWx(ShareBean wx) {
        this.wechat = wx;
    }

    public ShareBean getQqhy() {
        return qqFriends;
    }

    public void setQqhy(ShareBean qqhy) {
        this.qqFriends = qqhy;
    }
}
