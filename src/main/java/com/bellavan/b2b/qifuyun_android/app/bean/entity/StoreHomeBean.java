/*
 * Mutable model for one goods item: text fields for picture name, id, name, price, OEM value,
 * stock and sales, plus a selection flag. Price, stock and sales are kept as strings, so any
 * arithmetic or sorting on them needs parsing first.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.entity;

public class StoreHomeBean {
    private String goodsPicName;
    private String goodsId;
    private String goodsName;
    private String goodsPrice;
    private String oem;
    private String goodsStock;
    private String sales;
    /**
     * Selection state, which starts false; its accessor pair is isSelect/setSelect.
     */
    private boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getGoodsPicName() {
        return goodsPicName;
    }

    public void setGoodsPicName(String goodsPicName) {
        this.goodsPicName = goodsPicName;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    /**
     * Returned exactly as stored; no formatting or number handling happens here.
     */
    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getOem() {
        return oem;
    }

    public void setOem(String oem) {
        this.oem = oem;
    }

    public String getGoodsStock() {
        return goodsStock;
    }

    public void setGoodsStock(String goodsStock) {
        this.goodsStock = goodsStock;
    }

    public String getSales() {
        return sales;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }
}
