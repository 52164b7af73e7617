package com.bellavan.b2b.qifuyun_android.app.bean.entity.returngoods;

import java.io.Serializable;

/**
 * 注释：退款详情页的参数
 */

public class RefundDetails implements Serializable {

    /**
     * Passed to the refund details page in a Bundle: the applied total price and the apply time.
     */
    private String totalPrice;
    private String time;

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
