/*
 * Holds the invoice address, phone, bank name and account number, four certificate image names and
 * a token, each as a String behind a plain getter and setter. No value is checked or derived, so
 * every field is null until set. It matches ResquestInvoice without userId, invoiceCompanyName and
 * taxpayerIdentCode, so it has no place for those values.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.request;

/**
 * Description : 发票店面认证补充图片上传封装类
 */
public class UploadInvoiceMsgBean {

    /*        string    token
    string    invoiceAddress        公司注册地址
    string    invoicePhone            公司电话
    string    invoiceAccountNum        开户账号
    string    invoiceBankName        开户行名称
    string    genTaxIdentCardImageName    一般纳税人认定证书复印件名称（不带路径）
    string    taxRegisCardImageName    税务登记证复印件名称（不带路径）
    string    organCodeCardImageName    组织机构代码证复印件名称（不带路径）
    string    accPermitCardImageName    开户许可证复印件名称（不带路径）*/

    public String getInvoiceAddress() {
        return invoiceAddress;
    }

    /**
     * Setters only assign: passing null clears a field, and an empty string is stored as is.
     */
    public void setInvoiceAddress(String invoiceAddress) {
        this.invoiceAddress = invoiceAddress;
    }

    public String getInvoicePhone() {
        return invoicePhone;
    }

    public void setInvoicePhone(String invoicePhone) {
        this.invoicePhone = invoicePhone;
    }

    public String getInvoiceBankName() {
        return invoiceBankName;
    }

    public void setInvoiceBankName(String invoiceBankName) {
        this.invoiceBankName = invoiceBankName;
    }

    public String getInvoiceAccountNum() {
        return invoiceAccountNum;
    }

    public void setInvoiceAccountNum(String invoiceAccountNum) {
        this.invoiceAccountNum = invoiceAccountNum;
    }

    /**
     * The fields are declared after the first accessors; Java lets methods use a field declared
     * later in the class, so this order changes nothing.
     */
    private String invoiceAddress;
    private String invoicePhone;
    private String invoiceBankName;
    private String invoiceAccountNum;
    /**
     * These are the same four image-name fields as in ResquestInvoice and RequestOthreInfo, so
     * values can be copied across field by field.
     */
    private String genTaxIdentCardImageName;
    private String taxRegisCardImageName;
    private String organCodeCardImageName;
    private String accPermitCardImageName;
    /**
     * Unlike UserToken, the token here can be changed through setToken.
     */
    private String token;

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

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
