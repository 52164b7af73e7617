/*
 * Mutable event for buying goods, bundling a demand order request, one shop's response data, a
 * total price string, a message status and a position. There is only the default constructor, so
 * every reference is null and position is 0 until the matching setter runs.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.event;

import com.bellavan.b2b.qifuyun_android.app.bean.request.order.DemandOrderRequest;
import com.bellavan.b2b.qifuyun_android.app.bean.response.ResponseListEntity;

/**
 * 类名：自定义 够买商品的事件
 * 注释：自定义 够买商品的事件
 */

public class PriceDetailsEvent {


    private DemandOrderRequest request;
    private ResponseListEntity.ResponseData shopData;

    public ResponseListEntity.ResponseData getShopData() {
        return shopData;
    }

    public void setShopData(ResponseListEntity.ResponseData shopData) {
        this.shopData = shopData;
    }

    public DemandOrderRequest getRequest() {
        return request;
    }

    public void setRequest(DemandOrderRequest request) {
        this.request = request;
    }

    /**
     * Kept as text, so the price string is passed on exactly as set, with no numeric rounding.
     */
    private String countPrice;
    private String msgStatus;
    private int position;

    public String getCountPrice() {
        return countPrice;
    }

    public void setCountPrice(String countPrice) {
        this.countPrice = countPrice;
    }

    public String getMsgStatus() {
        return msgStatus;
    }

    public void setMsgStatus(String msgStatus) {
        this.msgStatus = msgStatus;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
