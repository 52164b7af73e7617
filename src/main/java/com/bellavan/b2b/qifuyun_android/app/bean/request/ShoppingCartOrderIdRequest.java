/*
 * Holds only a public list of order ids, null until assigned.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.request;

import java.util.List;

public class ShoppingCartOrderIdRequest {
    public List<String> orderIdList;
}
