package com.obtavex.user.base.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 订单投诉及其处理进度.
 */
public class OrderComplaintBean implements Serializable {

    /**
     * The complaint sits one level down and is null until set.
     */
    private ComplanitBean complanit;

    public ComplanitBean getComplanit() {
        return complanit;
    }

    public void setComplanit(ComplanitBean complanit) {
        this.complanit = complanit;
    }

    /**
     * 投诉: processState 1已提交, 2处理中, 3已处理; resultState 1已退款.
     */
    public static class ComplanitBean implements Serializable {

        private int id;
        /**
         * processState and resultState are separate values. Of resultState, only 1 is named.
         */
        private int processState;
        private int resultState;
        private String comlaintComments;
        private String picListApp; // 图片地址, 逗号分隔
        /**
         * All times are kept as the strings received, and none is parsed here.
         */
        private String createTime;
        private String acceptTime;
        private String completeTime;
        private String resultTime;
        private String remark;
        /**
         * Held as text. ArithUtil's String overloads take it directly, and a non-numeric value
         * makes new BigDecimal throw NumberFormatException.
         */
        private String strReAmout;
        private List<ComplaintLabelsListBean> complaintLabelsList;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getProcessState() {
            return processState;
        }

        public void setProcessState(int processState) {
            this.processState = processState;
        }

        public int getResultState() {
            return resultState;
        }

        public void setResultState(int resultState) {
            this.resultState = resultState;
        }

        public String getComlaintComments() {
            return comlaintComments;
        }

        public void setComlaintComments(String comlaintComments) {
            this.comlaintComments = comlaintComments;
        }

        public String getPicListApp() {
            return picListApp;
        }

        /**
         * Split on commas for the list, so "a.jpg,b.jpg" gives two entries. A null value throws on
         * split and must be checked first.
         */
        public void setPicListApp(String picListApp) {
            this.picListApp = picListApp;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getAcceptTime() {
            return acceptTime;
        }

        public void setAcceptTime(String acceptTime) {
            this.acceptTime = acceptTime;
        }

        public String getCompleteTime() {
            return completeTime;
        }

        public void setCompleteTime(String completeTime) {
            this.completeTime = completeTime;
        }

        public String getResultTime() {
            return resultTime;
        }

        public void setResultTime(String resultTime) {
            this.resultTime = resultTime;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getStrReAmout() {
            return strReAmout;
        }

        public void setStrReAmout(String strReAmout) {
            this.strReAmout = strReAmout;
        }

        public List<ComplaintLabelsListBean> getComplaintLabelsList() {
            return complaintLabelsList;
        }

        public void setComplaintLabelsList(List<ComplaintLabelsListBean> complaintLabelsList) {
            this.complaintLabelsList = complaintLabelsList;
        }

    
        /**
         * 投诉的标签.
         */
        public static class ComplaintLabelsListBean implements Serializable {

            /**
             * Only the name is kept here, unlike LabelListBean, so these labels carry no pid or
             * selection.
             */
            private String labelName;

            public String getLabelName() {
                return labelName;
            }

            public void setLabelName(String labelName) {
                this.labelName = labelName;
            }
        }
    }

}
