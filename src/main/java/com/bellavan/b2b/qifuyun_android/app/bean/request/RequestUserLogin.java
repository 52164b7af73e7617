/*
 * Holds the login request: user name and password plus two identifying strings. The fields have
 * setters only and are not validated here, so an empty name or password is passed on unchanged.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.request;

/**
 * 注释：登录请求参数
 */

public class RequestUserLogin {

    /**
     * loginUserUniqueID is the device's stored uuid; serverInterfaceVerNum is the platform code.
     */
    private String userName;
    private String password;
    private String loginUserUniqueID;
    private String serverInterfaceVerNum;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setLoginUserUniqueID(String loginUserUniqueID) {
        this.loginUserUniqueID = loginUserUniqueID;
    }

    public void setServerInterfaceVerNum(String serverInterfaceVerNum) {
        this.serverInterfaceVerNum = serverInterfaceVerNum;
    }
}
