package com.bellavan.b2b.qifuyun_android.app.bean.request.order;

import java.util.List;

/**
 * 订单确认收货请求参数
 */
public class OrderShouHuoReqEntity {

    /**
     * Callers send only the order ids, no token.
     */
    private List<String> orderIdList;

    public void setOrderIdList(List<String> orderIdList) {
        this.orderIdList = orderIdList;
    }
}
