/*
 * Response holder for the buyer's order statistics, extending BaseBean with paging fields, several
 * Object fields and a nested DataBean of per-state counts. Paging values (page, pageSize, total,
 * totalPage) are Strings, so callers must parse them before doing arithmetic, and an unset value
 * stays null rather than zero. The Object fields return whatever was stored and need a check or
 * cast before use.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.response;

import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;

/**
 * 求购我发的`统计`接口应答参数
 */

public class BuyerMyStatisticsOrderResp extends BaseBean {


    /**
     * listData : null
     * html : null
     * page : 1
     * pageSize : 50
     * total : 0
     * parameter : null
     */

    private String page;
    private String pageSize;
    private String total;
    /**
     * These six Object fields accept any value and hand it back unchanged; the sample above shows
     * several of them as null, so readers should test for null before casting.
     */
    private Object token;
    private Object encryptData;
    private Object parameter;
    private Object listData;
    private Object html;

    /**
     * data : {"undetermined":"17","notEvaluate":"13","notSend":"1","unpaid":"0","notReceived":"13"}
     */

    private DataBean data;

    public Object getToken() {
        return token;
    }

    public void setToken(Object token) {
        this.token = token;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Declared among the accessors rather than with the other fields, but it is an ordinary
     * instance field like them; the sample above has no entry for it.
     */
    private String totalPage;

    public String getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(String totalPage) {
        this.totalPage = totalPage;
    }

    public Object getHtml() {
        return html;
    }

    public void setHtml(Object html) {
        this.html = html;
    }

    /**
     * Returns null when no data object was set, so a caller reading a count must guard this level
     * as well as the count itself.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public Object getEncryptData() {
        return encryptData;
    }

    public void setEncryptData(Object encryptData) {
        this.encryptData = encryptData;
    }

    public Object getParameter() {
        return parameter;
    }

    public void setParameter(Object parameter) {
        this.parameter = parameter;
    }

    public Object getListData() {
        return listData;
    }

    public void setListData(Object listData) {
        this.listData = listData;
    }

    /**
     * Static nested holder for five counts kept as Strings, for example undetermined "17" and
     * unpaid "0" in the sample; turning one into a number with Integer.parseInt throws on null or
     * non-numeric text.
     */
    public static class DataBean {
        /**
         * undetermined : 17
         * notEvaluate : 13
         * notSend : 1
         * unpaid : 0
         * notReceived : 13
         */

        private String undetermined;
        private String notEvaluate;
        private String notSend;
        private String unpaid;
        private String notReceived;

        public String getNotReceived() {
            return notReceived;
        }

        public void setNotReceived(String notReceived) {
            this.notReceived = notReceived;
        }

        public String getNotEvaluate() {
            return notEvaluate;
        }

        public void setNotEvaluate(String notEvaluate) {
            this.notEvaluate = notEvaluate;
        }

        public String getUnpaid() {
            return unpaid;
        }

        public void setUnpaid(String unpaid) {
            this.unpaid = unpaid;
        }

        public String getNotSend() {
            return notSend;
        }

        public void setNotSend(String notSend) {
            this.notSend = notSend;
        }

        public String getUndetermined() {
            return undetermined;
        }

        public void setUndetermined(String undetermined) {
            this.undetermined = undetermined;
        }
    }
}
