/*
 * Request body for shipping orders. It pairs the user's token with a list of order ids, so one
 * request can cover several orders.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.request.order;

import java.util.List;

/**
 * 订单发货请求参数
 */
public class OrderFaHuoReqEntity {

    private String token;
    private List<String> orderIdList;

    public void setToken(String token) {
        this.token = token;
    }

    public void setOrderIdList(List<String> orderIdList) {
        this.orderIdList = orderIdList;
    }
}
