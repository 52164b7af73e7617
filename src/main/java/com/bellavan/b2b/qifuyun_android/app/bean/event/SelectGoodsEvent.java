/*
 * Immutable carrier of a chosen brand's id and name: both are fixed in the constructor and have
 * only getters, so no receiver can change them.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.event;

/**
 * Describe 选中的商品品牌
 */

public class SelectGoodsEvent {

    private String brandId;
    private String brandName;

    public SelectGoodsEvent(String brandId, String brandName) {
        this.brandId = brandId;
        this.brandName = brandName;
    }

    public String getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }
}
