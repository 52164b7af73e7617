/*
 * Response data holding a list of type entries, each with only an id, a name and upperCase, all
 * strings.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.entity;

import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;

import java.util.List;

public class CarBean_d extends BaseBean{

    public List<TypeBean> type;

    public static class TypeBean {

        public String typeId;
        public String typename;
        public String upperCase;

    }
}
