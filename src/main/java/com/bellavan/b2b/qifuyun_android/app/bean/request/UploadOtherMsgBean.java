/*
 * Holds a user's bank account details, including an isPrivate flag, branch, bank code and the
 * province and city of the account, together with six document image names and a token. Every
 * field is a String with a plain getter and setter; nothing is checked or derived, and each value
 * stays null until set. It carries the same fields as RequestOthreInfo except userId, and adds
 * isPrivate, branchBank, bankCode, accountProvince and accountCity.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.request;

public class UploadOtherMsgBean {


    public String getIsPrivate() {
        return isPrivate;
    }

    public void setIsPrivate(String isPrivate) {
        this.isPrivate = isPrivate;
    }

    /**
     * isPrivate is a string rather than a boolean, so whatever text a caller stores passes through
     * unchanged and its meaning is agreed outside this class.
     */
    private String isPrivate;
    public String getBranchBank() {
        return branchBank;
    }

    public void setBranchBank(String branchBank) {
        this.branchBank = branchBank;
    }

    /**
     * branchBank and bankCode sit alongside bankName but are stored independently, so nothing
     * keeps the branch or code in line with the bank name.
     */
    private String branchBank;
    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    private String bankCode;
    public String getAccountProvince() {
        return accountProvince;
    }

    public void setAccountProvince(String accountProvince) {
        this.accountProvince = accountProvince;
    }

    public String getAccountCity() {
        return accountCity;
    }

    public void setAccountCity(String accountCity) {
        this.accountCity = accountCity;
    }

    /**
     * accountProvince and accountCity are separate strings, with no check that the city belongs to
     * the province.
     */
    private String accountProvince;
    private String accountCity;

    private String bankName;
    private String accountName;
    /**
     * The account number is a String, so leading zeros and digit runs longer than a long can hold
     * are kept unchanged.
     */
    private String accountNum;
    private String genTaxIdentCardImageName;
    private String taxRegisCardImageName;
    private String organCodeCardImageName;
    private String accPermitCardImageName;
    /**
     * With the two identity-card fields, the image names here are the same six as in
     * RequestOthreInfo.
     */
    private String corIdenCardFaceImageName;
    private String corIdenCardReverImageName;
    private String token;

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

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
