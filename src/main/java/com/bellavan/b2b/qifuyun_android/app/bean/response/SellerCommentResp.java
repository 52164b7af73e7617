package com.bellavan.b2b.qifuyun_android.app.bean.response;

import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;

/**
 * 卖家评价查询结果
 */
public class SellerCommentResp extends BaseBean {
}
