/*
 * Holds the reply to submitting cart items as an order. Besides BaseBean's fields, it has an error
 * string and a data object with the parent order id, the child order ids and the products lacking
 * stock. The stock list reuses a cart item's productId, status and goodsStock field names, so its
 * entries can be matched against the cart by productId.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.response.product;

import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;

import java.util.List;

/**
 * 购物车提交订单的结果
 */
public class ShoppingCartOrderSubmitEntity extends BaseBean {

    private String error;
    private DataBean data;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String parentOrderId;
        /**
         * One parent id with a list of order ids under it; the list may hold one id or several, so
         * code must not assume a single order.
         */
        private List<String> orderIdList;
        private List<ProductlistBean> productlist; //库存不足的商品

        public String getParentOrderId() {
            return parentOrderId;
        }

        public void setParentOrderId(String parentOrderId) {
            this.parentOrderId = parentOrderId;
        }

        public List<String> getOrderIdList() {
            return orderIdList;
        }

        public void setOrderIdList(List<String> orderIdList) {
            this.orderIdList = orderIdList;
        }

        public List<ProductlistBean> getProductlist() {
            return productlist;
        }

        public void setProductlist(List<ProductlistBean> productlist) {
            this.productlist = productlist;
        }

        public static class ProductlistBean {

            private String productId;
            private String status;
            /**
             * Stock as text; parse it before comparing it with a quantity.
             */
            private String goodsStock;

            public String getProductId() {
                return productId;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getGoodsStock() {
                return goodsStock;
            }

            public void setGoodsStock(String goodsStock) {
                this.goodsStock = goodsStock;
            }
        }
    }
}
