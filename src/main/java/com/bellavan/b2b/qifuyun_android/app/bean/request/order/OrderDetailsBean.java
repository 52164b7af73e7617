/*
 * Pairs an order id with the current user's token for an order-details request; it is built either
 * empty and filled by setters, or through the two-argument constructor.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.request.order;

public class OrderDetailsBean{
   /* {
        "orderId": "订单id",            //string
            "token": "当前登录用户的token"  //string
    }*/
    private String orderId;
    private String token;

    public OrderDetailsBean(){

    }
    public OrderDetailsBean(String orderId,String token){
        this.orderId=orderId;
        this.token=token;
    }

    public String getOrderId() {
        return orderId;
    }
    public String getToken(){
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public String toString() {
        // Prints token before orderId, the reverse of the field and constructor order, and writes
        // out the token value itself.
        return "OrderDetailsBean{" +
                "token='" + token + '\'' +
                ", orderId='" + orderId + '\'' +
                '}';
    }
}
