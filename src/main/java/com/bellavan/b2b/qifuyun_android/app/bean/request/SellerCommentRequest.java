/*
 * Asks for the reviews of several orders at once with a token and a list of order ids; duplicate
 * ids or an empty list are passed on unchecked.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.request;

import java.util.List;

/**
 * 注释：查询订单评价请求参数
 */

public class SellerCommentRequest {

    private String token;
    private List<String> orderIdList;

    public void setToken(String token) {
        this.token = token;
    }

    public void setOrderIdList(List<String> orderIdList) {
        this.orderIdList = orderIdList;
    }
}
