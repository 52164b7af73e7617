package com.bellavan.b2b.qifuyun_android.app.bean.request.order;

import java.util.List;

/**
 * 购物车批量删除 / 批量收藏商品请求参数
 * A delete sends token, cartId and itemIdDeleList; a collect sends customerId and
 * listCollectGoods. Unset fields stay null and are left out of the JSON.
 */
public class DeleteOrCollectGoodsBean {

    private String token;
    private String cartId;
    private List<String> itemIdDeleList;
    private String customerId;
    private List<ListCollectGoodsBean> listCollectGoods;

    public void setToken(String token) {
        this.token = token;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public void setItemIdDeleList(List<String> itemIdDeleList) {
        this.itemIdDeleList = itemIdDeleList;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setListCollectGoods(List<ListCollectGoodsBean> listCollectGoods) {
        this.listCollectGoods = listCollectGoods;
    }

    public static class ListCollectGoodsBean {

        private String customerId;
        private String goodsId;

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }
    }
}
