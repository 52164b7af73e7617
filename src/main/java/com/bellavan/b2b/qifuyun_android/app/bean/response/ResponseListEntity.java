/*
 * Carries the quotes received for a buyer's demand: each ResponseData describes one seller's quote
 * (seller identity, company, brand, arrival time, total price, invoice and partial-purchase flags,
 * two status fields, order id and order time) and holds a list of BidsBean line items. Both nested
 * types implement Serializable, so a quote can be written out together with its line items.
 * BidsBean also carries a boolean select flag next to the other line fields, and because it is not
 * transient it is serialized with them. Every value except select is a String and is stored
 * without checks or conversion.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.response;

import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 买家需求收到的报价列表
 */
public class ResponseListEntity extends BaseBean {

    /**
     * Null until set; the getter returns this same list rather than a copy.
     */
    private List<ResponseData> listData;

    public List<ResponseData> getListData() {
        return listData;
    }

    public void setListData(List<ResponseData> listData) {
        this.listData = listData;
    }

    /**
     * Serializable: the price details screen gets one through a Bundle.
     */
    public static class ResponseData implements Serializable {

        /**
         * Every field here must stay Serializable or be marked transient; a new field of a
         * non-serializable type makes writing the object fail with NotSerializableException.
         */
        private String id;
        private String userId;
        private String userName;
        private String mobile;
        private String companyName;
        private String brandName;
        private String arriveTime;
        /**
         * A String, so arithmetic needs parsing first; new BigDecimal(text) throws
         * NumberFormatException on empty or non-numeric text and NullPointerException on null.
         */
        private String totalPrice;
        /**
         * A text flag; compare it with String.equals, since == on Strings tests identity rather
         * than content.
         */
        private String isInvoice;
        private String isSingleBuy; //是否支持部分购买 "1" 支持
        /**
         * state and respStatus are two separate status strings; this class does not relate their
         * values to each other, so updating one leaves the other as it was.
         */
        private String state;
        private String respStatus;
        /**
         * submitOrder, orderId and createOrderTime are independent strings; nothing here requires
         * an order time when an order id is present.
         */
        private String submitOrder;
        private String orderId;
        private String createOrderTime;
        /**
         * Serializing a ResponseData succeeds only if the runtime class of this list is itself
         * serializable, as ArrayList is; a list type that is not would fail when written out.
         */
        private List<BidsBean> bids;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getArriveTime() {
            return arriveTime;
        }

        public void setArriveTime(String arriveTime) {
            this.arriveTime = arriveTime;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public String getIsInvoice() {
            return isInvoice;
        }

        public void setIsInvoice(String isInvoice) {
            this.isInvoice = isInvoice;
        }

        public String getIsSingleBuy() {
            return isSingleBuy;
        }

        public void setIsSingleBuy(String isSingleBuy) {
            this.isSingleBuy = isSingleBuy;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getRespStatus() {
            return respStatus;
        }

        public void setRespStatus(String respStatus) {
            this.respStatus = respStatus;
        }

        public String getSubmitOrder() {
            return submitOrder;
        }

        public void setSubmitOrder(String submitOrder) {
            this.submitOrder = submitOrder;
        }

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

        public List<BidsBean> getBids() {
            return bids;
        }

        public void setBids(List<BidsBean> bids) {
            this.bids = bids;
        }

        /**
         * Implements Serializable so it can be written out as part of its parent ResponseData;
         * without it, serializing the parent's bids list would throw NotSerializableException.
         */
        public static class BidsBean implements Serializable {

            private String id;
            /**
             * goodsId and goodPic are stored as given; nothing checks that a picture exists for
             * the goods id.
             */
            private String goodsId;
            private String goodPic;
            private String name;
            private String brandName;
            private String type;
            private String oem;
            /**
             * price and number are strings, so a line total must be computed by the caller after
             * parsing both: price "12.5" and number "2" give 25.0.
             */
            private String price;
            private String number;
            private String remark;
            private String isOrder; //"1" 已下单
            /**
             * Starts false and is not transient, so a selection made before the object is
             * serialized is kept in the serialized form.
             */
            private boolean select;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public String getGoodPic() {
                return goodPic;
            }

            public void setGoodPic(String goodPic) {
                this.goodPic = goodPic;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getBrandName() {
                return brandName;
            }

            public void setBrandName(String brandName) {
                this.brandName = brandName;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getOem() {
                return oem;
            }

            public void setOem(String oem) {
                this.oem = oem;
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

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
