package com.obtavex.user.base.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 首页的活动: 启动时的躲避页(dodge), 弹窗(pop)和轮播图(banners).
 */
public class HuodongListBean implements Serializable {

    /**
     * Each part is null until set, and banners is null rather than an empty list.
     */
    private DodgeBean dodge;
    private PopBean pop;
    private List<BannersBean> banners;

    public DodgeBean getDodge() {
        return dodge;
    }

    public void setDodge(DodgeBean dodge) {
        this.dodge = dodge;
    }

    public PopBean getPop() {
        return pop;
    }

    public void setPop(PopBean pop) {
        this.pop = pop;
    }

    public List<BannersBean> getBanners() {
        return banners;
    }

    public void setBanners(List<BannersBean> banners) {
        this.banners = banners;
    }

    /**
     * 一个展示的活动.
     */
    public static class DodgeBean implements Serializable {

        /**
         * PopBean and BannersBean add no fields, so all three parts share this one shape.
         */
        private String marketId;
        private int marketStatus; // 1: 活动进行中
        private int jumpType; // 1: 原生页面, 2: H5页面
        private String marketH5Url;
        private String exhImgUrl;
        /**
         * 0 means no limit, so a check against a shown count must handle 0 before comparing.
         */
        private int exhFrequency; // 展示次数, 0: 每次都展示
        /**
         * In seconds. A timer in milliseconds needs playStopTime * 1000, so 3 gives 3000.
         */
        private int playStopTime; // 停留秒数

        public String getMarketId() {
            return marketId;
        }

        public void setMarketId(String marketId) {
            this.marketId = marketId;
        }

        public int getMarketStatus() {
            return marketStatus;
        }

        public void setMarketStatus(int marketStatus) {
            this.marketStatus = marketStatus;
        }

        public int getJumpType() {
            return jumpType;
        }

        public void setJumpType(int jumpType) {
            this.jumpType = jumpType;
        }

        public String getMarketH5Url() {
            return marketH5Url;
        }

        public void setMarketH5Url(String marketH5Url) {
            this.marketH5Url = marketH5Url;
        }

        public String getExhImgUrl() {
            return exhImgUrl;
        }

        public void setExhImgUrl(String exhImgUrl) {
            this.exhImgUrl = exhImgUrl;
        }

        public int getExhFrequency() {
            return exhFrequency;
        }

        public void setExhFrequency(int exhFrequency) {
            this.exhFrequency = exhFrequency;
        }

        public int getPlayStopTime() {
            return playStopTime;
        }

        public void setPlayStopTime(int playStopTime) {
            this.playStopTime = playStopTime;
        }

    }

    /**
     * 首页弹窗的活动.
     */
    public static class PopBean extends DodgeBean {

    }

    /**
     * 轮播图的活动.
     */
    public static class BannersBean extends DodgeBean {

    }

}
