/*
 * Response data whose only field of its own is the imageurl string.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.entity;

import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;

public class UploadFileBean extends BaseBean {

    public String imageurl;
}
