/*
 * Response holder for seller counts. It has one DataBean with four count values, which callers
 * reach through getData and then its getters. data stays null until setData runs.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.response.home;

import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;

public class ResponSellerInfo extends BaseBean
{

    /**
     * data : {"allCount":"105","cnt":"0","goodsCount":"0","resCount":"0"}
     */

    private DataBean data;

    public DataBean getData()
    {
        return data;
    }

    public void setData(DataBean data)
    {
        this.data = data;
    }

    /**
     * All four counts are Strings, not numbers, so a caller doing arithmetic must parse them
     * first. For example, Integer.parseInt(getAllCount()) on "105" gives 105, while a null value
     * or an empty string throws NumberFormatException.
     */
    public static class DataBean
    {
        /**
         * allCount : 105
         * cnt : 0
         * goodsCount : 0
         * resCount : 0
         */

        private String allCount;
        /**
         * cnt is separate from goodsCount and resCount, and nothing here sums them or ties them to
         * allCount.
         */
        private String cnt;
        private String goodsCount;
        private String resCount;

        public String getAllCount()
        {
            return allCount;
        }

        public void setAllCount(String allCount)
        {
            this.allCount = allCount;
        }

        public String getCnt()
        {
            return cnt;
        }

        public void setCnt(String cnt)
        {
            this.cnt = cnt;
        }

        public String getGoodsCount()
        {
            return goodsCount;
        }

        public void setGoodsCount(String goodsCount)
        {
            this.goodsCount = goodsCount;
        }

        public String getResCount()
        {
            return resCount;
        }

        public void setResCount(String resCount)
        {
            this.resCount = resCount;
        }
    }
}
