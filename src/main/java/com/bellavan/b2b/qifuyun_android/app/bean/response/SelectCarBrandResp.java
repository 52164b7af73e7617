/*
 * Carries a list of car brands with id, name, logo and an initial-letter string, plus a grouping
 * letter and three public series fields that have no accessors. Values are stored unchanged, and
 * nothing here sorts the list by letter.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.response;

import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;

import java.util.List;

/**
 * 车辆品牌列表
 */
public class SelectCarBrandResp extends BaseBean {

    private List<BrandBean> listData;

    public List<BrandBean> getListData() {
        return listData;
    }

    public void setListData(List<BrandBean> listData) {
        this.listData = listData;
    }

    public static class BrandBean {

        private String brandId;
        private String brandName;
        private String brandLogo;
        /**
         * pinyin and upperCase are distinct fields; setting pinyin does not fill upperCase, so
         * grouping code must set that one itself.
         */
        private String pinyin; //品牌首字母
        private String upperCase; //分组字母，客户端填写
        /**
         * factoryid, seriesid and seriesname are public with no getters or setters, so code reads
         * and writes them directly and renaming any of them breaks every such access.
         */
        public String factoryid; //选中的车系，客户端填写
        public String seriesid;
        public String seriesname;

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

        public String getBrandLogo() {
            return brandLogo;
        }

        public void setBrandLogo(String brandLogo) {
            this.brandLogo = brandLogo;
        }

        public String getPinyin() {
            return pinyin;
        }

        public void setPinyin(String pinyin) {
            this.pinyin = pinyin;
        }

        public String getUpperCase() {
            return upperCase;
        }

        public void setUpperCase(String upperCase) {
            this.upperCase = upperCase;
        }
    }
}
