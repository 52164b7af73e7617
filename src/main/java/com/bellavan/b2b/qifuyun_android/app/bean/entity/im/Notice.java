/*
 * Maps one im_notice row to a Serializable bean, so a notice can be put into an Intent or Bundle
 * as it is. The full constructor, taking every field in order, and the empty one followed by
 * setters build the same object. noticeType and status are boxed, so an unset value reads as null
 * rather than 0.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.entity.im;

import java.io.Serializable;

/**
 * 通知实体类（表im_notice，见NoticeDao）。收到的每条会话消息存一条通知，status为1表示未读。
 */
public class Notice implements Serializable {

    /**
     * Fixed, so a serialized notice still reads back after compatible changes to the class.
     */
    private static final long serialVersionUID = 1L;

    private Long _id;
    private String title;       //标题
    private String content;     //内容
    private Integer noticeType; //通知类型，会话消息为3
    private String from;        //发送人
    /**
     * Check for null before unboxing, because a null status throws when it is unboxed.
     */
    private Integer status;     //状态，1未读
    private String noticeTime;  //时间

    public Notice() {
    }

    public Notice(Long _id, String title, String content, Integer noticeType, String from, Integer status, String noticeTime) {
        this._id = _id;
        this.title = title;
        this.content = content;
        this.noticeType = noticeType;
        this.from = from;
        this.status = status;
        this.noticeTime = noticeTime;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getNoticeType() {
        return noticeType;
    }

    public void setNoticeType(Integer noticeType) {
        this.noticeType = noticeType;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getNoticeTime() {
        return noticeTime;
    }

    public void setNoticeTime(String noticeTime) {
        this.noticeTime = noticeTime;
    }
}
