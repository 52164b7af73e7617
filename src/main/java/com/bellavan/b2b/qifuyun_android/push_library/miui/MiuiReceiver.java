/*
 * Receives Xiaomi push SDK events and turns each one into a Message for a single static
 * PushInterface listener. Every delivery is posted through JHandler rather than called directly.
 * Whatever instance the SDK uses shares that listener, while topic, alias, account, registration
 * id and accept times are kept as instance fields. setCallBack must be called before events
 * arrive, because any event that finds no listener is dropped rather than queued.
 */
package com.bellavan.b2b.qifuyun_android.push_library.miui;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.bellavan.b2b.qifuyun_android.push_library.Message;
import com.bellavan.b2b.qifuyun_android.push_library.PushInterface;
import com.bellavan.b2b.qifuyun_android.push_library.utils.JHandler;
import com.bellavan.b2b.qifuyun_android.push_library.utils.JsonUtils;
import com.bellavan.b2b.qifuyun_android.push_library.utils.L;
import com.bellavan.b2b.qifuyun_android.push_library.utils.Target;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;
import java.util.Map;

public class MiuiReceiver extends PushMessageReceiver {

    private static final String TAG = "MiuiReceiver";

    /**
     * Static, so every receiver instance reports to the listener most recently passed to
     * setCallBack.
     */
    private static PushInterface pushInterface;

    private String registrationId;  //设备唯一标识
    private String userId;   //TODO：userId的获取
    private String userAccount; //TODO：userAccount内容和作用的确认
    private String topic; //SDK集成方用来区分消息
    private String alias;   //SDK集成方设置的别名
    private String deviceToken;
    //许的消息接收时间的开始时间 HH:mm。 (24小时制，例：07:10。默认不限制)
    private String acceptStartTime;
    //许的消息接收时间的结束时间 HH:mm。(24小时制，例：21:10。默认不限制))
    private String acceptEndTime;
    private long lastResultTime = -1L;

    public static void setCallBack(PushInterface pushInterface) {
        MiuiReceiver.pushInterface = pushInterface;
    }

    public static PushInterface getCallBack() {
        return pushInterface;
    }

    @Override
    public void onReceivePassThroughMessage(final Context context, MiPushMessage miPushMessage) {
        L.debug("miui > onReceivePassThroughMessage");
        // Only the first non-empty value among topic, alias and user account is recorded; the same
        // order is repeated in both notification handlers.
        if (!TextUtils.isEmpty(miPushMessage.getTopic())) {
            topic = miPushMessage.getTopic();
        } else if (!TextUtils.isEmpty(miPushMessage.getAlias())) {
            alias = miPushMessage.getAlias();
        } else if (!TextUtils.isEmpty(miPushMessage.getUserAccount())) {
            userAccount = miPushMessage.getUserAccount();
        }

        if (pushInterface != null) {
            final Message message = new Message();
            message.setMessageId(miPushMessage.getMessageId());
            message.setTitle(miPushMessage.getTitle());
            // Pass-through content goes into transMsg, not message.
            message.setTransMsg(miPushMessage.getContent());
            message.setTarget(Target.MIUI);

            try {
                // If converting the extra map to JSON throws, the extra falls back to the literal
                // "{}" so listeners always receive a string.
                message.setExtra(JsonUtils.mapToJson(miPushMessage.getExtra()).toString());
            } catch (Exception e) {
                L.log("onReceivePassThroughMessage: " + e.toString());
                message.setExtra("{}");
            }

            JHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    // The run step re-reads the static field, so a clearCallBack between posting
                    // and running suppresses the call. The local copy makes the check and the call
                    // use the same reference.
                    PushInterface callback = pushInterface;
                    if (callback != null) {
                        callback.onPassThroughMessage(context, message);
                    }
                }
            });
        }
    }


    @Override
    public void onNotificationMessageClicked(final Context context, MiPushMessage message) { // 被点击的消息会被加入Notification显示到通知栏，开发者可以通过getContent()获取消息本身
        L.debug("message =" + message.toString());
        if (!TextUtils.isEmpty(message.getTopic())) {
            topic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            alias = message.getAlias();
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            userAccount = message.getUserAccount();
        }
        //获得extra 自定义参数
        //获取定义的固定参数
        String title = message.getTitle();
        String content = message.getContent();
        int msgType = message.getMessageType();
        Map<String, String> dataMap = message.getExtra();
        // If the extras have no "custom" key, type is null. The click message carries no extra
        // JSON.
        String type = dataMap.get("custom");


        L.log(TAG, "小米数据 =" + message.toString());
        L.log(TAG, "title =" + title + "content =" + content + "msgType =" + msgType);


        if (pushInterface != null) {
            final Message msg = new Message();
            msg.setNotifyId(message.getNotifyId());
            msg.setMessageId(message.getMessageId());
            msg.setTitle(title);
            // Clicks put getContent into message, whereas arrivals use getDescription.
            msg.setMessage(content);
            msg.setTarget(Target.MIUI);
            msg.setType(type);

            JHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    PushInterface callback = pushInterface;
                    if (callback != null) {
                        callback.onNotificationClicked(context, msg);
                    }
                }
            });
        }
    }


    @Override
    public void onNotificationMessageArrived(final Context context, MiPushMessage message) { // 在应用的前台收到推送消息会走此方法，不在前台的时候收到消息不会走此方法，而是会在点击后回调上面的onNotificationMessageClicked
        L.log(TAG, "onNotificationMessageArrived" + message.toString());

        // Every arrival posts a fixed local notification under id 6 before the listener check.
        // Repeated arrivals replace that same notification rather than adding new ones.
        NotificationManager mNM = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
        mBuilder.setContentTitle("横幅通知");//设置通知栏标题
        mBuilder.setContentText("请在设置通知管理中开启消息横幅提醒权限");
        mBuilder.setDefaults(Notification.DEFAULT_ALL);
        mBuilder.setAutoCancel(true);
        mNM.notify(6, mBuilder.build());
        if (!TextUtils.isEmpty(message.getTopic())) {
            topic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            alias = message.getAlias();
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            userAccount = message.getUserAccount();
        }
        if (pushInterface != null) {
            final Message msg = new Message();
            msg.setTitle(message.getTitle());
            msg.setMessageId(message.getMessageId());
            msg.setNotifyId(message.getNotifyId());
            msg.setMessage(message.getDescription());
            msg.setTarget(Target.MIUI);

            try {
                msg.setExtra(JsonUtils.mapToJson(message.getExtra()).toString());
            } catch (Exception e) {
                L.log("onReceivePassThroughMessage: " + e.toString());
                msg.setExtra("{}");
            }

            JHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    PushInterface callback = pushInterface;
                    if (callback != null) {
                        callback.onNotificationArrived(context, msg);
                    }
                }
            });

        }
    }

    @Override
    public void onCommandResult(final Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        L.log("MiuiReceiver", "onCommandResult: command =" + command);
        List<String> arguments = message.getCommandArguments();
        // A missing or short argument list leaves the corresponding argument null. For example,
        // accept-time with ["07:10","21:10"] yields start 07:10 and end 21:10.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        if ("register".equals(command)) {
            // Only result code 0 is acted on. Any other code leaves the fields unchanged and
            // notifies no one.
            if (message.getResultCode() == 0L) {
                // The field is assigned before posting, and the runnable reads it again when it
                // runs. If a second successful register lands in between, the listener receives
                // the newer id.
                registrationId = cmdArg1;
                if (pushInterface != null) {
                    JHandler.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            PushInterface callback = pushInterface;
                            if (callback != null) {
                                callback.onTokenReceived(context, registrationId);
                            }
                        }
                    });
                }
            }
        } else if ("set-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                // Only register and set-alias reach the listener. The other commands just update
                // fields.
                alias = cmdArg1;
                if (pushInterface != null) {
                    JHandler.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            PushInterface callback = pushInterface;
                            if (callback != null) {
                                callback.onAliasSet(context, alias);
                            }
                        }
                    });
                }
            }
        } else if ("unset-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                alias = cmdArg1;
            }
        } else if ("subscribe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                topic = cmdArg1;
            }
        } else if ("unsubscibe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                topic = cmdArg1;
            }
        } else if ("accept-time".equals(command)) {
            if (message.getResultCode() == 0L) {
                acceptStartTime = cmdArg1;
                acceptEndTime = cmdArg2;
            }
        }
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        // Registration results are left entirely to the SDK's default handling. The registration
        // id is captured in onCommandResult instead.
        super.onReceiveRegisterResult(context, miPushCommandMessage);
    }

    /**
     * After this, received events still update fields but reach no listener until setCallBack
     * is called again.
     */
    public static void clearCallBack() {
        pushInterface = null;
    }
}
