package com.bellavan.b2b.qifuyun_android.app.bean.entity;

/**
 * 商品阶梯价格区间
 */

public class PriceScopeBean {

    /**
     * offer is the band's label ("1-9", ">=50"); bottom and top are its inclusive bounds and
     * price the unit price as a numeric string.
     */
    private String offer;
    private String price;
    private int bottom;
    private int top;

    public String getOffer() {
        return offer;
    }

    public void setOffer(String offer) {
        this.offer = offer;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getBottom() {
        return bottom;
    }

    public void setBottom(int bottom) {
        this.bottom = bottom;
    }

    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }
}
