package com.bellavan.b2b.qifuyun_android.app.bean.request.im;

import java.util.List;

/**
 * 注释：打开商品聊天时获取商品信息的请求参数
 */

public class RequestChatGoods {

    /**
     * from is the asking user's token, to the other side's IM name, ids the goods ids.
     */
    private String from;
    private String to;
    private List<String> ids;

    public void setFrom(String from) {
        this.from = from;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public void setIds(List<String> ids) {
        this.ids = ids;
    }
}
