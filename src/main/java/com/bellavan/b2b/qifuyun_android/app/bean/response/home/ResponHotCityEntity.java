/*
 * Holds the hot cities as a list of entries, each giving an area code, the code of its parent area
 * and the display name.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.response.home;

import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;

import java.util.List;

/**
 * 热门城市
 */
public class ResponHotCityEntity extends BaseBean {

    private List<ListDataBean> listData;

    public List<ListDataBean> getListData() {
        return listData;
    }

    public void setListData(List<ListDataBean> listData) {
        this.listData = listData;
    }

    public static class ListDataBean {

        /**
         * areaCode and areaName form a pair. A setter changes only one of them, so update both
         * together to keep them in step.
         */
        private String areaCode;
        /**
         * areaParentCode points to another area by its code. Finding that parent needs a lookup
         * this class does not do.
         */
        private String areaParentCode;
        private String areaName;

        public String getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public String getAreaParentCode() {
            return areaParentCode;
        }

        public void setAreaParentCode(String areaParentCode) {
            this.areaParentCode = areaParentCode;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }
    }
}
