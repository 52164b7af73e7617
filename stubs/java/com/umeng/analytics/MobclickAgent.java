/*
 * Stand-in for the Umeng analytics SDK's MobclickAgent, written here: not the real SDK. Analytics
 * goes nowhere here: every call does nothing.
 */
package com.umeng.analytics;

public class MobclickAgent {

    public static void enableEncrypt(boolean enable) {
    }
}
