package com.bellavan.b2b.qifuyun_android.app.bean.entity.returngoods;

import java.io.Serializable;

/**
 * 注释：退货进度页的参数
 */

public class ReturnGoodsProgress implements Serializable {

    /**
     * Passed to the progress page in a Bundle; returnOrderId is the id the progress is loaded by.
     */
    private String applyTime;
    private String orderId;
    private String returnOrderId;

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getReturnOrderId() {
        return returnOrderId;
    }

    public void setReturnOrderId(String returnOrderId) {
        this.returnOrderId = returnOrderId;
    }
}
