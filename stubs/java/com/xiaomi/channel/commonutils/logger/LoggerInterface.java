/*
 * Stand-in for the Xiaomi MiPush SDK's LoggerInterface, written here: not the real SDK. What
 * com.xiaomi.mipush.sdk.Logger.setLogger takes; the stand-in MiPushClient logs its commands to it.
 */
package com.xiaomi.channel.commonutils.logger;

public interface LoggerInterface {

    void setTag(String tag);

    void log(String content);

    void log(String content, Throwable t);
}
