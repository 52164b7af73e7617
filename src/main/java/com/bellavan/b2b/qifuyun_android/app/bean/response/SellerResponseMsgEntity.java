/*
 * Holds one seller's quote on a demand: order id and time, a user name, an invoice flag, and a
 * list of Bids line items with name, type, brand, price, number, remark and an ordered flag. All
 * values are strings stored without checks. Unlike ResponseListEntity, neither nested type
 * implements Serializable, and Bids has no ids, picture, oem or select field, so the two types
 * cannot stand in for each other.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.response;

import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;

import java.util.List;

/**
 * 卖家对需求的报价信息
 */
public class SellerResponseMsgEntity extends BaseBean {

    /**
     * Null until set; callers must check it before reading the order fields or the bids.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {

        /**
         * orderId and createOrderTime are independent strings; nothing here requires a time when
         * an id is present.
         */
        private String orderId;
        private String createOrderTime;
        private String userName;
        /**
         * A text flag; compare it with String.equals, since == compares references.
         */
        private String isInvoice;
        /**
         * Null until set; iterating it without a null check throws NullPointerException.
         */
        private List<Bids> bids;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getCreateOrderTime() {
            return createOrderTime;
        }

        public void setCreateOrderTime(String createOrderTime) {
            this.createOrderTime = createOrderTime;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getIsInvoice() {
            return isInvoice;
        }

        public void setIsInvoice(String isInvoice) {
            this.isInvoice = isInvoice;
        }

        public List<Bids> getBids() {
            return bids;
        }

        public void setBids(List<Bids> bids) {
            this.bids = bids;
        }

        public static class Bids {

            private String name;
            private String type;
            private String brandName;
            /**
             * price and number are strings, so a line total is the caller's job after parsing:
             * "3.5" and "4" give 14.0.
             */
            private String price;
            private String number;
            private String remark;
            private String isOrder; //"1" 已下单

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getBrandName() {
                return brandName;
            }

            public void setBrandName(String brandName) {
                this.brandName = brandName;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getIsOrder() {
                return isOrder;
            }

            public void setIsOrder(String isOrder) {
                this.isOrder = isOrder;
            }
        }
    }
}
