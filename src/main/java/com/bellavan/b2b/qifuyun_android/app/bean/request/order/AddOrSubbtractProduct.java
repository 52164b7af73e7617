/*
 * Wraps one cart item's state for a quantity change: itemId, productId and an int quantity. The
 * quantity is a primitive, so it defaults to 0 when never set and cannot be left out, and nothing
 * here rejects a zero or negative value.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.request.order;

/**
 * 购物车中修改商品数量请求参数
 */
public class AddOrSubbtractProduct {

    private ShoppingItemBean shoppingItem;

    public void setShoppingItem(ShoppingItemBean shoppingItem) {
        this.shoppingItem = shoppingItem;
    }

    public static class ShoppingItemBean {

        private String itemId;
        private String productId;
        private int productQuantity;

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setProductQuantity(int productQuantity) {
            this.productQuantity = productQuantity;
        }
    }
}
