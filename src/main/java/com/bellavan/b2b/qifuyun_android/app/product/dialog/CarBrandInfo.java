/*
 * Holds one car brand as four plain strings: an id, a name, a logo value and an initial. It is
 * only a getter and setter container; no code shown here reads or checks the values.
 */
package com.bellavan.b2b.qifuyun_android.app.product.dialog;

public class CarBrandInfo {

    private String brandId;
    private String brandName;
    private String brandLogo;
    private String brandInitial;

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public void setBrandLogo(String brandLogo) {
        this.brandLogo = brandLogo;
    }

    public String getBrandInitial() {
        return brandInitial;
    }

    public void setBrandInitial(String brandInitial) {
        this.brandInitial = brandInitial;
    }
}
