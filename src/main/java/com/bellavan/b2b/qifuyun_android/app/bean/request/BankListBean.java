package com.bellavan.b2b.qifuyun_android.app.bean.request;

/**
 * 注释：获取银行列表请求参数
 */

public class BankListBean {

    /**
     * The bank name to match; an empty string asks for every bank.
     */
    private String bankName;

    public BankListBean(String bankName) {
        this.bankName = bankName;
    }
}
