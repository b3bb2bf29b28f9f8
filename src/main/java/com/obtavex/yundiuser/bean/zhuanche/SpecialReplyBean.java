/*
 * Wraps one page of reply entries. The outer class holds a public list of PageData, each a
 * serializable bean with text fields for the replying driver, the content, category, time and id,
 * plus car brand, model and plate. Only PageData implements Serializable. Writing the outer
 * wrapper with java.io serialization therefore throws NotSerializableException, while its entries
 * can be written one by one.
 */
package com.obtavex.yundiuser.bean.zhuanche;

import java.io.Serializable;
import java.util.List;

public class SpecialReplyBean {
    /**
     * Public and unguarded, and null until assigned, so readers check it before iterating.
     */
    public List<PageData> pageList;

    public static class PageData implements Serializable {
        private String headImg;
        private String driverName;
        /**
         * Held as a String, unlike the float field of the same name in
         * SpecialCarInfoDetail.DriverBean; parse it before comparing or formatting.
         */
        private String interstellar;
        private String replyContent;
        /**
         * Kept as text here, while the order beans hold category as an int, so comparisons across
         * them need conversion.
         */
        private String category;
        private String createTime;
        private String carReplyId;
        /**
         * These three fields start as empty strings, so their getters return an empty string
         * rather than null when the data leaves them out, unless a setter stores null. The other
         * fields start as null.
         */
        private String brandName = "";
        private String genreName = "";
        private String license = "";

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
