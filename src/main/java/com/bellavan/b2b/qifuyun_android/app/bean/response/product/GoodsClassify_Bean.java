/*
 * Lists goods categories, each with id, name and image; fields are public and read directly, with
 * no getters or setters.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.response.product;

import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;

import java.util.List;

/**
 * 商品分类(机油、易损件)
 */
public class GoodsClassify_Bean extends BaseBean {

    public List<ListDataBean> listData;

    public static class ListDataBean {

        public String goodsAssortmentId;
        public String goodsAssortmentName;
        public String goodsAssortmentImg;
    }
}
