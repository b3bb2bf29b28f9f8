/*
 * Holds the reply to an unfinished-order check: an int flag, a nested order, and a top-level id
 * and category. There are only getters and setters and no logic, so nothing here keeps the flag,
 * the nested order and the top-level fields consistent with each other.
 */
package com.obtavex.user.base.bean;

public class UnFinishOrder {

    /**
     * An int rather than a boolean, so callers compare it against the server's codes. It defaults
     * to 0 when the reply leaves it out.
     */
    private int isHadOrder;
    /**
     * Null unless set, so read it only after checking the flag or testing for null.
     */
    private OrderBean order;
    /**
     * The program's API answers with the unfinished order itself: its id and its category
     * (9: ride-hailing).
     */
    private long scoId;
    private int category;

    public long getScoId() {
        return scoId;
    }

    public void setScoId(long scoId) {
        this.scoId = scoId;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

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
         * An int here, while the outer scoId is a long, so only the outer field can hold ids above
         * 2147483647.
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
