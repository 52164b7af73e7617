/*
 * Builds the add-to-cart request: the user's id and token plus one ShoppingItemBean. The item
 * describes the product, its price and quantity, type, units, OEM code, brand and supplier. Unlike
 * the other beans here it does not extend BaseBean, so it carries only the fields declared below.
 * Callers fill it through setters; nothing is required or checked, so any field left unset stays
 * null.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.response.product;

/**
 * 加入购物车的请求
 */
public class ReqAddShoppingCartEntity {

    private String userId;
    /**
     * Token travels with userId in the same object; leaving either unset keeps it null.
     */
    private String token;
    /**
     * A single field, so one request carries one item; adding several products takes one object
     * each.
     */
    private ShoppingItemBean shoppingItem;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public ShoppingItemBean getShoppingItem() {
        return shoppingItem;
    }

    public void setShoppingItem(ShoppingItemBean shoppingItem) {
        this.shoppingItem = shoppingItem;
    }

    public static class ShoppingItemBean {

        /**
         * cartId and productId are independent strings; setting one does not set the other.
         */
        private String cartId;
        private String productId;
        private String productName;
        private String productImg;
        /**
         * Price and quantity are both text, so the caller formats them, e.g.
         * setProductPrice("12.50") and setProductQuantity("2"). No parsing or range check happens
         * here, so "-1" or "abc" are stored as given.
         */
        private String productPrice;
        private String productQuantity;
        /**
         * productType and productTypeName are set separately, and nothing keeps them matched.
         */
        private String productType;
        private String productTypeName;
        private String units;
        private String oem;
        /**
         * Brand and supplier each come as an id and name pair; the caller must set both halves.
         */
        private String brandId;
        private String brandName;
        private String supplierId;
        private String supplierName;

        public String getCartId() {
            return cartId;
        }

        public void setCartId(String cartId) {
            this.cartId = cartId;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProductImg() {
            return productImg;
        }

        public void setProductImg(String productImg) {
            this.productImg = productImg;
        }

        public String getProductPrice() {
            return productPrice;
        }

        public void setProductPrice(String productPrice) {
            this.productPrice = productPrice;
        }

        public String getProductQuantity() {
            return productQuantity;
        }

        public void setProductQuantity(String productQuantity) {
            this.productQuantity = productQuantity;
        }

        public String getProductType() {
            return productType;
        }

        public void setProductType(String productType) {
            this.productType = productType;
        }

        public String getProductTypeName() {
            return productTypeName;
        }

        public void setProductTypeName(String productTypeName) {
            this.productTypeName = productTypeName;
        }

        public String getUnits() {
            return units;
        }

        public void setUnits(String units) {
            this.units = units;
        }

        public String getOem() {
            return oem;
        }

        public void setOem(String oem) {
            this.oem = oem;
        }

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

        public String getSupplierId() {
            return supplierId;
        }

        public void setSupplierId(String supplierId) {
            this.supplierId = supplierId;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }
    }
}
