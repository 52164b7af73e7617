/*
 * A plain mutable holder for one push event, handed to the PushInterface callbacks. MiuiReceiver
 * fills different fields for each kind of event. Pass-through content goes to transMsg, while
 * notification text goes to message. Extra holds a JSON string, and type is read from the "custom"
 * extra key when a notification is clicked. Unset fields stay null, and notifyId stays 0.
 */
package com.bellavan.b2b.qifuyun_android.push_library;

import com.bellavan.b2b.qifuyun_android.push_library.utils.Target;

public final class Message {
    private int notifyId;
    private String messageId;
    private String title;
    private String message;
    private String extra;
    private Target target;
    private String type;
    private String transMsg;

    public int getNotifyId() {
        return notifyId;
    }

    public void setNotifyId(int notifyId) {
        this.notifyId = notifyId;
    }

    public String getMessageId() {
        return this.messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public Target getTarget() {
        return target;
    }

    public void setTarget(Target target) {
        this.target = target;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTransMsg() {
        return this.transMsg;
    }

    public void setTransMsg(String transMsg) {
        this.transMsg = transMsg;
    }

    /**
     * Null fields print as 'null' inside the quotes. The target is printed without quotes.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Message{");
        builder.append("notifyID=").append(notifyId);
        builder.append(", messageID='").append(messageId).append('\'');
        builder.append(", title='").append(title).append('\'');
        builder.append(", message='").append(message).append('\'');
        builder.append(", extra='").append(extra).append('\'');
        builder.append(", target=").append(target);
        builder.append(", type='").append(type).append('\'');
        builder.append(", transMsg='").append(transMsg).append('\'');
        builder.append('}');
        return builder.toString();
    }
}
