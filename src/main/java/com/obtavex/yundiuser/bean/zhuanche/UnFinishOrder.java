package com.obtavex.yundiuser.bean.zhuanche;

/**
 * Not Serializable, unlike most beans in this package.
 */
public class UnFinishOrder {

    /**
     * An int flag; unset, it reads as 0.
     */
    private int isHadOrder;
    /**
     * May be null when unset, so check it before reading its fields.
     */
    private OrderBean order;

    public int getIsHadOrder() {
        return isHadOrder;
    }

    public void setIsHadOrder(int isHadOrder) {
        this.isHadOrder = isHadOrder;
    }

    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    public static class OrderBean {
        /**
         * An int here, so an id beyond the int range would not fit, unlike the long in
         * SpecialCarInfoDetail.OrderBean.
         */
        private int scoId;
        private String orderNo;
        private int category;

        public int getScoId() {
            return scoId;
        }

        public void setScoId(int scoId) {
            this.scoId = scoId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public int getCategory() {
            return category;
        }

        public void setCategory(int category) {
            this.category = category;
        }
    }
}
