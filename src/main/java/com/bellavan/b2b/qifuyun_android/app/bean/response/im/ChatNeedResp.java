/*
 * Holds the demand card shown at the top of a chat: one data object with a title, a publish time
 * and a list of image strings.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.response.im;

import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;

import java.util.List;

/**
 * 聊天页顶部的需求卡片
 */
public class ChatNeedResp extends BaseBean {

    /**
     * Null until set, so getData() must be checked before its fields are read.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String title;
        /**
         * publishTime is kept as text; compare or format it only after parsing.
         */
        private String publishTime;
        /**
         * A plain list of Strings; the first one is images.get(0), which needs a non-null,
         * non-empty list.
         */
        private List<String> images;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public void setPublishTime(String publishTime) {
            this.publishTime = publishTime;
        }

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }
    }
}
