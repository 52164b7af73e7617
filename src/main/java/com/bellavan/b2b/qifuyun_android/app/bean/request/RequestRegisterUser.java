/*
 * Carries a mobile number, captcha, password and its repeat. verifyPassword is stored as given and
 * nothing here checks that it equals password, so any match check must happen before the setters
 * are called.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.request;

/**
 * 注释：注册 / 重置密码 / 修改密码请求参数
 */

public class RequestRegisterUser {

    private String mobile;
    private String captcha;
    private String password;
    private String verifyPassword;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setVerifyPassword(String verifyPassword) {
        this.verifyPassword = verifyPassword;
    }
}
