/*
 * Carries a list of dealers, each identified by a user id and a display name, both kept as
 * strings.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.response;

import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;

import java.util.List;

/**
 * 经销商列表
 */
public class DealerRespEntity extends BaseBean {

    /**
     * Null until set; the getter hands back this reference, so callers must check for null before
     * iterating.
     */
    private List<Dealer> listData;

    public List<Dealer> getListData() {
        return listData;
    }

    public void setListData(List<Dealer> listData) {
        this.listData = listData;
    }

    public static class Dealer {

        private String userId;
        private String userName;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
