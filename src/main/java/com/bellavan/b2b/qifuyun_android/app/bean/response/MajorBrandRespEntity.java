/*
 * Response holder for a list of brands, extending BaseBean; each Brand holds nine String fields
 * with plain getters and setters, and a toString that prints them all. The sample shows listData
 * as an empty array, so callers should handle an empty list as well as null before indexing into
 * it.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.response;

import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;

import java.util.List;

/**
 * 主营品牌
 */

public class MajorBrandRespEntity extends BaseBean {


    /**
     * listData : []
     */

    private List<Brand> listData;

    /**
     * Hands back the stored list reference, so changes a caller makes to it also affect this
     * object.
     */
    public List<Brand> getListData() {
        return listData;
    }

    public void setListData(List<Brand> listData) {
        this.listData = listData;
    }

    /**
     * Static nested, so it can be created without an outer MajorBrandRespEntity; every field is
     * text, brandId included, so ids must be compared with equals.
     */
    public static class Brand {
        private String brandId;
        private String brandName;
        private String token;
        private String brandLogo;
        private String belongs;
        private String genus;
        private String country;
        private String factory;
        /**
         * Stored exactly as set; nothing here derives it from brandName.
         */
        private String pinyin;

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

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getBrandLogo() {
            return brandLogo;
        }

        public void setBrandLogo(String brandLogo) {
            this.brandLogo = brandLogo;
        }

        public String getBelongs() {
            return belongs;
        }

        public void setBelongs(String belongs) {
            this.belongs = belongs;
        }

        public String getGenus() {
            return genus;
        }

        public void setGenus(String genus) {
            this.genus = genus;
        }

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getFactory() {
            return factory;
        }

        public void setFactory(String factory) {
            this.factory = factory;
        }

        public String getPinyin() {
            return pinyin;
        }

        public void setPinyin(String pinyin) {
            this.pinyin = pinyin;
        }

        @Override
        public String toString() {
            // Prints the fields in declaration order, writing null for unset ones; the token value
            // is included in the output.
            return "Brand{" +
                    "brandId='" + brandId + '\'' +
                    ", brandName='" + brandName + '\'' +
                    ", token='" + token + '\'' +
                    ", brandLogo='" + brandLogo + '\'' +
                    ", belongs='" + belongs + '\'' +
                    ", genus='" + genus + '\'' +
                    ", country='" + country + '\'' +
                    ", factory='" + factory + '\'' +
                    ", pinyin='" + pinyin + '\'' +
                    '}';
        }
    }
}
