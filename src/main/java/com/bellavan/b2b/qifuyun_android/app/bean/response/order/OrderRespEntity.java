/*
 * Holds a seller's list of demands that reached an order. Each entry has an id, a response id,
 * title, creation time, info type and a list of image paths. Entries are read through getListData;
 * all values are strings and every field starts as null.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.response.order;

import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;

import java.util.List;

/**
 * 卖家已达成订单的需求列表
 */
public class OrderRespEntity extends BaseBean {

    /**
     * Null until setListData runs; an empty list and a null list are different states, and callers
     * must handle both.
     */
    private List<OrderData> listData;

    public List<OrderData> getListData() {
        return listData;
    }

    public void setListData(List<OrderData> listData) {
        this.listData = listData;
    }

    public static class OrderData {

        private String id; //需求id
        private String responseId;
        private String title;
        private String createTime;
        private String infoType;
        /**
         * Image entries for one demand; each wraps a single path string, so reading the paths
         * means calling getPath on each element.
         */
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
