/*
 * Adds one string field to the fields BaseBean reads from the same reply.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.entity;

import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;

/**
 * 行驶证识别结果，data 为识别出的VIN码
 */

public class DrivingLicenseBean extends BaseBean {

    private String data;

    public String getData() {
        return data;
    }
}
