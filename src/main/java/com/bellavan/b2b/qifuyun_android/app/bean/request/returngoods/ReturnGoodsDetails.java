package com.bellavan.b2b.qifuyun_android.app.bean.request.returngoods;

import java.io.Serializable;

/**
 * 注释：查询可退货商品详情的请求参数
 */

public class ReturnGoodsDetails implements Serializable {

    /**
     * Serializable, because the return centre hands it to the apply page in a Bundle. The two
     * supplier ids are not looked up by the server; they are carried into the return application.
     */
    private String orderId;
    private String orderDetailId;
    private String supplierId;
    private String hostSupplierId;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderDetailId(String orderDetailId) {
        this.orderDetailId = orderDetailId;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public String getHostSupplierId() {
        return hostSupplierId;
    }

    public void setHostSupplierId(String hostSupplierId) {
        this.hostSupplierId = hostSupplierId;
    }
}
