/*
 * Mutable Serializable holder for the identifiers sent when creating a demand order: buyer, need,
 * seller, order and response ids, plus a list of bid strings. Callers fill it either through the
 * six-argument constructor or through the empty constructor followed by setters. No field is
 * checked, so any of them may stay null.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.request.order;

import java.io.Serializable;
import java.util.List;

/**
 * 求购订单创建请求协议
 */

public class DemandOrderRequest implements Serializable {
    private String buyerId; // 购买方id
    private String needId; // 求购id
    private String sellerId; // 供应商ID
    private String orderId;
    private String responseId;//报价ID
    /**
     * Kept by reference: the constructor and setBids store the caller's list itself, so later
     * changes to that list also show in getBids and toString.
     */
    private List<String> bids;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public List<String> getBids() {
        return bids;
    }

    public void setBids(List<String> bids) {
        this.bids = bids;
    }

    public String getBuyerId() {
        return buyerId;
    }

    public void setBuyerId(String buyerId) {
        this.buyerId = buyerId;
    }

    public String getNeedId() {
        return needId;
    }

    public void setNeedId(String needId) {
        this.needId = needId;
    }

    public String getSellerId() {
        return sellerId;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public String getResponseId() {
        return responseId;
    }

    public void setResponseId(String responseId) {
        this.responseId = responseId;
    }

    public DemandOrderRequest() {
    }

    /**
     * Arguments are assigned in the order buyerId, needId, sellerId, orderId, responseId, bids;
     * the five String parameters share one type, so the compiler cannot catch two of them passed
     * in swapped order.
     */
    public DemandOrderRequest(String buyerId, String needId, String sellerId, String orderId, String responseId, List<String> bids) {
        this.buyerId = buyerId;
        this.needId = needId;
        this.sellerId = sellerId;
        this.orderId = orderId;
        this.responseId = responseId;
        this.bids = bids;
    }

    @Override
    public String toString() {
        return "DemandOrderRequest{" +
                "buyerId='" + buyerId + '\'' +
                ", needId='" + needId + '\'' +
                ", sellerId='" + sellerId + '\'' +
                ", orderId='" + orderId + '\'' +
                ", responseId='" + responseId + '\'' +
                ", bids=" + bids +
                '}';
    }
}
