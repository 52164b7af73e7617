package com.bellavan.b2b.qifuyun_android.app.bean.request;

import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;

import java.util.List;

/**
 * 按购买数量查询商品价格的返回
 */

public class GoodsByPriceBean extends BaseBean {

    private List<ListDataBean> listData;

    public List<ListDataBean> getListData() {
        return listData;
    }

    public static class ListDataBean {
        /**
         * goodsprice is the base price; unitprice, when present, is the price for the asked
         * quantity and takes precedence.
         */
        private String goodsprice;
        private String unitprice;

        public String getGoodsprice() {
            return goodsprice;
        }

        public String getUnitprice() {
            return unitprice;
        }
    }
}
