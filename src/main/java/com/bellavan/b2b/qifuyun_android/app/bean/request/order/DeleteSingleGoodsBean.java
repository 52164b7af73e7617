/*
 * Request body for deleting one cart line. It holds the token, the cart id and the item id, each
 * set through a setter and never read back here.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.request.order;

/**
 * 购物车删除单个商品请求参数
 */
public class DeleteSingleGoodsBean {

    private String token;
    private String cartId;
    private String itemId;

    public void setToken(String token) {
        this.token = token;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }
}
