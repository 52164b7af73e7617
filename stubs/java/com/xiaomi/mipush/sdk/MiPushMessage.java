/*
 * Stand-in for the Xiaomi MiPush SDK's MiPushMessage, written here: not the real SDK. A pushed
 * message as the app's PushMessageReceiver reads it. No push server is here, so the stand-in never
 * delivers one.
 */
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class MiPushMessage implements Serializable {

    private String messageId;
    private int messageType;
    private String content;
    private String alias;
    private String topic;
    private String userAccount;
    private int notifyId;
    private String title;
    private String description;
    private final HashMap<String, String> extra = new HashMap<String, String>();

    public String getMessageId() {
        return messageId;
    }

    public int getMessageType() {
        return messageType;
    }

    public String getContent() {
        return content;
    }

    public String getAlias() {
        return alias;
    }

    public String getTopic() {
        return topic;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public int getNotifyId() {
        return notifyId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public Map<String, String> getExtra() {
        return extra;
    }

    @Override
    public String toString() {
        return "messageId={" + messageId + "},messageType={" + messageType + "},content={" + content
                + "},alias={" + alias + "},topic={" + topic + "},userAccount={" + userAccount
                + "},notifyId={" + notifyId + "},title={" + title + "},description={" + description
                + "},extra={" + extra + "}";
    }
}
