/*
 * A Serializable holder for a token, a parent order id, a list of order ids and a pay type.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.request;

import java.io.Serializable;
import java.util.List;

public class WeixinOrderListBean implements Serializable{
    private String token;
    private String parentOrderId;
    private List<String> orderIdList;

    public String getParentOrderId() {
        return parentOrderId;
    }

    /**
     * Stores the caller's list itself, so later changes to it show through getOrderIdList. token,
     * parentOrderId and orderIdList have no setters, so only payType can change after
     * construction.
     */
    public WeixinOrderListBean(String token, List<String> orderIdList, String parentOrderId) {
        this.token = token;
        this.orderIdList = orderIdList;
        this.parentOrderId = parentOrderId;
    }

    public String getToken() {
        return token;
    }

    public List<String> getOrderIdList() {
        return orderIdList;
    }

    private String payType;

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }
}
