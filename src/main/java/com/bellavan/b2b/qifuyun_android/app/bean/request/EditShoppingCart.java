/*
 * Request for editing a shopping cart: the token and cart id, a list of item ids to delete and a
 * list of item-quantity pairs to update. Setters return this and store the given lists themselves,
 * so later changes to those lists show in the request.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.request;

import java.util.List;

/**
 *  describe 编辑购物车提交数据的
 */

public class EditShoppingCart {


    /**
     * cartId : 9
     * token : ${token}
     * shoppingItemList : [{"itemId":"5","productQuantity":"6"}]
     * itemIdDeleList : []
     */

    private String token;
    private String cartId;
    /**
     * Null until set; a caller with nothing to delete can pass an empty list, which is distinct
     * from leaving the field null.
     */
    private List<String> itemIdDeleList;
    private List<ShoppingItemListBean> shoppingItemList;

    public String getToken() {
        return token;
    }

    public EditShoppingCart setToken(String token) {
        this.token = token;
        return this;
    }

    public String getCartId() {
        return cartId;
    }

    public EditShoppingCart setCartId(String cartId) {
        this.cartId = cartId;
        return this;
    }

    public List<String> getItemIdDeleList() {
        return itemIdDeleList;
    }

    public EditShoppingCart setItemIdDeleList(List<String> itemIdDeleList) {
        this.itemIdDeleList = itemIdDeleList;
        return this;
    }

    public List<ShoppingItemListBean> getShoppingItemList() {
        return shoppingItemList;
    }

    public EditShoppingCart setShoppingItemList(List<ShoppingItemListBean> shoppingItemList) {
        this.shoppingItemList = shoppingItemList;
        return this;
    }

    public static class ShoppingItemListBean {
        /**
         * itemId : 5
         * productQuantity : 6
         */

        private String itemId;
        /**
         * Quantity is a String, so a count of 6 is set as "6".
         */
        private String productQuantity;


        public String getItemId() {
            return itemId;
        }

        public ShoppingItemListBean setItemId(String itemId) {
            this.itemId = itemId;
            return this;
        }

        public String getProductQuantity() {
            return productQuantity;
        }

        /**
         * Returns this, so an entry is built in one chain with setItemId.
         */
        public ShoppingItemListBean setProductQuantity(String productQuantity) {
            this.productQuantity = productQuantity;
            return this;
        }
    }
}
