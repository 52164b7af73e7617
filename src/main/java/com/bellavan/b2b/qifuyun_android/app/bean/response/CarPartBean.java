/*
 * Holds a list of category entries, each with two int ids, a name and a level, exposed as public
 * fields with no accessors.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.response;

import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;

import java.util.List;

public class CarPartBean extends BaseBean{
    public List<ListDate> listData;

    public class ListDate {
        public int goodsAssortmentId;

        public int goodsAssortmentParentId;

        public String goodsAssortmentName;

        public int levels;
    }
}
