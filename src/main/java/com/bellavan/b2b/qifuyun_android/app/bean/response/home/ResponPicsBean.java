/*
 * Holds the home page carousel as a list of entries, each with a title, an image path and an
 * activity link, all Strings with unchecked setters.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.response.home;

import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;

import java.util.List;

/**
 * 首页轮播图
 */
public class ResponPicsBean extends BaseBean {

    private List<ListDataBean> listData;

    public List<ListDataBean> getListData() {
        return listData;
    }

    public void setListData(List<ListDataBean> listData) {
        this.listData = listData;
    }

    public static class ListDataBean {

        private String title;
        /**
         * path and activityUrl are independent fields; an entry can carry an image path with a
         * null link, so check the link before opening it.
         */
        private String path;
        private String activityUrl;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getActivityUrl() {
            return activityUrl;
        }

        public void setActivityUrl(String activityUrl) {
            this.activityUrl = activityUrl;
        }
    }
}
