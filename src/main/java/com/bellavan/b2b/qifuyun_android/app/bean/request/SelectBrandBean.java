/*
 * Holds brand choices grouped by initial as public fields: each listData group has an initialchar
 * and its BrandBean entries.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.request;

import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;

import java.util.List;

public class SelectBrandBean extends BaseBean{
    public List<ListDataBean> listData;

    public static class ListDataBean {
        public String initialchar;
        public List<BrandBean> brand;

        public static class BrandBean {
            public String brandId;
            public String brandpicturepath;
            public String brandName;
            public String pinyin;
            /**
             * Set separately from the enclosing group's initialchar, so the two can differ.
             */
            public String initialchar;
            public String manufactorycountry;
        }
    }
}
