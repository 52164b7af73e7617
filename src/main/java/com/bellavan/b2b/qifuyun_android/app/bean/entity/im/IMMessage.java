/*
 * Chat message model that can be sorted by its time text and passed as a Parcelable. Besides
 * content, time, sender jid and target, it carries a type, a separate msgType, code, name,
 * duration, key, extensionType and remark. writeToParcel and the Parcel constructor must list the
 * fields in the same order, because a Parcel is read back by position. _id is in neither, so an
 * unparcelled copy has a null _id.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.entity.im;

import android.os.Parcel;
import android.os.Parcelable;

import com.bellavan.b2b.qifuyun_android.app.im.util.DateUtil;

import java.util.Date;

/**
 * 聊天消息实体类
 */
public class IMMessage implements Parcelable, Comparable<IMMessage> {
    public static final int SUCCESS = 0;//发送消息成功
    public static final int ERROR = 1;//发送消息失败

    private String code;    //编码
    private String name;    //姓名
    /**
     * Stays "1" unless a constructor or setter replaces it; the five-argument constructor keeps
     * this default.
     */
    private String duration = "1";  //时长

    /**
     * Starts at -1; only the twelve-argument constructor, the Parcel constructor and the setter
     * change it.
     */
    private int extensionType = -1;

    public static final String IMMESSAGE_KEY = "immessage.key";

    public static final String KEY_TIME = "immessage.time";

    private String key;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDuration() { return duration; }

    public void setDuration(String duration) { this.duration = duration; }

    public String getKey() { return key; }

    public void setKey(String key) { this.key = key; }

    public int getExtensionType() { return extensionType; }

    public void setExtensionType(int extensionType) { this.extensionType = extensionType; }

    /**
     * Required by the Parcelable contract; newArray only allocates an array of nulls.
     */
    public static final Creator<IMMessage> CREATOR = new Creator<IMMessage>() {
        public IMMessage createFromParcel(Parcel source) {
            return new IMMessage(source);
        }

        public IMMessage[] newArray(int size) {
            return new IMMessage[size];
        }
    };
    public IMMessage() {
        type = 0;
    }

    private int type;//消息类型
    private String content;//消息内容
    private String time;//时间
    private String fromSubJid;//发送人的jid或者jid/resource
    private String remark;
    private String msgTo;//消息发给谁了(有可能是整个群ID)
    private Long _id;

    /**
     * Reads in exactly the order writeToParcel writes: two ints, eight strings, an int, then a
     * string; reordering either method means changing the other too.
     */
    public IMMessage(Parcel source) {
        type = source.readInt();
        msgType = source.readInt();
        content = source.readString();
        time = source.readString();
        fromSubJid = source.readString();
        msgTo = source.readString();
        code = source.readString();
        name = source.readString();
        duration = source.readString();
        key = source.readString();
        extensionType = source.readInt();
        remark = source.readString();
    }

    //消息类型
    private int msgType = 0;

    /**
     * Sets every field except type, which stays 0.
     */
    public IMMessage(Long _id, int msgType, String content, String time,
                     String fromSubJid, String msgTo, String code, String name, String duration, String key, int extensionType, String remark) {

        this._id = _id;
        this.msgType = msgType;
        this.content = content;
        this.time = time;
        this.fromSubJid = fromSubJid;
        this.msgTo = msgTo;
        this.code = code;
        this.name = name;
        this.duration =duration;
        this.key =key;
        this.extensionType = extensionType;
        this.remark = remark;
    }

    /**
     * Leaves code, name, key, remark and _id null, type 0, duration "1" and extensionType -1.
     */
    public IMMessage(String content, String time, String fromSubJid, int msgType, String msgTo) {
        this.content = content;
        this.time = time;
        this.msgType = msgType;
        this.fromSubJid = fromSubJid;
        this.msgTo = msgTo;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getFromSubJid() {
        return fromSubJid;
    }

    public void setFromSubJid(String fromSubJid) {
        this.fromSubJid = fromSubJid;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getMsgTo() {
        return msgTo;
    }

    public void setMsgTo(String msgTo) {
        this.msgTo = msgTo;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeInt(msgType);
        dest.writeString(content);
        dest.writeString(time);
        dest.writeString(fromSubJid);
        dest.writeString(msgTo);
        dest.writeString(code);
        dest.writeString(name);
        dest.writeString(duration);
        dest.writeString(key);
        dest.writeInt(extensionType);
        dest.writeString(remark);
    }

    /**
     * Orders messages by time, earliest first, and treats a null time on either side as equal.
     * When both times are 23 characters long they are parsed whole with the pattern yyyy-MM-dd
     * HH:mm:ss. Otherwise the first 19 characters of each are parsed with a null pattern, which
     * leaves the format to DateUtil.
     */
    public int compareTo(IMMessage o) {
        String pattern = null;
        String t1;
        String t2;
        if (getTime() == null || o.getTime() == null) {
            return 0;
        }
        // Example: a 23-character time against a 19-character one fails this test, so both are cut
        // to 19 characters; a time shorter than 19 characters makes substring throw
        // StringIndexOutOfBoundsException.
        if (getTime().length() == o.getTime().length()
                && getTime().length() == 23) {
            pattern = "yyyy-MM-dd HH:mm:ss";
            t1 = getTime();
            t2 = o.getTime();
        } else {
            t1 = getTime().substring(0, 19);
            t2 = o.getTime().substring(0, 19);
        }
        Date t1d = DateUtil.parseDate(t1, pattern);
        Date t2d = DateUtil.parseDate(t2, pattern);
        // Equal instants fall through to the last branch and return 0.
        if (t1d.before(t2d)) {
            return -1;
        } else if (t2d.before(t1d)) {
            return 1;
        } else {
            return 0;
        }
    }
}
