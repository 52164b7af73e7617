/*
 * Response carrying a buyer's review of one order: the BaseBean fields plus a DataBean with nine
 * tag flags, the written review text and three star ratings. Every value inside DataBean is a
 * string with a plain getter and setter, and none of them is checked or converted here.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.response;

import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;

/**
 * 买家对订单的评价信息
 */
public class CommentInfoEntity extends BaseBean {

    /**
     * getData returns null until data is set, so code that shows a review has to check it before
     * reading any field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * 标签字段 "1" 表示选中；星级为字符串
     */
    public static class DataBean {

        /**
         * The nine tag fields, deliverFast through buyNext, are independent of each other. Any
         * number of them can be "1" at once. Under the class rule, any other value, including
         * null, does not count as chosen.
         */
        private String deliverFast;
        private String packGood;
        private String goodsFull;
        private String attitudeFine;
        private String communicationFine;
        private String replyFast;
        private String qualityFine;
        private String priceRight;
        private String buyNext;
        /**
         * The free-text review is held as given. It may be null or empty when the buyer wrote
         * nothing, and no length limit is applied here.
         */
        private String evalutionContent;
        /**
         * The three star ratings must be parsed before they can be used as numbers. For example,
         * "4" parses to 4.0f, while null or an empty string fails to parse. Nothing here holds a
         * rating within any range.
         */
        private String partQualityStars;
        private String producterServeStars;
        private String deliverSpeedStars;

        public String getDeliverFast() {
            return deliverFast;
        }

        public void setDeliverFast(String deliverFast) {
            this.deliverFast = deliverFast;
        }

        public String getPackGood() {
            return packGood;
        }

        public void setPackGood(String packGood) {
            this.packGood = packGood;
        }

        public String getGoodsFull() {
            return goodsFull;
        }

        public void setGoodsFull(String goodsFull) {
            this.goodsFull = goodsFull;
        }

        public String getAttitudeFine() {
            return attitudeFine;
        }

        public void setAttitudeFine(String attitudeFine) {
            this.attitudeFine = attitudeFine;
        }

        public String getCommunicationFine() {
            return communicationFine;
        }

        public void setCommunicationFine(String communicationFine) {
            this.communicationFine = communicationFine;
        }

        public String getReplyFast() {
            return replyFast;
        }

        public void setReplyFast(String replyFast) {
            this.replyFast = replyFast;
        }

        public String getQualityFine() {
            return qualityFine;
        }

        public void setQualityFine(String qualityFine) {
            this.qualityFine = qualityFine;
        }

        public String getPriceRight() {
            return priceRight;
        }

        public void setPriceRight(String priceRight) {
            this.priceRight = priceRight;
        }

        public String getBuyNext() {
            return buyNext;
        }

        public void setBuyNext(String buyNext) {
            this.buyNext = buyNext;
        }

        public String getEvalutionContent() {
            return evalutionContent;
        }

        public void setEvalutionContent(String evalutionContent) {
            this.evalutionContent = evalutionContent;
        }

        public String getPartQualityStars() {
            return partQualityStars;
        }

        public void setPartQualityStars(String partQualityStars) {
            this.partQualityStars = partQualityStars;
        }

        public String getProducterServeStars() {
            return producterServeStars;
        }

        public void setProducterServeStars(String producterServeStars) {
            this.producterServeStars = producterServeStars;
        }

        public String getDeliverSpeedStars() {
            return deliverSpeedStars;
        }

        public void setDeliverSpeedStars(String deliverSpeedStars) {
            this.deliverSpeedStars = deliverSpeedStars;
        }
    }
}
