/*
 * Holds product lines, each a product id and a quantity kept as strings.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.request;

import java.util.List;

public class ShoppingCartCheckRequest {
    public List<Product> orderDetailsList;

    public static class Product {
        public String productId;
        public String productQuantity;
    }
}
