/*
 * Data for a list of trip reviews. pageList holds PageData entries, each with driver name, car
 * brand, model and plate, avatar, star rating, review text, review id, creation time and a
 * category. Every PageData field is a String, the rating and category included. PageData is
 * Serializable but the outer class is not, and it exposes pageList as a public field.
 */
package com.obtavex.user.zhuanche.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 专车评价列表数据
 */
public class SpecialReplyBean {

    /**
     * Null until assigned, so callers must check it before iterating.
     */
    public List<PageData> pageList;

    public static class PageData implements Serializable {

        /**
         * replyContent  评价内容 String
         * carReplyId    评价id  String
         * createTime    评价创建时间   String
         * category      评价类型 (0好评 1中评 2差评) String
         * interstellar   星级
         * driverName 司机名字
         * brandName 车辆品牌
         * genreName 车辆型号
         * license 车牌
         * headImg: 头像
         */
        private String driverName;//司机名字
        private String createTime; //评价创建时间
        private String carReplyId;    //评价id
        /**
         * Brand, model and plate start as empty strings, so joining them for display gives ""
         * rather than "null" when they were never set. The other fields start as null.
         */
        private String brandName = "";  //车辆品牌
        private String genreName = "";
        private String license = "";
        private String headImg;
        /**
         * Rating as text; it needs parsing, e.g. Float.parseFloat("4.5"), before numeric use,
         * unlike DriverBean's float rating.
         */
        private String interstellar;//星级
        private String replyContent;//评论的内容
        /**
         * The category is a String code (0 good, 1 medium, 2 bad), so compare it with equals on
         * "0", "1" or "2".
         */
        private String category;//评论类型（0好评 1中评 2差评)

        public String getDriverName() {
            return driverName;
        }

        public void setDriverName(String driverName) {
            this.driverName = driverName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCarReplyId() {
            return carReplyId;
        }

        public void setCarReplyId(String carReplyId) {
            this.carReplyId = carReplyId;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getGenreName() {
            return genreName;
        }

        public void setGenreName(String genreName) {
            this.genreName = genreName;
        }

        public String getLicense() {
            return license;
        }

        public void setLicense(String license) {
            this.license = license;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getInterstellar() {
            return interstellar;
        }

        public void setInterstellar(String interstellar) {
            this.interstellar = interstellar;
        }

        public String getReplyContent() {
            return replyContent;
        }

        public void setReplyContent(String replyContent) {
            this.replyContent = replyContent;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }
    }
}
