/*
 * Carries the image URL string returned by a picture upload.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.response;

import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;

/**
 * 图片上传结果
 */
public class UploadPictureResp extends BaseBean {

    /**
     * Example: "a.jpg##b.jpg".split("##") yields two entries; a value with no separator yields
     * one.
     */
    private String imageurl; //多张图片以 "##" 分隔

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }
}
