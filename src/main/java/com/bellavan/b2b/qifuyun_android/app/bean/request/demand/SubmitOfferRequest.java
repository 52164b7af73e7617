/*
 * Holds a quote request: carNeedId and pushId, a userId, an arrival time, an invoice flag, a total
 * and a list of Bids. Values are set through setters only, and the class is not final, so
 * UpdateOfferRequest extends it to add a response id. toString lists every field, including each
 * bid through Bids.toString, which makes the whole request readable in a log line.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.request.demand;

import java.util.List;

/**
 * 提交报价请求参数
 */

public class SubmitOfferRequest {

    /**
     * isInvoice "1" 有发票, "0" 无发票; totalPrice is the sum of the bids' subtotals.
     */
    private String carNeedId;
    private String pushId;
    private String userId;
    private String arriveTime;
    private String isInvoice;
    /**
     * The total is not derived from bids; the caller must add the subtotals itself, e.g. bids of
     * price "10" with number "3" and price "5" with number "2" give "40".
     */
    private String totalPrice;
    private List<Bids> bids;

    public void setCarNeedId(String carNeedId) {
        this.carNeedId = carNeedId;
    }

    public void setPushId(String pushId) {
        this.pushId = pushId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setArriveTime(String arriveTime) {
        this.arriveTime = arriveTime;
    }

    public void setIsInvoice(String isInvoice) {
        this.isInvoice = isInvoice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setBids(List<Bids> bids) {
        this.bids = bids;
    }

    /**
     * Builds a one-line dump by string concatenation; a null bids list prints as "null", and each
     * element of the list prints through Bids.toString.
     */
    @Override
    public String toString() {
        return "SubmitOfferRequest{" +
                "carNeedId='" + carNeedId + '\'' +
                ", pushId='" + pushId + '\'' +
                ", userId='" + userId + '\'' +
                ", arriveTime='" + arriveTime + '\'' +
                ", isInvoice='" + isInvoice + '\'' +
                ", totalPrice='" + totalPrice + '\'' +
                ", bids=" + bids +
                '}';
    }

    /**
     * type: 1 原厂件, 3 品牌件, 4 修复件. An Integer, so a bid of no known quality is sent
     * without a type.
     */
    public static class Bids {

        private String name;
        private String brandName;
        private Integer type;
        private String price;
        /**
         * Number is a String, as is price, so any arithmetic on a bid needs parsing first and
         * nothing here rejects a non-numeric value.
         */
        private String number;
        private String remark;

        public void setName(String name) {
            this.name = name;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        /**
         * Type is an Integer printed without quotes, so an unset type shows as type=null, while
         * unset string fields show as 'null' inside quotes.
         */
        @Override
        public String toString() {
            return "Bids{" +
                    "name='" + name + '\'' +
                    ", brandName='" + brandName + '\'' +
                    ", type=" + type +
                    ", price='" + price + '\'' +
                    ", number='" + number + '\'' +
                    ", remark='" + remark + '\'' +
                    '}';
        }
    }
}
