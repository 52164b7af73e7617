/*
 * Event object carrying a tag string to close the recording dialog.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.event;

/**
 * 注释：通知关闭录音弹出框的
 */

public class CloseRecordingOperate {

    private String mTag;

    public CloseRecordingOperate(String tag) {
        mTag = tag;
    }

}
