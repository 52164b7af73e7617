/*
 * Stand-in for the Xiaomi MiPush SDK's MiPushClient, written here: not the real SDK. No push
 * server is here: registerPush makes the registration id from the app's package, app id and app
 * key, keeps it in the app's preferences, and answers with a "register" command result; setAlias
 * and unsetAlias answer with "set-alias" / "unset-alias". Each answer is a broadcast to the app's
 * package (action "com.xiaomi.mipush.RECEIVE_MESSAGE") that the app's PushMessageReceiver gets.
 * disablePush / resumePush only log, as no message is ever pushed.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class MiPushClient {

    static final String COMMAND_REGISTER = "register";
    private static final String COMMAND_SET_ALIAS = "set-alias";
    private static final String COMMAND_UNSET_ALIAS = "unset-alias";

    private static final String PREFS = "mipush_stand_in";
    private static final String KEY_REG_ID = "reg_id";

    private MiPushClient() {
    }

    public static void registerPush(Context context, String appId, String appKey) {
        String seed = context.getPackageName() + "/" + appId + "/" + appKey;
        String regId = UUID.nameUUIDFromBytes(seed.getBytes(Charset.forName("UTF-8"))).toString();
        prefs(context).edit().putString(KEY_REG_ID, regId).apply();
        Logger.log("register: appId=" + appId + " regId=" + regId);
        sendCommandResult(context, COMMAND_REGISTER, regId);
    }

    public static void unregisterPush(Context context) {
        prefs(context).edit().remove(KEY_REG_ID).apply();
        Logger.log("unregister");
    }

    /** Null before registerPush and after unregisterPush. */
    public static String getRegId(Context context) {
        return prefs(context).getString(KEY_REG_ID, null);
    }

    public static void setAlias(Context context, String alias, String category) {
        Logger.log("set-alias: " + alias);
        sendCommandResult(context, COMMAND_SET_ALIAS, alias);
    }

    public static void unsetAlias(Context context, String alias, String category) {
        Logger.log("unset-alias: " + alias);
        sendCommandResult(context, COMMAND_UNSET_ALIAS, alias);
    }

    public static void disablePush(Context context) {
        Logger.log("disable-push");
    }

    public static void resumePush(Context context, String category) {
        Logger.log("enable-push");
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static void sendCommandResult(Context context, String command, String argument) {
        List<String> arguments = new ArrayList<String>();
        arguments.add(argument);
        Intent intent = new Intent(PushMessageReceiver.ACTION_RECEIVE_MESSAGE);
        intent.setPackage(context.getPackageName());
        intent.putExtra(PushMessageReceiver.EXTRA_COMMAND, new MiPushCommandMessage(command, arguments, 0L));
        context.sendBroadcast(intent);
    }
}
