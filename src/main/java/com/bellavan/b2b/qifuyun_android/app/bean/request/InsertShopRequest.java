/*
 * Parameters for adding a goods listing: the token and company, part codes, name, price,
 * bargaining and condition flags, stock, and two lists of origins and applicable car types. Unlike
 * the other request beans here, its setters return void, so fields are set one statement at a
 * time. No value is checked, and the coded string fields accept any text.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.request;

import java.util.List;

/**
 *  describe 商品详情请求参数的
 */

public class InsertShopRequest {


    /**
     * quickrelease : 1
     * brandId : 99999999
     * goodsPrice : 12345.00
     * goodsCode01 : res2
     * goodsCode02 : res2
     * goodsCode03 : res2
     * goodsName03 : 赏人儿
     * bargaining : 1
     * oem : 1
     * goodsState : 2
     * goodsStock : 1234
     * ascription : [{"goodsAscription":1},{"goodsAscription":2},{"goodsAscription":3},{"goodsAscription":4}]
     * goodsCarType : [{"partsId":111},{"partsId":222},{"partsId":333},{"partsId":444},{"partsId":555},{"partsId":666}]
     */

    private String token;
    /**
     * Null until setCompanyID runs; nothing links it to the token.
     */
    private String companyID;
    private String quickrelease; // 零件或则零散件 ：1 ：零件 ；2 ：零散件
    private String brandId;
    /**
     * Kept as text, so a price like 12345.00 keeps its two decimals with no floating-point
     * rounding.
     */
    private String goodsPrice; // 商品价格
    private String goodsCode01; // 零件号
    private String goodsCode02; // OEM：原厂
    private String goodsCode03; // 制造商编码
    private String goodsName03; // 商品名称
    /**
     * Like quickrelease, the code is stored as text exactly as given.
     */
    private String bargaining; // 是否议价： 1 ：不议价；2 ：议价
    private String oem;
    /**
     * Primitive int, so it reads 0 when unset, which is neither of the two states listed.
     */
    private int goodsState; // 商品状态 1 ：旧件；2 ：新件
    /**
     * Also an int defaulting to 0, so an unset stock cannot be told apart from an empty one.
     */
    private int goodsStock; // 商品库存
    /**
     * Each Ascription wraps a single int; four origins mean four wrapper objects in the list.
     */
    private List<Ascription> ascription; // 商品产地
    /**
     * Each GoodsCarType wraps one partsId String, so a numeric id such as 111 is set as "111".
     */
    private List<GoodsCarType> goodsCarType; // 商品适用车型

    public String getCompanyID() {
        return companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getQuickrelease() {
        return quickrelease;
    }

    public void setQuickrelease(String quickrelease) {
        this.quickrelease = quickrelease;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getGoodsCode01() {
        return goodsCode01;
    }

    public void setGoodsCode01(String goodsCode01) {
        this.goodsCode01 = goodsCode01;
    }

    public String getGoodsCode02() {
        return goodsCode02;
    }

    public void setGoodsCode02(String goodsCode02) {
        this.goodsCode02 = goodsCode02;
    }

    public String getGoodsCode03() {
        return goodsCode03;
    }

    public void setGoodsCode03(String goodsCode03) {
        this.goodsCode03 = goodsCode03;
    }

    public String getGoodsName03() {
        return goodsName03;
    }

    public void setGoodsName03(String goodsName03) {
        this.goodsName03 = goodsName03;
    }

    public String getBargaining() {
        return bargaining;
    }

    public void setBargaining(String bargaining) {
        this.bargaining = bargaining;
    }

    public String getOem() {
        return oem;
    }

    public void setOem(String oem) {
        this.oem = oem;
    }

    public int getGoodsState() {
        return goodsState;
    }

    public void setGoodsState(int goodsState) {
        this.goodsState = goodsState;
    }

    public int getGoodsStock() {
        return goodsStock;
    }

    public void setGoodsStock(int goodsStock) {
        this.goodsStock = goodsStock;
    }

    public List<Ascription> getAscription() {
        return ascription;
    }

    /**
     * Stores the list passed in, not a copy, so later changes to it appear in the request.
     */
    public void setAscription(List<Ascription> ascription) {
        this.ascription = ascription;
    }

    public List<GoodsCarType> getGoodsCarType() {
        return goodsCarType;
    }

    public void setGoodsCarType(List<GoodsCarType> goodsCarType) {
        this.goodsCarType = goodsCarType;
    }

    /**
     * One-field wrapper; its int defaults to 0 until setGoodsAscription runs.
     */
    public static class Ascription {
        /**
         * goodsAscription : 1
         */

        private int goodsAscription;

        public int getGoodsAscription() {
            return goodsAscription;
        }

        public void setGoodsAscription(int goodsAscription) {
            this.goodsAscription = goodsAscription;
        }
    }

    /**
     * One-field wrapper with a String id that is null until setPartsId runs.
     */
    public static class GoodsCarType {
        /**
         * partsId : 111
         */

        private String partsId;

        public String getPartsId() {
            return partsId;
        }

        public void setPartsId(String partsId) {
            this.partsId = partsId;
        }
    }
}
