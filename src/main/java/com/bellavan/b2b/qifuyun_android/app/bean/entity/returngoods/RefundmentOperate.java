/*
 * Holds the token and return order id sent for a refund action; both are null until set.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.entity.returngoods;

/**
 * 注释：退款操作的参数
 */

public class RefundmentOperate {

    private String token;
    private String returnOrderId;

    @Override
    public String toString() {
        // Unset fields print inside the quotes as null, e.g. returnOrderId='null', so an empty
        // string and a missing value look different.
        return "RefundmentOperate{" +
                "token='" + token + '\'' +
                ", returnOrderId='" + returnOrderId + '\'' +
                '}';
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getReturnOrderId() {
        return returnOrderId;
    }

    public void setReturnOrderId(String returnOrderId) {
        this.returnOrderId = returnOrderId;
    }
}
