package com.obtavex.user.base.bean;

import java.io.Serializable;

/**
 * 活动中心的一项活动.
 */
public class HuodongBean implements Serializable {

    /**
     * Every field is a String or an int, so the whole object serializes with no extra work.
     */
    private String marketId;
    private String marketName;
    private String generalImgUrl;
    private String detailPageUrl;
    private int isJoin; // 是否参与: 1参与, 0没有参与

    public String getMarketId() {
        return marketId;
    }

    public void setMarketId(String marketId) {
        this.marketId = marketId;
    }

    public String getMarketName() {
        return marketName;
    }

    public void setMarketName(String marketName) {
        this.marketName = marketName;
    }

    public String getGeneralImgUrl() {
        return generalImgUrl;
    }

    public void setGeneralImgUrl(String generalImgUrl) {
        this.generalImgUrl = generalImgUrl;
    }

    public String getDetailPageUrl() {
        return detailPageUrl;
    }

    public void setDetailPageUrl(String detailPageUrl) {
        this.detailPageUrl = detailPageUrl;
    }

    /**
     * An int, not a boolean: only 1 and 0 have a stated meaning.
     */
    public int getIsJoin() {
        return isJoin;
    }

    public void setIsJoin(int isJoin) {
        this.isJoin = isJoin;
    }

}
