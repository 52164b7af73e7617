/*
 * Carries a token and a vincode string; both are set by the only constructor and can be changed
 * later through setters, and no empty constructor exists.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.response;

public class GetVinCode {

    /**
     * token : str
     * vincode : str
     */

    private String token;
    private String vincode;

    public GetVinCode(String token, String vincode) {
        this.token = token;
        this.vincode = vincode;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getVincode() {
        return vincode;
    }

    public void setVincode(String vincode) {
        this.vincode = vincode;
    }
}
