package com.bellavan.b2b.qifuyun_android.app.bean.response;

import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;

/**
 * 主营业务保存结果
 */
public class ResponseMainSendUpdate extends BaseBean {
}
