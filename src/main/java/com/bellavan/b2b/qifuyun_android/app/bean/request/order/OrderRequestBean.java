package com.bellavan.b2b.qifuyun_android.app.bean.request.order;

/* {
    "page": "页码",         //int
    "token": "当前用户token"   //string
}*/
public class OrderRequestBean {

    /**
     * Fixed at construction with no setters, as for the seller's request.
     */
    private int page;
    private String token;

    public OrderRequestBean(int page, String token) {
        this.page = page;
        this.token = token;
    }
}
