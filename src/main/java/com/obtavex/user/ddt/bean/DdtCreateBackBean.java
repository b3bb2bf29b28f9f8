/*
 * Models the result of creating an order: an int isCouponPayAll plus an OrderDetailBean, which
 * nests lists of TicketsBean and ContactsBean. Each level only stores values through getters and
 * setters; nothing computes or checks them, and the list getters return the stored lists rather
 * than copies. None of these classes implements Serializable, unlike CouponBean, so they cannot be
 * passed as Serializable extras as they are.
 */
package com.obtavex.user.ddt.bean;

import java.util.List;

public class DdtCreateBackBean {

    /**
     * This is an int rather than a boolean and reads 0 when not set. This class gives no meaning
     * to particular values.
     */
    private int isCouponPayAll;

    /**
     * orderDetail is null until set, and every order field is reached through it, so callers must
     * check it before using its getters.
     */
    private OrderDetailBean orderDetail;

    public int getIsCouponPayAll() {
        return isCouponPayAll;
    }

    public void setIsCouponPayAll(int isCouponPayAll) {
        this.isCouponPayAll = isCouponPayAll;
    }

    public OrderDetailBean getOrderDetail() {
        return orderDetail;
    }

    public void setOrderDetail(OrderDetailBean orderDetail) {
        this.orderDetail = orderDetail;
    }

    /**
     * Order header. Money and time values are strings (payAmount, createTime, departDate,
     * departTime), while counts, types and statuses are ints that read 0 when absent.
     */
    public static class OrderDetailBean {
        private String endStation;
        private String departDate;
        private String frequencyNo;
        private String departTime;
        private String orderNo;
        /**
         * orderId is a String here, but TicketsBean and ContactsBean keep orderId as an int.
         * Matching a ticket or contact to this order therefore needs a conversion; for example,
         * "12" must pass through Integer.parseInt before it can be compared with 12.
         */
        private String orderId;
        private String carLicense;
        /**
         * payAmount is text, unlike the int seatPrice on each ticket, so comparing it with a sum
         * of seat prices needs payAmount parsed first.
         */
        private String payAmount;
        /**
         * payType is an int code with no mapping in this class, and it reads 0 when unset.
         */
        private int payType;
        private String createTime;
        /**
         * ticketNum is stored apart from the tickets list, and nothing here keeps the two counts
         * equal.
         */
        private int ticketNum;
        private int userId;
        /**
         * surplusTime is a primitive int, so an unset value reads 0 and looks the same as an
         * explicit 0. No unit is stated in this class.
         */
        private int surplusTime;
        private String driverName;
        private String driverPhone;
        private String fromAddress;
        private String startStation;
        /**
         * payStatus is an int code with no mapping in this class. The default 0 is also what
         * appears when no value was set.
         */
        private int payStatus;
        private String carModel;

        /**
         * tickets and contacts are null until set and may be empty. The setters keep the given
         * list reference as it is.
         */
        private List<TicketsBean> tickets;

        private List<ContactsBean> contacts;

        public String getEndStation() {
            return endStation;
        }

        public void setEndStation(String endStation) {
            this.endStation = endStation;
        }

        public String getDepartDate() {
            return departDate;
        }

        public void setDepartDate(String departDate) {
            this.departDate = departDate;
        }

        public String getFrequencyNo() {
            return frequencyNo;
        }

        public void setFrequencyNo(String frequencyNo) {
            this.frequencyNo = frequencyNo;
        }

        public String getDepartTime() {
            return departTime;
        }

        public void setDepartTime(String departTime) {
            this.departTime = departTime;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getCarLicense() {
            return carLicense;
        }

        public void setCarLicense(String carLicense) {
            this.carLicense = carLicense;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(String payAmount) {
            this.payAmount = payAmount;
        }

        public int getPayType() {
            return payType;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getTicketNum() {
            return ticketNum;
        }

        public void setTicketNum(int ticketNum) {
            this.ticketNum = ticketNum;
        }

        public int getSurplusTime() {
            return surplusTime;
        }

        public void setSurplusTime(int surplusTime) {
            this.surplusTime = surplusTime;
        }

        public String getDriverName() {
            return driverName;
        }

        public void setDriverName(String driverName) {
            this.driverName = driverName;
        }

        public String getDriverPhone() {
            return driverPhone;
        }

        public void setDriverPhone(String driverPhone) {
            this.driverPhone = driverPhone;
        }

        public String getFromAddress() {
            return fromAddress;
        }

        public void setFromAddress(String fromAddress) {
            this.fromAddress = fromAddress;
        }

        public String getStartStation() {
            return startStation;
        }

        public void setStartStation(String startStation) {
            this.startStation = startStation;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(int payStatus) {
            this.payStatus = payStatus;
        }

        public String getCarModel() {
            return carModel;
        }

        public void setCarModel(String carModel) {
            this.carModel = carModel;
        }

        /**
         * Returns the stored list itself, so adding to it changes this order.
         */
        public List<TicketsBean> getTickets() {
            return tickets;
        }

        public void setTickets(List<TicketsBean> tickets) {
            this.tickets = tickets;
        }

        public List<ContactsBean> getContacts() {
            return contacts;
        }

        public void setContacts(List<ContactsBean> contacts) {
            this.contacts = contacts;
        }

        /**
         * One ticket of the order. It repeats the header's route fields (startStation, endStation,
         * departTime, frequencyNo) for each ticket, and nothing keeps them in step with the
         * header.
         */
        public static class TicketsBean {
            private String createTime;
            private String realName;
            /**
             * status is an int kept per ticket, separate from the order's payStatus.
             */
            private int status;
            private String endStation;
            /**
             * seatNo and seatPrice are ints, so seatPrice holds only whole amounts and cannot
             * represent fractions.
             */
            private int seatNo;
            private String startStation;
            private String departTime;
            private int orderId;
            private String updateTime;
            /**
             * orderTicketId, carId, frequencyId and frequencyCarId are int identifiers that read 0
             * when unset.
             */
            private int orderTicketId;
            /**
             * ticketNo is text, unlike the int orderTicketId beside it.
             */
            private String ticketNo;
            private int carId;
            private int frequencyId;
            private String frequencyNo;
            private int seatPrice;
            private String seatDesc;
            private int frequencyCarId;

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getRealName() {
                return realName;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getEndStation() {
                return endStation;
            }

            public void setEndStation(String endStation) {
                this.endStation = endStation;
            }

            public int getSeatNo() {
                return seatNo;
            }

            public void setSeatNo(int seatNo) {
                this.seatNo = seatNo;
            }

            public String getStartStation() {
                return startStation;
            }

            public void setStartStation(String startStation) {
                this.startStation = startStation;
            }

            public String getDepartTime() {
                return departTime;
            }

            public void setDepartTime(String departTime) {
                this.departTime = departTime;
            }

            public int getOrderId() {
                return orderId;
            }

            public void setOrderId(int orderId) {
                this.orderId = orderId;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public int getOrderTicketId() {
                return orderTicketId;
            }

            public void setOrderTicketId(int orderTicketId) {
                this.orderTicketId = orderTicketId;
            }

            public String getTicketNo() {
                return ticketNo;
            }

            public void setTicketNo(String ticketNo) {
                this.ticketNo = ticketNo;
            }

            public int getCarId() {
                return carId;
            }

            public void setCarId(int carId) {
                this.carId = carId;
            }

            public int getFrequencyId() {
                return frequencyId;
            }

            public void setFrequencyId(int frequencyId) {
                this.frequencyId = frequencyId;
            }

            public String getFrequencyNo() {
                return frequencyNo;
            }

            public void setFrequencyNo(String frequencyNo) {
                this.frequencyNo = frequencyNo;
            }

            public int getSeatPrice() {
                return seatPrice;
            }

            public void setSeatPrice(int seatPrice) {
                this.seatPrice = seatPrice;
            }

            public String getSeatDesc() {
                return seatDesc;
            }

            public void setSeatDesc(String seatDesc) {
                this.seatDesc = seatDesc;
            }

            public int getFrequencyCarId() {
                return frequencyCarId;
            }

            public void setFrequencyCarId(int frequencyCarId) {
                this.frequencyCarId = frequencyCarId;
            }
        }

        /**
         * One contact attached to the order, holding certNo, realName and phoneno as strings plus
         * int ids.
         */
        public static class ContactsBean {
            private String certNo;
            private String createTime;
            private String realName;
            /**
             * isMain is an int rather than a boolean. No value is checked here, and 0 is what an
             * unset field reads.
             */
            private int isMain;
            private int orderId;
            private String phoneno;
            /**
             * userContactsId has the same name and int type as the only field of
             * DdtCreateOrderContactBean, but no code here links the two types.
             */
            private int userContactsId;
            private String updateTime;
            /**
             * userId is an int, the same type as the order header's userId.
             */
            private int userId;

            public String getCertNo() {
                return certNo;
            }

            public void setCertNo(String certNo) {
                this.certNo = certNo;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getRealName() {
                return realName;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public int getIsMain() {
                return isMain;
            }

            public void setIsMain(int isMain) {
                this.isMain = isMain;
            }

            public int getOrderId() {
                return orderId;
            }

            public void setOrderId(int orderId) {
                this.orderId = orderId;
            }

            public String getPhoneno() {
                return phoneno;
            }

            public void setPhoneno(String phoneno) {
                this.phoneno = phoneno;
            }

            public int getUserContactsId() {
                return userContactsId;
            }

            public void setUserContactsId(int userContactsId) {
                this.userContactsId = userContactsId;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }
        }
    }
}
