/*
 * Holds order product lines plus invoice, company, phone and message strings as public fields.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.request;

import java.util.List;

public class SubmitShoppingCartOrderRequest {
    public List<Product> orderDetailsList;
    public String isOpenInvoice;
    public String invoiceHeader;
    public String companyName;
    public String companyAddress;
    public String telephone;
    public String msg;

    /**
     * A separate type from ShoppingCartCheckRequest.Product, though shaped alike.
     */
    public static class Product {
        public String productId;
        public String productQuantity;
    }
}
