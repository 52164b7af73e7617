/*
 * Holds the card shown above a chat as one flat bean with four field groups: goods, demand, order
 * and store. Each group has a main text, a secondary text and an image URL. type is kept as a
 * string, so it is compared to text such as "3", not to an int. Nothing here checks that the
 * filled group matches type. toString prints every field.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.entity.im;

/**
 * 聊天页顶部的业务卡片：商品(1,2)、订单(3)、需求(4)、店铺(5)
 */

public class ChatCommonEntity {

    /**
     * type picks which group of fields is filled; the others stay null.
     */
    private String type;
    /**
     * Every group has the same shape, a main text, a second line and a picture URL, so a card
     * layout can bind any group through three views.
     */
    private String goodsName;
    private String goodsSellerName;
    private String goodsImgUrl;
    /**
     * needPushTime and orderCreateTime are plain strings; nothing here parses or formats them.
     */
    private String needTitle;
    private String needPushTime;
    private String needImgUrl;
    private String orderId;
    private String orderCreateTime;
    private String orderImgUrl;
    /**
     * In the store group the second field is an address rather than a time, and the picture is a
     * logo.
     */
    private String storeName;
    private String storeAddress;
    private String storeLogo;

    /**
     * Any string, including null, is accepted and returned unchanged.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsSellerName() {
        return goodsSellerName;
    }

    public void setGoodsSellerName(String goodsSellerName) {
        this.goodsSellerName = goodsSellerName;
    }

    public String getGoodsImgUrl() {
        return goodsImgUrl;
    }

    public void setGoodsImgUrl(String goodsImgUrl) {
        this.goodsImgUrl = goodsImgUrl;
    }

    public String getNeedTitle() {
        return needTitle;
    }

    public void setNeedTitle(String needTitle) {
        this.needTitle = needTitle;
    }

    public String getNeedPushTime() {
        return needPushTime;
    }

    public void setNeedPushTime(String needPushTime) {
        this.needPushTime = needPushTime;
    }

    public String getNeedImgUrl() {
        return needImgUrl;
    }

    public void setNeedImgUrl(String needImgUrl) {
        this.needImgUrl = needImgUrl;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderCreateTime() {
        return orderCreateTime;
    }

    public void setOrderCreateTime(String orderCreateTime) {
        this.orderCreateTime = orderCreateTime;
    }

    public String getOrderImgUrl() {
        return orderImgUrl;
    }

    public void setOrderImgUrl(String orderImgUrl) {
        this.orderImgUrl = orderImgUrl;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public String getStoreLogo() {
        return storeLogo;
    }

    public void setStoreLogo(String storeLogo) {
        this.storeLogo = storeLogo;
    }

    @Override
    public String toString() {
        // Lists every group whatever type says, so the unused groups show as null.
        return "ChatCommonEntity{" +
                "type='" + type + '\'' +
                ", goodsName='" + goodsName + '\'' +
                ", goodsSellerName='" + goodsSellerName + '\'' +
                ", goodsImgUrl='" + goodsImgUrl + '\'' +
                ", needTitle='" + needTitle + '\'' +
                ", needPushTime='" + needPushTime + '\'' +
                ", needImgUrl='" + needImgUrl + '\'' +
                ", orderId='" + orderId + '\'' +
                ", orderCreateTime='" + orderCreateTime + '\'' +
                ", orderImgUrl='" + orderImgUrl + '\'' +
                ", storeName='" + storeName + '\'' +
                ", storeAddress='" + storeAddress + '\'' +
                ", storeLogo='" + storeLogo + '\'' +
                '}';
    }
}
