/*
 * Paged request for a return list. It holds a page number, the token and an optional state filter.
 * page is an int, so if it is never set it holds 0, not null.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.request.returngoods;

/**
 * 注释：退货列表请求参数
 */

public class ReturnGoodsRequestBean {

    /**
     * returnOrderState is set only for the seller's to-review list ("1").
     */
    private int page;
    private String token;
    private String returnOrderState;

    public void setPage(int page) {
        this.page = page;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setReturnOrderState(String returnOrderState) {
        this.returnOrderState = returnOrderState;
    }
}
