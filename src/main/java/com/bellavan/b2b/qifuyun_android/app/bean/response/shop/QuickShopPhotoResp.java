/*
 * Holds the carousel entries as listData rows, each with title, activitypic and activityurl
 * strings and nothing else.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.response.shop;

import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;

import java.util.List;

/**
 * 快修商城轮播图
 */
public class QuickShopPhotoResp extends BaseBean {

    /**
     * Null until set; setListData stores the given list itself, not a copy.
     */
    private List<ListDataBean> listData;

    public List<ListDataBean> getListData() {
        return listData;
    }

    public void setListData(List<ListDataBean> listData) {
        this.listData = listData;
    }

    public static class ListDataBean {

        /**
         * The fields activitypic and activityurl keep their all-lowercase names; their getters and
         * setters follow the same spelling.
         */
        private String title;
        private String activitypic;
        private String activityurl;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getActivitypic() {
            return activitypic;
        }

        public void setActivitypic(String activitypic) {
            this.activitypic = activitypic;
        }

        public String getActivityurl() {
            return activityurl;
        }

        public void setActivityurl(String activityurl) {
            this.activityurl = activityurl;
        }
    }
}
