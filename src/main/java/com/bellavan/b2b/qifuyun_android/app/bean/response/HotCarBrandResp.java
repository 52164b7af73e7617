/*
 * Carries a list of hot vehicle brands, each with id, name and logo strings; nothing here sorts,
 * filters or checks the entries.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.response;

import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;

import java.util.List;

/**
 * 热门车辆品牌
 */
public class HotCarBrandResp extends BaseBean {

    private List<HotBean> listData;

    public List<HotBean> getListData() {
        return listData;
    }

    public void setListData(List<HotBean> listData) {
        this.listData = listData;
    }

    /**
     * Same three fields as the brand entries in ResponseSelectGoods, but a separate type, so a
     * list of one cannot be assigned where the other is expected without copying.
     */
    public static class HotBean {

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
