package com.bellavan.b2b.qifuyun_android.app.bean.response;

import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;

/**
 * 删除需求/推送的结果
 */
public class DeleteRespWaitEntity extends BaseBean {
}
