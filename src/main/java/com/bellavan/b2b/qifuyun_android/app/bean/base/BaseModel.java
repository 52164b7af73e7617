package com.bellavan.b2b.qifuyun_android.app.bean.base;

/**
 * 带数据的公共返回
 * {"result":true,"code":0,"message":"...","listData":T}
 */

public class BaseModel<T> extends BaseBean {

    /**
     * The payload sits under "listData", the key the list replies of the same paths use.
     */
    private T listData;

    public T getNetData() {
        return listData;
    }

    /**
     * code 0 is success, as for every other reply of this API.
     */
    public boolean success() {
        return getCode() == 0;
    }
}
