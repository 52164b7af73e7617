/*
 * Goods entry whose goodsSum starts at 1 and which keeps a SlideView reference next to its plain
 * data.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.entity;

import com.bellavan.b2b.qifuyun_android.app.widget.slidedelete.SlideView;

public class GoodsSumBean {
    public int goodsSum = 1;
    public String Ome;
    public String goodsName;
    public SlideView slideView;
}
