/*
 * Carries one chat message delivered by offline push, read from its JSON. There are only getters,
 * so the values are fixed once the object is built. toString prints every field.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.entity.im;

/**
 * 离线推送送达的聊天消息（JSON）
 */

public class PushImMessage {

    /**
     * from is the sender's JID, possibly with a "/resource" part; type is the message's
     * extension type; the rest are the chat message's attachment fields.
     */
    private String from;
    private String content;
    private String time;
    private String name;
    private String code;
    private String duration;
    private String key;
    /**
     * An int, so when nothing sets it, it reads as 0, and that cannot be told apart from a real 0.
     */
    private int type;
    private String remark;

    /**
     * Returned as stored, including any "/resource" part.
     */
    public String getFrom() {
        return from;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getDuration() {
        return duration;
    }

    public String getKey() {
        return key;
    }

    public int getType() {
        return type;
    }

    public String getRemark() {
        return remark;
    }

    @Override
    public String toString() {
        return "PushImMessage{" +
                "from='" + from + '\'' +
                ", content='" + content + '\'' +
                ", time='" + time + '\'' +
                ", name='" + name + '\'' +
                ", code='" + code + '\'' +
                ", duration='" + duration + '\'' +
                ", key='" + key + '\'' +
                ", type=" + type +
                ", remark='" + remark + '\'' +
                '}';
    }
}
