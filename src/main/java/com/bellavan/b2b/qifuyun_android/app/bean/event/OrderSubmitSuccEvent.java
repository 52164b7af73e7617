/*
 * Data-free event; receivers react to its type alone after an order is submitted.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.event;

/**
 *  describe 订单提交成功订阅
 */

public class OrderSubmitSuccEvent{
    public OrderSubmitSuccEvent() {
    }
}
