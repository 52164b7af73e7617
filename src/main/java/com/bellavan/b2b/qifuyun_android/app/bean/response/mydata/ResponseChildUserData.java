/*
 * Response holder whose data field carries one Data object with fourteen string fields describing
 * a sub-account: ids, name, a password pair, contact details, status, audit fields and dimension.
 * Callers read getData() and then the Data getters. Every value starts as null, and no setter
 * checks its input.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.response.mydata;

import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;

/**
 * 描述：子账户管理列表返回的bean
 */

public class ResponseChildUserData extends BaseBean
{

    private Data data;

    public Data getData()
    {
        return data;
    }

    public void setData(Data data)
    {
        this.data = data;
    }

    /**
     * Declares only get/set pairs and has no superclass, so equals and hashCode come from Object.
     * Two Data objects holding identical values therefore compare unequal.
     */
    public static class Data
    {
        private String token;
        /**
         * subUserId and subUserParentId are independent strings, and nothing in this class checks
         * that the parent id matches any other account's id.
         */
        private String subUserId;
        private String subUserParentId;
        private String subUserName;
        /**
         * subUserPwd and verifySubUserPwd are stored independently. Nothing in this class compares
         * them, so a mismatch is caught only if a caller checks it.
         */
        private String subUserPwd;
        private String verifySubUserPwd;
        private String subContactPerson;
        private String subContactPhone;
        /**
         * The status is free text, and the setter enforces no set of allowed values.
         */
        private String subUserStatus;
        private String createUser;
        /**
         * createTime is kept as a String and never parsed, so its format is whatever the setter
         * was given.
         */
        private String createTime;
        private String updateUser;
        private String dimension;
        /**
         * subFixedPhone is held apart from subContactPhone, and setting one leaves the other
         * unchanged.
         */
        private String subFixedPhone;

        public String getToken()
        {
            return token;
        }

        public void setToken(String token)
        {
            this.token = token;
        }

        public String getSubUserId()
        {
            return subUserId;
        }

        public void setSubUserId(String subUserId)
        {
            this.subUserId = subUserId;
        }

        public String getSubUserParentId()
        {
            return subUserParentId;
        }

        public void setSubUserParentId(String subUserParentId)
        {
            this.subUserParentId = subUserParentId;
        }

        public String getSubUserName()
        {
            return subUserName;
        }

        public void setSubUserName(String subUserName)
        {
            this.subUserName = subUserName;
        }

        public String getSubUserPwd()
        {
            return subUserPwd;
        }

        public void setSubUserPwd(String subUserPwd)
        {
            this.subUserPwd = subUserPwd;
        }

        public String getVerifySubUserPwd()
        {
            return verifySubUserPwd;
        }

        public void setVerifySubUserPwd(String verifySubUserPwd)
        {
            this.verifySubUserPwd = verifySubUserPwd;
        }

        public String getSubContactPerson()
        {
            return subContactPerson;
        }

        public void setSubContactPerson(String subContactPerson)
        {
            this.subContactPerson = subContactPerson;
        }

        public String getSubContactPhone()
        {
            return subContactPhone;
        }

        public void setSubContactPhone(String subContactPhone)
        {
            this.subContactPhone = subContactPhone;
        }

        public String getSubUserStatus()
        {
            return subUserStatus;
        }

        public void setSubUserStatus(String subUserStatus)
        {
            this.subUserStatus = subUserStatus;
        }

        public String getCreateUser()
        {
            return createUser;
        }

        public void setCreateUser(String createUser)
        {
            this.createUser = createUser;
        }

        public String getCreateTime()
        {
            return createTime;
        }

        public void setCreateTime(String createTime)
        {
            this.createTime = createTime;
        }

        public String getUpdateUser()
        {
            return updateUser;
        }

        public void setUpdateUser(String updateUser)
        {
            this.updateUser = updateUser;
        }

        public String getDimension()
        {
            return dimension;
        }

        public void setDimension(String dimension)
        {
            this.dimension = dimension;
        }

        public String getSubFixedPhone()
        {
            return subFixedPhone;
        }

        public void setSubFixedPhone(String subFixedPhone)
        {
            this.subFixedPhone = subFixedPhone;
        }
    }
}
