/*
 * Carries a user's bank account details and six uploaded document image names, along with a token
 * and userId. Every field is a String with a plain getter and setter; nothing is validated or
 * derived, so each value stays null until set. Four of the image fields share their names with
 * ResquestInvoice, and all six match UploadOtherMsgBean, so values can be copied across those
 * classes field by field.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.request;

public class RequestOthreInfo {



    /**
     * token and userId are both carried, each with its own setter; userId's accessors sit at the
     * end of the class.
     */
    private String token;
    private String userId;
    private String bankName;//开户行
    private String accountName;//开户账户名称
    /**
     * Kept as a String, so leading zeros and digit runs longer than a long can hold survive
     * unchanged.
     */
    private String accountNum;//开户账号
    private String genTaxIdentCardImageName;//一般纳税人认定证书复印件名称（不带路径）
    private String taxRegisCardImageName;//税务登记证复印件名称（不带路径）
    private String organCodeCardImageName;//组织机构代码证复印件名称（不带路径）
    private String accPermitCardImageName;//开户许可证复印件名称（不带路径）
    /**
     * The two identity-card image names set this class apart from ResquestInvoice, which carries
     * only the four certificate images.
     */
    private String corIdenCardFaceImageName;//身份证正面影印图片名称（不带路径）
    private String corIdenCardReverImageName;//身份证背面影印图片名称（不带路径）

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getAccountNum() {
        return accountNum;
    }

    public void setAccountNum(String accountNum) {
        this.accountNum = accountNum;
    }

    public String getGenTaxIdentCardImageName() {
        return genTaxIdentCardImageName;
    }

    public void setGenTaxIdentCardImageName(String genTaxIdentCardImageName) {
        this.genTaxIdentCardImageName = genTaxIdentCardImageName;
    }

    public String getTaxRegisCardImageName() {
        return taxRegisCardImageName;
    }

    public void setTaxRegisCardImageName(String taxRegisCardImageName) {
        this.taxRegisCardImageName = taxRegisCardImageName;
    }

    public String getOrganCodeCardImageName() {
        return organCodeCardImageName;
    }

    public void setOrganCodeCardImageName(String organCodeCardImageName) {
        this.organCodeCardImageName = organCodeCardImageName;
    }

    public String getAccPermitCardImageName() {
        return accPermitCardImageName;
    }

    public void setAccPermitCardImageName(String accPermitCardImageName) {
        this.accPermitCardImageName = accPermitCardImageName;
    }

    public String getCorIdenCardFaceImageName() {
        return corIdenCardFaceImageName;
    }

    public void setCorIdenCardFaceImageName(String corIdenCardFaceImageName) {
        this.corIdenCardFaceImageName = corIdenCardFaceImageName;
    }

    public String getCorIdenCardReverImageName() {
        return corIdenCardReverImageName;
    }

    public void setCorIdenCardReverImageName(String corIdenCardReverImageName) {
        this.corIdenCardReverImageName = corIdenCardReverImageName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
