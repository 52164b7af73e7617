/*
 * Response data holding a list of factories, each with its own list of series; every series
 * repeats its brandid and factoryid as strings next to its seriesid.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.entity;

import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;

import java.util.List;

public class CarBean_b extends BaseBean{

    public List<FactoryBean> factory;

    public static class FactoryBean {

        public String brandid;
        public String factoryname;
        public String factoryid;
        public List<SeriesBean> series;

        public static class SeriesBean {
            public String brandid;
            public String factoryid;
            public String seriesid;
            public String seriesname;
            public String upperCase;
        }
    }
}
