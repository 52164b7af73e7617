/*
 * Parameters for submitting an order review: the token, the customer, the producer and order code,
 * free-text content, three star ratings and a set of per-aspect fields. Every field is a String
 * with no validation, so unset fields stay null and ratings must be turned into text by the
 * caller. Each setter writes one field and returns this, so a request is built as one chain and
 * the order of calls does not matter.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.request;

/**
 * 类名：评论参数的接口
 */

public class CommentAssessBean {

    /**
     * Null until setToken runs; no constructor fills any field.
     */
    private String token;
    /**
     * Customer id and name are set separately, and nothing keeps them in step.
     */
    private String customerID;
    private String customerName;
    /**
     * The producer name and id pair works the same way as the customer pair.
     */
    private String producterName;
    private String producterID;
    /**
     * Identifies the order under review.
     */
    private String orderCode;
    private String evalutionContent;
    /**
     * The three star fields are Strings, so a rating of 5 is passed as "5".
     */
    private String partQualityStars;
    private String producterServeStars;
    private String deliverSpeedStars;
    /**
     * From here to buyNext, each field holds one aspect of the review as text; no field depends on
     * another.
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

    public String getCustomerName() {
        return customerName;
    }

    /**
     * Chainable like every setter here, e.g. new
     * CommentAssessBean().setToken(t).setCustomerName(n).
     */
    public CommentAssessBean setCustomerName(String customerName) {
        this.customerName = customerName;
        return this;
    }

    /**
     * Returns null if setToken was never called.
     */
    public String getToken() {
        return token;
    }

    public CommentAssessBean setToken(String token) {
        this.token = token;
        return this;
    }

    public String getCustomerID() {
        return customerID;
    }

    public CommentAssessBean setCustomerID(String customerID) {
        this.customerID = customerID;
        return this;
    }

    public String getProducterName() {
        return producterName;
    }

    public CommentAssessBean setProducterName(String producterName) {
        this.producterName = producterName;
        return this;
    }

    public String getProducterID() {
        return producterID;
    }

    public CommentAssessBean setProducterID(String producterID) {
        this.producterID = producterID;
        return this;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public CommentAssessBean setOrderCode(String orderCode) {
        this.orderCode = orderCode;
        return this;
    }

    public String getEvalutionContent() {
        return evalutionContent;
    }

    /**
     * The content is stored as given; its length and emptiness are not checked.
     */
    public CommentAssessBean setEvalutionContent(String evalutionContent) {
        this.evalutionContent = evalutionContent;
        return this;
    }

    public String getPartQualityStars() {
        return partQualityStars;
    }

    /**
     * Overwrites any earlier rating; calling it twice keeps only the last value.
     */
    public CommentAssessBean setPartQualityStars(String partQualityStars) {
        this.partQualityStars = partQualityStars;
        return this;
    }

    public String getProducterServeStars() {
        return producterServeStars;
    }

    public CommentAssessBean setProducterServeStars(String producterServeStars) {
        this.producterServeStars = producterServeStars;
        return this;
    }

    public String getDeliverSpeedStars() {
        return deliverSpeedStars;
    }

    public CommentAssessBean setDeliverSpeedStars(String deliverSpeedStars) {
        this.deliverSpeedStars = deliverSpeedStars;
        return this;
    }

    public String getDeliverFast() {
        return deliverFast;
    }

    public CommentAssessBean setDeliverFast(String deliverFast) {
        this.deliverFast = deliverFast;
        return this;
    }

    public String getPackGood() {
        return packGood;
    }

    public CommentAssessBean setPackGood(String packGood) {
        this.packGood = packGood;
        return this;
    }

    public String getGoodsFull() {
        return goodsFull;
    }

    public CommentAssessBean setGoodsFull(String goodsFull) {
        this.goodsFull = goodsFull;
        return this;
    }

    public String getAttitudeFine() {
        return attitudeFine;
    }

    public CommentAssessBean setAttitudeFine(String attitudeFine) {
        this.attitudeFine = attitudeFine;
        return this;
    }

    public String getCommunicationFine() {
        return communicationFine;
    }

    public CommentAssessBean setCommunicationFine(String communicationFine) {
        this.communicationFine = communicationFine;
        return this;
    }

    public String getReplyFast() {
        return replyFast;
    }

    public CommentAssessBean setReplyFast(String replyFast) {
        this.replyFast = replyFast;
        return this;
    }

    public String getQualityFine() {
        return qualityFine;
    }

    public CommentAssessBean setQualityFine(String qualityFine) {
        this.qualityFine = qualityFine;
        return this;
    }

    public String getPriceRight() {
        return priceRight;
    }

    public CommentAssessBean setPriceRight(String priceRight) {
        this.priceRight = priceRight;
        return this;
    }

    public String getBuyNext() {
        return buyNext;
    }

    /**
     * Returns this like the other setters, so further setters may still follow it in a chain.
     */
    public CommentAssessBean setBuyNext(String buyNext) {
        this.buyNext = buyNext;
        return this;
    }
}
