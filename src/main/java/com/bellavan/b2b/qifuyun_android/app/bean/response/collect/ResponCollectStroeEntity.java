/*
 * Holds the user's collected stores as a list of entries. Each entry has id, name, logo, address
 * and phone strings, two summary strings for car brands and services, and a nested userdetail
 * object with a photo name. All values are plain fields with unchecked setters, so any of them may
 * be null.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.response.collect;

import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;

import java.util.List;

/**
 * 收藏的店铺列表
 */
public class ResponCollectStroeEntity extends BaseBean {

    /**
     * Null until set; the getter returns the stored list reference, not a copy.
     */
    private List<ListDataBean> listData;

    public List<ListDataBean> getListData() {
        return listData;
    }

    public void setListData(List<ListDataBean> listData) {
        this.listData = listData;
    }

    public static class ListDataBean {

        private String storeId;
        private String storeName;
        private String storeLogo;
        private String storeAddress;
        /**
         * userPhone is a String, so leading zeros and separators stay as given; parse only when a
         * number is really needed.
         */
        private String userPhone;
        /**
         * carBrandStr and serviceStr are single strings, not lists. Any splitting into items is
         * left to the caller.
         */
        private String carBrandStr;
        private String serviceStr;
        /**
         * userdetail is a nested object. Reading getUserdetail().getUserPhotoName() throws a
         * NullPointerException when userdetail was never set.
         */
        private UserdetailBean userdetail;

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getStoreLogo() {
            return storeLogo;
        }

        public void setStoreLogo(String storeLogo) {
            this.storeLogo = storeLogo;
        }

        public String getStoreAddress() {
            return storeAddress;
        }

        public void setStoreAddress(String storeAddress) {
            this.storeAddress = storeAddress;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public String getCarBrandStr() {
            return carBrandStr;
        }

        public void setCarBrandStr(String carBrandStr) {
            this.carBrandStr = carBrandStr;
        }

        public String getServiceStr() {
            return serviceStr;
        }

        public void setServiceStr(String serviceStr) {
            this.serviceStr = serviceStr;
        }

        public UserdetailBean getUserdetail() {
            return userdetail;
        }

        public void setUserdetail(UserdetailBean userdetail) {
            this.userdetail = userdetail;
        }

        /**
         * Wraps one photo name string; the same field name appears in
         * ResponseUserData.BasicInfoBean and GetUserDataByMobileEntity.DataBean.
         */
        public static class UserdetailBean {

            private String userPhotoName;

            public String getUserPhotoName() {
                return userPhotoName;
            }

            public void setUserPhotoName(String userPhotoName) {
                this.userPhotoName = userPhotoName;
            }
        }
    }
}
