/*
 * Request carrying a page number, the user token and a supplier id, set once by the constructor
 * and afterward only read through getters.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.request.order;

/* {
    "page": "页码",         //int
    "token": "当前用户token",   //string
    "supplierId": "供应商ID"     //string
}*/
public class OrderRequestBean_seller {

    /**
     * Any int is accepted, zero and negatives included; no range check is made.
     */
    private int page;
    private String token;
    private String supplierId;

    public OrderRequestBean_seller(int page, String token, String supplierId) {
        this.page = page;
        this.token = token;
        this.supplierId = supplierId;
    }

    public int getPage() {
        return page;
    }

    public String getToken() {
        return token;
    }

    public String getSupplierId(){
        return supplierId;
    }
}
