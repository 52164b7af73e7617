/*
 * Reacts to screen broadcasts passed to onChatMessage. Screen-off opens the keep-alive activity
 * and user-present (unlock) closes it, both through KeepLiveManager. Screen-on and network changes
 * do nothing.
 */
package com.bellavan.im.app.keeplive;

import android.content.Context;
import android.content.Intent;

import com.bellavan.im.sdk.receiver.BaseChatMessageReceiver;
import com.bellavan.im.sdk.utils.LogHelper;

public class KeepLiveReceiver extends BaseChatMessageReceiver {
    @Override
    protected void onChatMessage(Context context, Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            LogHelper.debug("keep live receiver action =" + action);

            if (Intent.ACTION_SCREEN_ON.equals(action)) {
                // screen on: nothing to do
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                // The receiver's context is passed in, but it is stored only if this is the first
                // KeepLiveManager.getInstance call.
                KeepLiveManager.getInstance(context).openKeepLiveActivity();
            } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
                KeepLiveManager.getInstance(context).closeKeepLiveActivity();
            }
        }
    }

    @Override
    public void onNetworkChanged(boolean isConnected) {

    }



}
