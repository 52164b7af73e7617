/*
 * Response data holding a flat list of production-year entries; each entry repeats brandid,
 * factoryid and seriesid next to its own productiveyearid, all as strings.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.entity;

import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;

import java.util.List;

public class CarBean_c extends BaseBean{

    public List<ProductiveyearBean> productiveyear;

    public static class ProductiveyearBean {

        public String brandid;
        public String productiveyearid;
        public String seriesid;
        public String factoryid;
        public String productiveyearname;
        public String upperCase;
    }
}
