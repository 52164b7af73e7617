/*
 * After-sales event pairing an int tag, one of the constants 11 to 21 below, with an untyped
 * payload for the page or action that tag names.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.event;

/**
 * 注释：售后订阅事件
 */

public class ReturnGoodsEvent {

    private Object mObj; // 传参数
    private int mTag;    // 标记

    // 跳转编辑发票的
    public static final int GOTO_EDIT_INVOICE_PAGE_OPERATE = 12;

    // 跳转售后的页面
    public static final int GOTO_RETURN_GOOD_PAGE_OPERATE = 11;

    // 跳转售后的进度详情
    public static final int GOTO_RETURN_GOOD_PROGRESS_OPERATE = 13;

    // 取消申请跳转的
    public static final int GOTO_CANCEL_APPLY_OPERATE = 14;

    // 跳转退款详情
    public static final int GOTO_REFUND_DETAILS_OPERATE = 15;

    // 审核操作 不通过
    public static final int REVIEW_STATE_NO_OPERATE = 16;

    // 审核操作 通过
    public static final int REVIEW_STATE_YES_OPERATE = 17;

    // 编辑买家留言
    public static final int EDIT_BUYER_MESSAGE = 18;

    // 退款操作
    public static final int REFUNDMENT_OPERATE = 19;

    // 跳转申请提交页面的
    public static final int GOTO_SUBMIT_APPLICATION_PAGE = 20;

    // 跳转售后审核中页面
    public static final int REFURBISH_AUDITING_PAGE = 21;


    /**
     * Takes tag before obj; any int is accepted without being checked against the constants.
     */
    public ReturnGoodsEvent(int tag, Object obj) {
        mObj = obj;
        mTag = tag;
    }

    /**
     * The payload's type depends on the tag, so receivers cast it after switching on getmTag.
     */
    public Object getmObj() {
        return mObj;
    }

    public int getmTag() {
        return mTag;
    }
}
