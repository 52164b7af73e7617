/*
 * Extends the quote request with the id of the response being changed; toString puts that id first
 * and nests the parent's whole dump after it.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.request.demand;

/**
 * 修改报价请求参数：提交报价的参数，加上卖家响应ID
 */

public class UpdateOfferRequest extends SubmitOfferRequest {

    private String id; // 卖家响应ID

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "UpdateOfferRequest{id='" + id + "', " + super.toString() + '}';
    }
}
