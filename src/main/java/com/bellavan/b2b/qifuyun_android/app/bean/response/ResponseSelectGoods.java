/*
 * Carries a list of goods brands with id, name and logo as strings; nothing here sorts, filters or
 * validates the entries.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.response;

import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;

import java.util.List;

/**
 * 商品品牌列表
 */
public class ResponseSelectGoods extends BaseBean {

    /**
     * Null until set; the getter returns this same reference, so callers must check for null
     * before iterating.
     */
    private List<ListDataBean> listData;

    public List<ListDataBean> getListData() {
        return listData;
    }

    public void setListData(List<ListDataBean> listData) {
        this.listData = listData;
    }

    /**
     * Same three fields as HotCarBrandResp.HotBean but a separate type, so entries cannot be moved
     * between the two lists without copying.
     */
    public static class ListDataBean {

        private String brandId;
        private String brandName;
        private String brandLogo;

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
    }
}
