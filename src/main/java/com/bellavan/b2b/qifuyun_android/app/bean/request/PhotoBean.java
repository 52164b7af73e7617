package com.bellavan.b2b.qifuyun_android.app.bean.request;

/**
 * 注释：待上传的证件图片
 */

public class PhotoBean {

    /**
     * tag names the document the photo is for, fileName is the local file and netName the name
     * the upload server gave back.
     */
    private String tag;
    private String fileName;
    private String netName;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getNetName() {
        return netName;
    }

    public void setNetName(String netName) {
        this.netName = netName;
    }
}
