/*
 * Parameters for a review decision on a return order: the token, the order id, a boolean decision
 * and two text fields for a return address and a reject reason. It is a serializable holder with
 * no check linking the decision to which text field is filled.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.entity.returngoods;

import java.io.Serializable;

/**
 * 注释：审核状态操作的接口参数
 */

public class ReviewStateBean implements Serializable {

    private String token;
    /**
     * Primitive boolean, so it is false until setReviewState(true) is called.
     */
    private boolean reviewState;
    private String returnOrderId;
    private String returnAddress;
    private String rejectReason;

    @Override
    public String toString() {
        // Strings are wrapped in single quotes and the boolean is not, giving e.g.
        // reviewState=false, rejectReason='null' for an untouched bean.
        return "ReviewStateBean{" +
                "token='" + token + '\'' +
                ", reviewState=" + reviewState +
                ", returnOrderId='" + returnOrderId + '\'' +
                ", returnAddress='" + returnAddress + '\'' +
                ", rejectReason='" + rejectReason + '\'' +
                '}';
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public boolean isReviewState() {
        return reviewState;
    }

    public void setReviewState(boolean reviewState) {
        this.reviewState = reviewState;
    }

    public String getReturnOrderId() {
        return returnOrderId;
    }

    public void setReturnOrderId(String returnOrderId) {
        this.returnOrderId = returnOrderId;
    }

    public String getReturnAddress() {
        return returnAddress;
    }

    public void setReturnAddress(String returnAddress) {
        this.returnAddress = returnAddress;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }
}
