/*
 * Holds a pay type and a list of order ids for an order request.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.request;

import java.util.List;

public class NewAliOrderListBean {

    private String payType;
    private List<String> orderIdList;

    /**
     * getOrderIds and setOrderIds read and write the orderIdList field.
     */
    public List<String> getOrderIds() {
        return orderIdList;
    }

    public void setOrderIds(List<String> orderIds) {
        this.orderIdList = orderIds;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }
}
