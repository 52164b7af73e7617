/*
 * Carries a list of demand entries, each with its demand id, response and push ids, title,
 * creation time, response count, info type and images, all kept as strings. Values are stored and
 * returned unchanged, and nothing here checks that the ids are present or consistent with one
 * another.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.response;

import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;

import java.util.List;

/**
 * 卖家已报价的需求列表
 */
public class RespondRespEntity extends BaseBean {

    /**
     * Null until set; the getter returns this same list, so callers must check for null and any
     * change made through it alters the bean.
     */
    private List<ResponseData> listData;

    public List<ResponseData> getListData() {
        return listData;
    }

    public void setListData(List<ResponseData> listData) {
        this.listData = listData;
    }

    public static class ResponseData {

        private String id; //需求id
        /**
         * id, responseId and pushId are three independent strings; nothing here requires any of
         * them to be non-null.
         */
        private String responseId;
        private String pushId;
        private String title;
        private String createTime;
        /**
         * Text, not a number; Integer.parseInt throws NumberFormatException on null, empty or
         * non-numeric values, so callers converting it must guard for those cases.
         */
        private String responseCount;
        private String infoType;
        private List<ImagesBean> images;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getResponseId() {
            return responseId;
        }

        public void setResponseId(String responseId) {
            this.responseId = responseId;
        }

        public String getPushId() {
            return pushId;
        }

        public void setPushId(String pushId) {
            this.pushId = pushId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getResponseCount() {
            return responseCount;
        }

        public void setResponseCount(String responseCount) {
            this.responseCount = responseCount;
        }

        public String getInfoType() {
            return infoType;
        }

        public void setInfoType(String infoType) {
            this.infoType = infoType;
        }

        public List<ImagesBean> getImages() {
            return images;
        }

        public void setImages(List<ImagesBean> images) {
            this.images = images;
        }

        /**
         * Holds one image path; separate from NeedInfoRespEntity.DataBean.ImagesBean, so lists of
         * one cannot be passed where the other is expected.
         */
        public static class ImagesBean {

            private String path;

            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }
        }
    }
}
