package com.bellavan.b2b.qifuyun_android.app.widget.photopicker.eventbus;

import android.content.Intent;

/**
 * 注释：图片选择器选好图片后发出的事件。单选时路径在"default_select"，多选时路径列表在
 * "default_select_array"
 */
public class GetPhotoUrls {

    private final int resultCode;
    private final Intent data;

    public GetPhotoUrls(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    public int getResultCode() {
        return resultCode;
    }

    public Intent getData() {
        return data;
    }

    /**
     * Same as getData.
     */
    public Intent getIntent() {
        return data;
    }
}
