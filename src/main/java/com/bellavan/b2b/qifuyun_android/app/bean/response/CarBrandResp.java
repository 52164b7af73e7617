/*
 * Response for car brands grouped by first letter. It holds a list of letter groups, and each
 * group holds a list of BrandBean.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.response;

import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;

import java.util.List;

/**
 * 车辆品牌(按首字母分组)
 */
public class CarBrandResp extends BaseBean {

    /**
     * initialchar has a getter but no setter, so outside this class it can only be filled by
     * reflection. getInitialchar returns null until then.
     */
    private List<InitialcharBean> initialchar;

    public List<InitialcharBean> getInitialchar() {
        return initialchar;
    }

    public static class InitialcharBean {

        private List<BrandBean> brand;

        public List<BrandBean> getBrand() {
            return brand;
        }

        public void setBrand(List<BrandBean> brand) {
            this.brand = brand;
        }

        /**
         * upperCase is stored apart from brandname and is not derived from it here. Any ordering
         * by letter therefore depends on whoever sets it, and a brand whose letter was never set
         * holds null.
         */
        public static class BrandBean {

            private String brandname;
            private String upperCase; //排序用的首字母，客户端填写

            public String getBrandname() {
                return brandname;
            }

            public void setBrandname(String brandname) {
                this.brandname = brandname;
            }

            public String getUpperCase() {
                return upperCase;
            }

            public void setUpperCase(String upperCase) {
                this.upperCase = upperCase;
            }
        }
    }
}
