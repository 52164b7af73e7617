/*
 * Parameters for requesting a verification code, built with a mobile number and a token.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.request;

/**
 * Describe 获取验证码参数
 */

public class GetPollCodeBean {

    private String mobile;
    private String token;

    /**
     * Only mobile has a setter, so token is fixed once the constructor has run.
     */
    public GetPollCodeBean(String mobile, String token) {
        this.mobile = mobile;
        this.token = token;
    }

    @Override
    public String toString() {
        return "GetPollCodeBean{" +
                "mobile='" + mobile + '\'' +
                ", token='" + token + '\'' +
                '}';
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

}
