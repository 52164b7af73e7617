package com.bellavan.b2b.qifuyun_android.app.bean.entity.demand;

/**
 * 描述：OfferTime（到货时间选项）
 **/
public class OfferTimeEntity {
    /**
     * time is the label shown and sent as the offer time; check marks the chosen option.
     */
    private String time;
    private boolean check;

    public OfferTimeEntity(String time, boolean check) {
        this.time = time;
        this.check = check;
    }

    public String getTime() {
        return time;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
