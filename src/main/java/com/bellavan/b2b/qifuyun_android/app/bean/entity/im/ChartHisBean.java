package com.bellavan.b2b.qifuyun_android.app.bean.entity.im;

/**
 * 最近会话：每个联系人的最后一条消息及未读条数
 */

public class ChartHisBean {

    /**
     * Filled from the im_msg_his table: id, content, from (the contact), noticeTime
     * ("yyyy-MM-dd HH:mm:ss") and extensionType (0 text, 1 other kinds) of the latest message;
     * noticeSum is the count of unread notices from that contact.
     */
    private String id;
    private String content;
    private String from;
    private String noticeTime;
    private int extensionType;
    private Integer noticeSum;

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getNoticeTime() {
        return noticeTime;
    }

    public void setNoticeTime(String noticeTime) {
        this.noticeTime = noticeTime;
    }

    public int getExtensionType() {
        return extensionType;
    }

    public void setExtensionType(int extensionType) {
        this.extensionType = extensionType;
    }

    public Integer getNoticeSum() {
        return noticeSum;
    }

    public void setNoticeSum(Integer noticeSum) {
        this.noticeSum = noticeSum;
    }
}
