/*
 * Holds the store card shown at the top of a chat: one data object with the store name, the
 * address and the logo, all Strings.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.response.im;

import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;

/**
 * 聊天页顶部的店铺卡片
 */
public class ChatStoreResp extends BaseBean {

    /**
     * Null until set; getData().getStoreName() throws a NullPointerException if data was never
     * filled.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String storeName;
        private String address;
        /**
         * storeLogo is a single string, not image data; loading the picture is left to the caller.
         */
        private String storeLogo;

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getStoreLogo() {
            return storeLogo;
        }

        public void setStoreLogo(String storeLogo) {
            this.storeLogo = storeLogo;
        }
    }
}
