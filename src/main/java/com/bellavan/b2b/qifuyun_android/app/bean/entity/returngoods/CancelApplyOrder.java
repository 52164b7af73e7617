/*
 * Request parameters for cancelling an after-sales application: a token plus one nested object
 * carrying the return order's id, logistics details, the updating user and the prior order state.
 * Both classes are plain mutable holders with no validation. Every field stays null, or 0 for
 * updateUser, until its setter runs.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.entity.returngoods;

import java.io.Serializable;

/**
 * 注释：取消申请操作的参数
 */

public class CancelApplyOrder implements Serializable{

    private String token;
    /**
     * Null until setReturnOrderDto is called; the setter stores the given object itself, so later
     * edits to that object show through this request.
     */
    private ReturnOrderDtoBean returnOrderDto;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public ReturnOrderDtoBean getReturnOrderDto() {
        return returnOrderDto;
    }

    public void setReturnOrderDto(ReturnOrderDtoBean returnOrderDto) {
        this.returnOrderDto = returnOrderDto;
    }

    /**
     * Implements Serializable because the outer class does; Java serialization of a
     * CancelApplyOrder with a non-null returnOrderDto would otherwise throw
     * NotSerializableException.
     */
    public static class ReturnOrderDtoBean implements Serializable{

        private String returnOrderId;
        private String logisticsCompanyTel;
        /**
         * A primitive int, so it reads 0 rather than null when never set.
         */
        private int updateUser;
        private String previousOrderState;
        private String logisticsCompany;
        private String trackingNumber;

        public String getLogisticsCompanyTel() {
            return logisticsCompanyTel;
        }

        public void setLogisticsCompanyTel(String logisticsCompanyTel) {
            this.logisticsCompanyTel = logisticsCompanyTel;
        }

        public String getLogisticsCompany() {
            return logisticsCompany;
        }

        public void setLogisticsCompany(String logisticsCompany) {
            this.logisticsCompany = logisticsCompany;
        }

        public String getTrackingNumber() {
            return trackingNumber;
        }

        public void setTrackingNumber(String trackingNumber) {
            this.trackingNumber = trackingNumber;
        }

        public String getReturnOrderId() {
            return returnOrderId;
        }

        public void setReturnOrderId(String returnOrderId) {
            this.returnOrderId = returnOrderId;
        }


        public String getPreviousOrderState() {
            return previousOrderState;
        }

        public void setPreviousOrderState(String previousOrderState) {
            this.previousOrderState = previousOrderState;
        }

        public int getUpdateUser() {
            return updateUser;
        }

        public void setUpdateUser(int updateUser) {
            this.updateUser = updateUser;
        }
    }
}
