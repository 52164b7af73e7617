/*
 * Maps one im_friend row to a bean. The six-argument constructor takes every column in field
 * order, and the empty constructor plus the setters build a row field by field. _id is the row
 * key, and userId is the chat account.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.entity.im;

/**
 * 聊天好友实体类（表im_friend，见ImFriendDao），保存对方的资料，用于显示头像
 */
public class ImFriend {

    /**
     * Boxed, so it can hold null where a plain long could not.
     */
    private Long _id;
    private String userId;      //用户ID（聊天账号）
    private String address;     //地址
    private String userLogo;    //头像
    private String companyName; //公司名称
    private String userPhone;   //手机号

    public ImFriend() {
    }

    /**
     * Argument order follows the field order. Swapping two of the String arguments still compiles
     * but puts the values into the wrong fields.
     */
    public ImFriend(Long _id, String userId, String address, String userLogo, String companyName, String userPhone) {
        this._id = _id;
        this.userId = userId;
        this.address = address;
        this.userLogo = userLogo;
        this.companyName = companyName;
        this.userPhone = userPhone;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getUserLogo() {
        return userLogo;
    }

    public void setUserLogo(String userLogo) {
        this.userLogo = userLogo;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }
}
