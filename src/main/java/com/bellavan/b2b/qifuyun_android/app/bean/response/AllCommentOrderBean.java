/*
 * Models the cart or confirm-order data as a three-level tree: DataBean for the whole cart,
 * ShoppingItemSupplierListBean for each supplier group, and ShoppingItemListBean for each product
 * line. Server values sit beside values only the client sets, such as currentActivity and
 * demandOrderRequest on the cart. Counts, prices, quantities and the invoice flag are strings
 * throughout. Every level implements Serializable, and Java serialization of DataBean also writes
 * demandOrderRequest and every nested list, so each object it holds has to be serializable as
 * well.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.response;

import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;
import com.bellavan.b2b.qifuyun_android.app.bean.request.order.DemandOrderRequest;

import java.io.Serializable;
import java.util.List;

/**
 * 购物车(确认订单)数据：按供应商分组的商品
 */
public class AllCommentOrderBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Serializable: the order screen gets it through a Bundle, and the cart saves it as JSON.
     */
    public static class DataBean implements Serializable {

        /**
         * This is the id of the whole cart. Each ShoppingItemListBean carries its own cartId too,
         * and nothing here keeps the two equal.
         */
        private String cartId;
        private String userId;
        /**
         * productCount and totalPrice here cover the whole cart, and each supplier group has its
         * own pair. Neither is recomputed from the lines, so after a line's quantity or tick
         * changes they hold whatever was last set. For example, lines of 2 × "10.00" and 1 ×
         * "5.00" suggest 25.00, but the field keeps the value it was given.
         */
        private String productCount;
        private String totalPrice;
        private String currentActivity; //发起下单的页面名，仅客户端使用
        private DemandOrderRequest demandOrderRequest; //需求订单的请求信息，仅客户端使用
        /**
         * Supplier groups, kept in the order the list was given. getShoppingItemSupplierList
         * returns this list itself, not a copy, so adding or removing groups through it changes
         * this bean directly.
         */
        private List<ShoppingItemSupplierListBean> shoppingItemSupplierList;

        public String getCartId() {
            return cartId;
        }

        public void setCartId(String cartId) {
            this.cartId = cartId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getProductCount() {
            return productCount;
        }

        public void setProductCount(String productCount) {
            this.productCount = productCount;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public String getCurrentActivity() {
            return currentActivity;
        }

        public void setCurrentActivity(String currentActivity) {
            this.currentActivity = currentActivity;
        }

        public DemandOrderRequest getDemandOrderRequest() {
            return demandOrderRequest;
        }

        /**
         * Stores the reference as given. Later changes to that DemandOrderRequest object therefore
         * show through this bean and through anything serialized from it afterwards.
         */
        public void setDemandOrderRequest(DemandOrderRequest demandOrderRequest) {
            this.demandOrderRequest = demandOrderRequest;
        }

        public List<ShoppingItemSupplierListBean> getShoppingItemSupplierList() {
            return shoppingItemSupplierList;
        }

        public void setShoppingItemSupplierList(List<ShoppingItemSupplierListBean> shoppingItemSupplierList) {
            this.shoppingItemSupplierList = shoppingItemSupplierList;
        }

        /**
         * One supplier's group inside the cart. It holds the supplier's identity, the group's own
         * count and total, the invoice flag, a message, a tick state and the product lines. needId
         * and responseId are plain strings stored and returned as they are.
         */
        public static class ShoppingItemSupplierListBean implements Serializable {

            private String supplierId;
            private String supplierName;
            private String productCount;
            private String totalPrice;
            private String needId;
            private String responseId;
            /**
             * Because the flag is a string, a check compares it with the text "1" or "0". A null
             * here matches neither.
             */
            private String isOpenInvoice; //是否开发票 "1"/"0"
            private String msg; //留言
            /**
             * The group's tick state is a separate boolean from each line's select. Nothing here
             * keeps them in step, so ticking a group does not tick its lines unless the caller
             * does it.
             */
            private boolean select;
            /**
             * getShoppingItemList returns the stored list itself. Edits made through it change
             * this group without going through setShoppingItemList.
             */
            private List<ShoppingItemListBean> shoppingItemList;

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

            public String getProductCount() {
                return productCount;
            }

            public void setProductCount(String productCount) {
                this.productCount = productCount;
            }

            public String getTotalPrice() {
                return totalPrice;
            }

            public void setTotalPrice(String totalPrice) {
                this.totalPrice = totalPrice;
            }

            public String getNeedId() {
                return needId;
            }

            public void setNeedId(String needId) {
                this.needId = needId;
            }

            public String getResponseId() {
                return responseId;
            }

            public void setResponseId(String responseId) {
                this.responseId = responseId;
            }

            public String getIsOpenInvoice() {
                return isOpenInvoice;
            }

            public void setIsOpenInvoice(String isOpenInvoice) {
                this.isOpenInvoice = isOpenInvoice;
            }

            public String getMsg() {
                return msg;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public List<ShoppingItemListBean> getShoppingItemList() {
                return shoppingItemList;
            }

            public void setShoppingItemList(List<ShoppingItemListBean> shoppingItemList) {
                this.shoppingItemList = shoppingItemList;
            }

            /**
             * One product line in the cart, carrying its product details, its own cart and
             * supplier ids, its price, quantity, minimum order quantity and stock, plus two
             * booleans.
             */
            public static class ShoppingItemListBean implements Serializable {

                private String itemId;
                private String cartId;
                private String productId;
                private String productName;
                private String productImg;
                private String productType;
                private String productTypeName;
                private String oem;
                private String brandName;
                private String remark;
                /**
                 * These repeat the enclosing group's supplier values. Nothing here checks that a
                 * line's supplier matches the group it sits in.
                 */
                private String supplierId;
                private String supplierName;
                /**
                 * A line total needs both productPrice and productQuantity parsed. For example,
                 * price "12.50" with quantity "4" gives 50.00, while a blank or non-numeric value
                 * fails to parse.
                 */
                private String productPrice;
                private String productQuantity;
                /**
                 * setProductQuantity accepts any string. Nothing here holds the quantity at or
                 * above moqsum or at or below goodsStock, so with moqsum "5" and goodsStock "100"
                 * a quantity of "200" is stored as given.
                 */
                private String moqsum; //起订量
                private String goodsStock; //库存
                /**
                 * select and editSum start as false on a new object. They are not transient, so
                 * Java serialization of the tree keeps their current values.
                 */
                private boolean select;
                private boolean editSum;

                public String getItemId() {
                    return itemId;
                }

                public void setItemId(String itemId) {
                    this.itemId = itemId;
                }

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

                public String getOem() {
                    return oem;
                }

                public void setOem(String oem) {
                    this.oem = oem;
                }

                public String getBrandName() {
                    return brandName;
                }

                public void setBrandName(String brandName) {
                    this.brandName = brandName;
                }

                public String getRemark() {
                    return remark;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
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

                public String getMoqsum() {
                    return moqsum;
                }

                public void setMoqsum(String moqsum) {
                    this.moqsum = moqsum;
                }

                public String getGoodsStock() {
                    return goodsStock;
                }

                public void setGoodsStock(String goodsStock) {
                    this.goodsStock = goodsStock;
                }

                public boolean isSelect() {
                    return select;
                }

                public void setSelect(boolean select) {
                    this.select = select;
                }

                public boolean isEditSum() {
                    return editSum;
                }

                public void setEditSum(boolean editSum) {
                    this.editSum = editSum;
                }
            }
        }
    }
}
