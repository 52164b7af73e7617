/*
 * Push event listener. MiuiReceiver delivers pass-through, arrival, click, token and alias events
 * to it through JHandler.
 */
package com.bellavan.b2b.qifuyun_android.push_library;

import android.content.Context;

public interface PushInterface {

    // 开始推送服务
    void onPushStart(Context context);

    // 关闭推送服务
    void onPushStop(Context context);

    /**
     * 设置别名
     */
    void onAliasSet(Context context, String alias);

    void onPushClear(Context context);

    /**
     * 收到透传消息
     */
    void onPassThroughMessage(Context context, Message message);

    /**
     * 通知到达
     */
    void onNotificationArrived(Context context, Message message);

    /**
     * 点击通知事件
     */
    void onNotificationClicked(Context context, Message message);

    /**
     * For Xiaomi, deviceToken is the registration id returned by a successful "register" command.
     */
    void onTokenReceived(Context context, String deviceToken);
}
