/*
 * Carries invoice details for a user: the invoice header, company bank, address, account and
 * phone, a taxpayer code, and four certificate image names, plus a token and userId. Each field is
 * a String with a plain getter and setter and starts out null; no method checks or combines
 * values. Compared with RequestOthreInfo, it swaps the personal bank and identity-card fields for
 * company invoice fields while keeping the same four certificate image names.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.request;

public class ResquestInvoice {


    /**
     * Both token and userId travel with the request and are set independently; userId's accessors
     * are the last pair in the class.
     */
    private String token;
    private String userId;
    private String invoiceCompanyName;//发票抬头
    private String invoiceBankName;//开户行
    private String invoiceAddress;//公司地址
    /**
     * Account number and phone are strings, so a leading zero, a plus sign or separators are kept
     * exactly as entered.
     */
    private String invoiceAccountNum;//开户账号
    /**
     * The taxpayer code is stored as given, with no length or format check.
     */
    private String taxpayerIdentCode;//纳税人识别码
    private String invoicePhone;//公司电话
    /**
     * These four image-name fields match UploadInvoiceMsgBean's, which carries the same invoice
     * fields minus userId, invoiceCompanyName and taxpayerIdentCode.
     */
    private String genTaxIdentCardImageName;//一般纳税人认定证书复印件名称（不带路径）
    private String taxRegisCardImageName;//税务登记证复印件名称（不带路径）
    private String accPermitCardImageName;//开户许可证复印件名称（不带路径）
    private String organCodeCardImageName;//组织机构代码证复印件名称（不带路径）

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getInvoiceCompanyName() {
        return invoiceCompanyName;
    }

    public void setInvoiceCompanyName(String invoiceCompanyName) {
        this.invoiceCompanyName = invoiceCompanyName;
    }

    public String getInvoiceBankName() {
        return invoiceBankName;
    }

    public void setInvoiceBankName(String invoiceBankName) {
        this.invoiceBankName = invoiceBankName;
    }

    public String getInvoiceAddress() {
        return invoiceAddress;
    }

    public void setInvoiceAddress(String invoiceAddress) {
        this.invoiceAddress = invoiceAddress;
    }

    public String getInvoiceAccountNum() {
        return invoiceAccountNum;
    }

    public void setInvoiceAccountNum(String invoiceAccountNum) {
        this.invoiceAccountNum = invoiceAccountNum;
    }

    public String getTaxpayerIdentCode() {
        return taxpayerIdentCode;
    }

    public void setTaxpayerIdentCode(String taxpayerIdentCode) {
        this.taxpayerIdentCode = taxpayerIdentCode;
    }

    public String getInvoicePhone() {
        return invoicePhone;
    }

    public void setInvoicePhone(String invoicePhone) {
        this.invoicePhone = invoicePhone;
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

    public String getAccPermitCardImageName() {
        return accPermitCardImageName;
    }

    public void setAccPermitCardImageName(String accPermitCardImageName) {
        this.accPermitCardImageName = accPermitCardImageName;
    }

    public String getOrganCodeCardImageName() {
        return organCodeCardImageName;
    }

    public void setOrganCodeCardImageName(String organCodeCardImageName) {
        this.organCodeCardImageName = organCodeCardImageName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
