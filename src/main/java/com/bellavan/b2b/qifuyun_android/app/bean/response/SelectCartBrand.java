/*
 * Defines only a nested entry type that pairs a brand name with its pinyin string; the outer class
 * declares no fields of its own beyond BaseBean.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.response;

import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;

/**
 * 品牌(按拼音排序)
 */
public class SelectCartBrand extends BaseBean {

    /**
     * Both values are stored as given; nothing here sorts entries or checks the pinyin.
     */
    public static class ListDataBean {

        private String brandName;
        private String pinyin;

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getPinyin() {
            return pinyin;
        }

        public void setPinyin(String pinyin) {
            this.pinyin = pinyin;
        }
    }
}
