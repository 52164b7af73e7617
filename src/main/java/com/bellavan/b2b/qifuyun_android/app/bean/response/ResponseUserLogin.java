/*
 * Holds the login result as a list of account entries, each with two session tokens, a user id and
 * a sub-user id, type and status codes, name, photo name, phone, company, cart id, and an address
 * split into province, city and district codes with matching display names plus a detail line.
 * Values are stored and returned unchanged, and no field is checked or derived from another.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.response;

import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;

import java.util.List;

/**
 * 登录结果
 */
public class ResponseUserLogin extends BaseBean {

    /**
     * The result is a list, not a single object; a caller wanting one entry must check the list
     * for null and emptiness before indexing, since neither is guaranteed here.
     */
    private List<ListDataBean> listData;

    public List<ListDataBean> getListData() {
        return listData;
    }

    public void setListData(List<ListDataBean> listData) {
        this.listData = listData;
    }

    /**
     * 数字字段(userId、userType、省市区编码等)也是字符串
     */
    public static class ListDataBean {

        /**
         * token and imToken are two separate strings; setting one does not touch the other, so a
         * caller refreshing login state must copy both.
         */
        private String token;
        private String imToken;
        /**
         * userId and subUserId are independent; nothing here says which applies when both are set,
         * and either may be null.
         */
        private String userId;
        private String subUserId;
        private String userName;
        /**
         * Type and status codes are Strings, so compare them with equals, not ==, which tests
         * identity rather than content.
         */
        private String userType;
        private String userStatus;
        private String userPhotoName;
        private String mobile;
        private String companyName;
        /**
         * Stored as given; the bean makes no link between this id and any other field.
         */
        private String cartId;
        /**
         * Each area level pairs a code field with a name field; their setters update only one
         * side, so changing a code without its name leaves the two out of step.
         */
        private String province;
        private String provinceName;
        private String city;
        private String cityName;
        private String district;
        private String districtName;
        /**
         * Free text kept separately from the province, city and district parts; nothing here joins
         * them into one address.
         */
        private String addressDetail;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getImToken() {
            return imToken;
        }

        public void setImToken(String imToken) {
            this.imToken = imToken;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getSubUserId() {
            return subUserId;
        }

        public void setSubUserId(String subUserId) {
            this.subUserId = subUserId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserType() {
            return userType;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public String getUserStatus() {
            return userStatus;
        }

        public void setUserStatus(String userStatus) {
            this.userStatus = userStatus;
        }

        public String getUserPhotoName() {
            return userPhotoName;
        }

        public void setUserPhotoName(String userPhotoName) {
            this.userPhotoName = userPhotoName;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getCartId() {
            return cartId;
        }

        public void setCartId(String cartId) {
            this.cartId = cartId;
        }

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
    }
}
