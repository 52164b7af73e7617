/*
 * Holds one quote line as a plain bean with a getter and a setter per field. Amounts are kept as
 * strings, so they must be parsed before any arithmetic. toString prints every field by name.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.entity.demand;

/**
 * 描述：OfferDetails（单条报价）
 **/
public class OfferDetailsEntity {
    /**
     * quality: 11 品牌件, 15 原厂件, 17 修复件. price, number and subtotal are numeric strings;
     * subtotal is price times number.
     */
    private String offerName;
    /**
     * Kept as a bare int, so any code outside the three listed values is stored without a check.
     */
    private int quality;
    private String brand;
    private String price;
    private String number;
    /**
     * Stored, not computed: changing price or number does not update it, so whoever changes either
     * must set subtotal too.
     */
    private String subtotal;
    private String remark;

    public String getOfferName() {
        return offerName;
    }

    public void setOfferName(String offerName) {
        this.offerName = offerName;
    }

    public int getQuality() {
        return quality;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getSubtotal() {
        return subtotal;
    }

    public void setSubtotal(String subtotal) {
        this.subtotal = subtotal;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public String toString() {
        // Null fields print as the word null, inside quotes for the string fields.
        return "OfferDetailsEntity{" +
                "offerName='" + offerName + '\'' +
                ", quality=" + quality +
                ", brand='" + brand + '\'' +
                ", price='" + price + '\'' +
                ", number='" + number + '\'' +
                ", subtotal='" + subtotal + '\'' +
                ", remark='" + remark + '\'' +
                '}';
    }
}
