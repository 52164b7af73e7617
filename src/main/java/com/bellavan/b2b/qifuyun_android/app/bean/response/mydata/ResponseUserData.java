/*
 * Groups the user's profile into four sections, each a separate nested bean held by its own field
 * of the outer object: basic, qualification, main business, and invoice and settlement. Every
 * nested bean implements Serializable so it can be passed on by itself, while this file gives the
 * outer class no such interface of its own. All values, including codes, coordinates and flags,
 * are Strings or lists, and each field stays null until its setter runs. The nested classes are
 * static, so serializing one does not drag in an instance of the enclosing class.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.response.mydata;

import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 我的资料：基本、认证、主营、其他信息
 */
public class ResponseUserData extends BaseBean {

    /**
     * Any of the four section fields may be null; getters do no null handling, so a screen that
     * takes one section should check it before reading its fields.
     */
    private BasicInfoBean basicInfo;
    /**
     * Pass a section by itself, not the outer object, because only the section beans declare
     * Serializable here.
     */
    private QualificationInfoBean qualificationInfo;
    private MainInfoBean mainInfo;
    /**
     * otherInfo covers settlement account, invoice and certificate image data in a single bean.
     */
    private OtherInfoBean otherInfo;

    public BasicInfoBean getBasicInfo() {
        return basicInfo;
    }

    public void setBasicInfo(BasicInfoBean basicInfo) {
        this.basicInfo = basicInfo;
    }

    public QualificationInfoBean getQualificationInfo() {
        return qualificationInfo;
    }

    public void setQualificationInfo(QualificationInfoBean qualificationInfo) {
        this.qualificationInfo = qualificationInfo;
    }

    public MainInfoBean getMainInfo() {
        return mainInfo;
    }

    public void setMainInfo(MainInfoBean mainInfo) {
        this.mainInfo = mainInfo;
    }

    public OtherInfoBean getOtherInfo() {
        return otherInfo;
    }

    public void setOtherInfo(OtherInfoBean otherInfo) {
        this.otherInfo = otherInfo;
    }

    /**
     * Serializable: the edit screens get it through a Bundle.
     */
    public static class BasicInfoBean implements Serializable {

        /**
         * contactMobile is a String, so a leading zero or a plus sign is kept; parse it only when
         * a number is really needed.
         */
        private String contactMobile;
        private String contactPerson;
        private String storeName;
        /**
         * Holds a photo name string, not image data; the same field name appears in
         * GetUserDataByMobileEntity.DataBean and in the collected-store bean.
         */
        private String userPhotoName;

        public String getContactMobile() {
            return contactMobile;
        }

        public void setContactMobile(String contactMobile) {
            this.contactMobile = contactMobile;
        }

        public String getContactPerson() {
            return contactPerson;
        }

        public void setContactPerson(String contactPerson) {
            this.contactPerson = contactPerson;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getUserPhotoName() {
            return userPhotoName;
        }

        public void setUserPhotoName(String userPhotoName) {
            this.userPhotoName = userPhotoName;
        }
    }

    /**
     * 认证信息；省市区为编码和名称
     */
    public static class QualificationInfoBean implements Serializable {

        /**
         * Each place is stored twice, as a code in province, city or district and as its display
         * name in the matching Name field. A setter updates only one half of a pair, so change
         * both together to keep them in step.
         */
        private String province;
        private String provinceName;
        private String city;
        private String cityName;
        private String district;
        private String districtName;
        /**
         * addressDetail is free text that sits beside the coded place fields; nothing here checks
         * that it agrees with them.
         */
        private String addressDetail;
        /**
         * Coordinates are text. Double.parseDouble("116.40") gives 116.4, but null throws a
         * NullPointerException and a non-numeric value throws a NumberFormatException, so guard
         * before parsing.
         */
        private String longitude;
        private String latitude;
        /**
         * Holds a name string rather than image data.
         */
        private String businesslicImageName; //营业执照
        /**
         * As a String, compare it with "3".equals(maintenanceShop); == checks identity and can
         * fail for equal text, and a null value simply matches nothing.
         */
        private String maintenanceShop; //修理厂类别 "1"-"5"

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getDistrictName() {
            return districtName;
        }

        public void setDistrictName(String districtName) {
            this.districtName = districtName;
        }

        public String getAddressDetail() {
            return addressDetail;
        }

        public void setAddressDetail(String addressDetail) {
            this.addressDetail = addressDetail;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getBusinesslicImageName() {
            return businesslicImageName;
        }

        public void setBusinesslicImageName(String businesslicImageName) {
            this.businesslicImageName = businesslicImageName;
        }

        public String getMaintenanceShop() {
            return maintenanceShop;
        }

        public void setMaintenanceShop(String maintenanceShop) {
            this.maintenanceShop = maintenanceShop;
        }
    }

    /**
     * 主营业务
     */
    public static class MainInfoBean implements Serializable {

        /**
         * The four lists are independent. Java serialization of this bean succeeds only when each
         * runtime List object and every element can be serialized; the element classes below meet
         * this by implementing Serializable.
         */
        private List<CarBrandListBean> carBrandList;
        private List<GoodsBrandListBean> goodsBrandList;
        /**
         * Each service entry carries only a tag, with no display name, so showing text needs a
         * mapping kept elsewhere.
         */
        private List<ServiceListBean> serviceList;
        private List<RepairCarBrandBean> repairCarBrand;

        public List<CarBrandListBean> getCarBrandList() {
            return carBrandList;
        }

        public void setCarBrandList(List<CarBrandListBean> carBrandList) {
            this.carBrandList = carBrandList;
        }

        public List<GoodsBrandListBean> getGoodsBrandList() {
            return goodsBrandList;
        }

        public void setGoodsBrandList(List<GoodsBrandListBean> goodsBrandList) {
            this.goodsBrandList = goodsBrandList;
        }

        public List<ServiceListBean> getServiceList() {
            return serviceList;
        }

        public void setServiceList(List<ServiceListBean> serviceList) {
            this.serviceList = serviceList;
        }

        public List<RepairCarBrandBean> getRepairCarBrand() {
            return repairCarBrand;
        }

        public void setRepairCarBrand(List<RepairCarBrandBean> repairCarBrand) {
            this.repairCarBrand = repairCarBrand;
        }

        /**
         * CarBrandListBean, GoodsBrandListBean and RepairCarBrandBean have the same two fields but
         * are distinct types. Moving a brand from one list to another means creating the other
         * type and copying brandId and brandName.
         */
        public static class CarBrandListBean implements Serializable {

            /**
             * brandId is text, so compare ids with equals; a duplicate id is not rejected by the
             * list.
             */
            private String brandId;
            private String brandName;

            public String getBrandId() {
                return brandId;
            }

            public void setBrandId(String brandId) {
                this.brandId = brandId;
            }

            public String getBrandName() {
                return brandName;
            }

            public void setBrandName(String brandName) {
                this.brandName = brandName;
            }
        }

        public static class GoodsBrandListBean implements Serializable {

            /**
             * Same shape as CarBrandListBean but a separate type, so a value of one cannot be
             * added to the other list without copying.
             */
            private String brandId;
            private String brandName;

            public String getBrandId() {
                return brandId;
            }

            public void setBrandId(String brandId) {
                this.brandId = brandId;
            }

            public String getBrandName() {
                return brandName;
            }

            public void setBrandName(String brandName) {
                this.brandName = brandName;
            }
        }

        public static class ServiceListBean implements Serializable {

            /**
             * Tags are Strings; "1".equals(serviceTag) is false for null, and a check for whether
             * a tag is present should compare values rather than rely on list identity.
             */
            private String serviceTag; //"1"-"5"

            public String getServiceTag() {
                return serviceTag;
            }

            public void setServiceTag(String serviceTag) {
                this.serviceTag = serviceTag;
            }
        }

        public static class RepairCarBrandBean implements Serializable {

            /**
             * Same two fields as the other brand beans; keep the three in step if a field is added
             * to one of them.
             */
            private String brandId;
            private String brandName;

            public String getBrandId() {
                return brandId;
            }

            public void setBrandId(String brandId) {
                this.brandId = brandId;
            }

            public String getBrandName() {
                return brandName;
            }

            public void setBrandName(String brandName) {
                this.brandName = brandName;
            }
        }
    }

    /**
     * 发票与结算账户信息
     */
    public static class OtherInfoBean implements Serializable {

        /**
         * status is a plain String; this class defines no set of values for it and does not check
         * what is stored.
         */
        private String status;
        /**
         * "1".equals(isPrivate) is false for null, so a missing flag reads the same as any value
         * other than "1".
         */
        private String isPrivate; //"1" 对私 "0" 对公
        /**
         * bankCode and bankName mirror the fields of ResponseBankData.ListDataBean. Copy both when
         * a bank is picked, because setting one leaves the other unchanged.
         */
        private String bankCode;
        private String bankName;
        /**
         * branchBank is free text with no code beside it, unlike the bank pair above.
         */
        private String branchBank;
        private String accountName;
        /**
         * accountNum stays a String, which keeps leading zeros and avoids overflow: a 20-digit
         * number exceeds the largest long, which has 19 digits.
         */
        private String accountNum;
        /**
         * accountProvince and accountCity are separate from provinceName and cityName; setting one
         * of these fields does not update any other.
         */
        private String accountProvince;
        private String accountCity;
        private String provinceName;
        private String cityName;
        /**
         * The four invoice fields are plain Strings with no format or length checks in this class.
         */
        private String invoiceAddress;
        private String invoicePhone;
        private String invoiceBankName;
        private String invoiceAccountNum;
        /**
         * These six fields each hold an image name string. Each is set and read on its own, and
         * this class requires none of them to be present.
         */
        private String genTaxIdentCardImageName;
        private String taxRegisCardImageName;
        private String organCodeCardImageName;
        private String accPermitCardImageName;
        private String corIdenCardFaceImageName;
        /**
         * If a field is added to this or any other nested bean, its type must be serializable too,
         * or serializing the section throws NotSerializableException. With no serialVersionUID
         * declared, the JVM computes one from the class shape, so changing the fields changes that
         * ID.
         */
        private String corIdenCardReverImageName;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getIsPrivate() {
            return isPrivate;
        }

        public void setIsPrivate(String isPrivate) {
            this.isPrivate = isPrivate;
        }

        public String getBankCode() {
            return bankCode;
        }

        public void setBankCode(String bankCode) {
            this.bankCode = bankCode;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getBranchBank() {
            return branchBank;
        }

        public void setBranchBank(String branchBank) {
            this.branchBank = branchBank;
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

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getInvoiceAddress() {
            return invoiceAddress;
        }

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
    }
}
