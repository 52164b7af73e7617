/*
 * Holds the user profile returned by a lookup on a mobile number. The single data object carries
 * the user id, mobile, company name, detailed address and photo name, all Strings. Fields stay
 * null until their setters run, and nothing here checks that the returned mobile matches the one
 * queried.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.response.im;

import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;

/**
 * 按手机号查询的用户资料
 */
public class GetUserDataByMobileEntity extends BaseBean {

    /**
     * Null when no data was filled, so a caller testing whether a user was found should check
     * getData() first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * userId is a String, so compare ids with equals rather than ==.
         */
        private String userId;
        private String mobile;
        private String companyName;
        private String addressDetail;
        /**
         * userPhotoName holds a name string, not image bytes.
         */
        private String userPhotoName;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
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

        public String getAddressDetail() {
            return addressDetail;
        }

        public void setAddressDetail(String addressDetail) {
            this.addressDetail = addressDetail;
        }

        public String getUserPhotoName() {
            return userPhotoName;
        }

        public void setUserPhotoName(String userPhotoName) {
            this.userPhotoName = userPhotoName;
        }
    }
}
