/*
 * Response holder for a list of area entries, extending BaseBean; each City keeps its codes, names
 * and flags as Strings. The sample shows areaCode 110000 with areaParentCode 0 and areaLevel 0.
 * Because even numeric-looking values are text, comparisons must use equals rather than ==, and
 * isLast and isDefault hold strings such as "0" or "1", not booleans.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.response;

import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;

import java.util.List;

/**
 * 城市信息
 */
public class DredgeCityRespEntity extends BaseBean {


    /**
     * areaCode : 110000
     * areaParentCode : 0
     * areaName : 北京
     * areaLevel : 0
     * cityLevel : null
     * isLast : 0
     * zipcode : null
     * isDefault : 1
     * gaodeMapCode : null
     * areaCodeList : null
     */

    private List<City> listData;

    /**
     * Returns the stored list itself, or null when none was set; callers must treat null and an
     * empty list as separate cases.
     */
    public List<City> getListData() {
        return listData;
    }

    public void setListData(List<City> listData) {
        this.listData = listData;
    }

    /**
     * Static nested entry with eleven fields, each with a plain getter and setter, so instances
     * start empty and are filled field by field.
     */
    public static class City {
        private String token;
        private String areaCode;
        private String areaParentCode;
        private String areaName;
        private String areaLevel;
        private String cityLevel;
        private String isLast;
        private String zipcode;
        private String isDefault;
        private String gaodeMapCode;
        /**
         * Wildcard element type: elements can only be read as Object, and the sample shows the
         * whole list as null.
         */
        private List<?> areaCodeList;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public String getAreaParentCode() {
            return areaParentCode;
        }

        public void setAreaParentCode(String areaParentCode) {
            this.areaParentCode = areaParentCode;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public String getAreaLevel() {
            return areaLevel;
        }

        public void setAreaLevel(String areaLevel) {
            this.areaLevel = areaLevel;
        }

        public String getCityLevel() {
            return cityLevel;
        }

        public void setCityLevel(String cityLevel) {
            this.cityLevel = cityLevel;
        }

        public String getIsLast() {
            return isLast;
        }

        public void setIsLast(String isLast) {
            this.isLast = isLast;
        }

        public String getZipcode() {
            return zipcode;
        }

        public void setZipcode(String zipcode) {
            this.zipcode = zipcode;
        }

        public String getIsDefault() {
            return isDefault;
        }

        public void setIsDefault(String isDefault) {
            this.isDefault = isDefault;
        }

        public String getGaodeMapCode() {
            return gaodeMapCode;
        }

        public void setGaodeMapCode(String gaodeMapCode) {
            this.gaodeMapCode = gaodeMapCode;
        }

        public List<?> getAreaCodeList() {
            return areaCodeList;
        }

        public void setAreaCodeList(List<?> areaCodeList) {
            this.areaCodeList = areaCodeList;
        }

        @Override
        public String toString() {
            // String concatenation turns each unset field into the text null, so sparse entries
            // still print; the token value is included in the output.
            return "City{" +
                    "token='" + token + '\'' +
                    ", areaCode='" + areaCode + '\'' +
                    ", areaParentCode='" + areaParentCode + '\'' +
                    ", areaName='" + areaName + '\'' +
                    ", areaLevel='" + areaLevel + '\'' +
                    ", cityLevel='" + cityLevel + '\'' +
                    ", isLast='" + isLast + '\'' +
                    ", zipcode='" + zipcode + '\'' +
                    ", isDefault='" + isDefault + '\'' +
                    ", gaodeMapCode='" + gaodeMapCode + '\'' +
                    ", areaCodeList=" + areaCodeList +
                    '}';
        }
    }
}
