/*
 * Response for the version check: the BaseBean fields plus a data object holding the server
 * version, the release notes, the download address and the mandatory flag.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.response;

import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;

/**
 * 版本更新
 */
public class AppUpdateBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every field is a string, so the mandatory flag is matched as the text "yes" or "no", and the
     * version has to be compared by the caller. A plain string comparison orders "1.10" before
     * "1.9", because '1' sorts before '9' at the third character.
     */
    public static class DataBean {
        /**
         * version : 服务端版本号
         * description : 更新说明
         * updateUrl : apk下载地址
         * mandatory : 是否强制更新 yes/no
         */

        private String version;
        private String description;
        private String updateUrl;
        private String mandatory;

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getUpdateUrl() {
            return updateUrl;
        }

        public void setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
        }

        public String getMandatory() {
            return mandatory;
        }

        public void setMandatory(String mandatory) {
            this.mandatory = mandatory;
        }
    }
}
