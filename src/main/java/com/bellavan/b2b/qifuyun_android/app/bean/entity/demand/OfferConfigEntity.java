/*
 * Plain holder for an offer time string and an int invoice code, built empty or from both values,
 * with a toString that lists both fields.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.entity.demand;

/**
 * 描述：OfferConfig（报价配置）
 **/
public class OfferConfigEntity {
    /**
     * invoice is a plain int with no check against these two codes; the no-arg constructor leaves
     * it at 0, which matches neither.
     */
    public static final int INVOICE_YES = 23;
    public static final int INVOICE_NO = 26;

    private String offer_time;

    private int invoice;

    public String getOffer_time() {
        return offer_time;
    }

    public void setOffer_time(String offer_time) {
        this.offer_time = offer_time;
    }

    public int getInvoice() {
        return invoice;
    }

    public void setInvoice(int invoice) {
        this.invoice = invoice;
    }

    public OfferConfigEntity() {

    }

    public OfferConfigEntity(String offer_time, int invoice) {
        this.offer_time = offer_time;
        this.invoice = invoice;
    }

    @Override
    public String toString() {
        return "OfferConfigEntity{" +
                "offer_time='" + offer_time + '\'' +
                ", invoice=" + invoice +
                '}';
    }
}
