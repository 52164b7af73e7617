/*
 * Receives the push library's callbacks; most of them only write a log line under one tag. A
 * pass-through message's payload goes to ImPushMessageManager. A notification click converts the
 * message type into an int pager_type in a Bundle and hands it to PushManager.handlePagerJump. The
 * arrival of a notification only logs; nothing is opened until it is clicked.
 */
package com.bellavan.b2b.qifuyun_android.app.push;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.bellavan.b2b.qifuyun_android.app.im.push.ImPushMessageManager;
import com.bellavan.b2b.qifuyun_android.push_library.Message;
import com.bellavan.b2b.qifuyun_android.push_library.PushInterface;
import com.orhanobut.logger.Logger;

/**
 * 推送回调：透传消息是IM消息的JSON，交给 ImPushMessageManager 保存并通知；点击通知时按消息的
 * type(推送的 pager_type 值)交给 PushManager.handlePagerJump 打开对应页面。
 */
public class PushCallBack implements PushInterface {

    private static final String TAG = "PushCallBack";

    @Override
    public void onPushStart(Context context) {
        Logger.t(TAG).d("推送服务已开启");
    }

    @Override
    public void onPushStop(Context context) {
        Logger.t(TAG).d("推送服务已关闭");
    }

    @Override
    public void onAliasSet(Context context, String alias) {
        Logger.t(TAG).d("推送别名设置成功: " + alias);
    }

    @Override
    public void onPushClear(Context context) {
        Logger.t(TAG).d("推送已清除");
    }

    @Override
    public void onPassThroughMessage(Context context, Message message) {
        Logger.t(TAG).d("收到透传消息: " + message);
        // The payload string is passed on as received; this class does no parsing of it.
        ImPushMessageManager.getInstance().handlePushMessage(message.getTransMsg());
    }

    @Override
    public void onNotificationArrived(Context context, Message message) {
        Logger.t(TAG).d("通知到达: " + message);
    }

    @Override
    public void onNotificationClicked(Context context, Message message) {
        Logger.t(TAG).d("点击通知: " + message);
        // A type that is not a number reads as 0, which opens nothing.
        String type = message.getType();
        Bundle extras = new Bundle();
        // The isEmpty test is needed because isDigitsOnly("") is true, and parseInt("") would
        // throw. "12" gives 12, while "" and "-3" give 0.
        extras.putInt("pager_type", !TextUtils.isEmpty(type) && TextUtils.isDigitsOnly(type) ? Integer.parseInt(type) : 0);
        PushManager.handlePagerJump(context, extras);
    }

    @Override
    public void onTokenReceived(Context context, String deviceToken) {
        Logger.t(TAG).d("推送token: " + deviceToken);
    }
}
