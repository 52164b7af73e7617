/*
 * A chat-SDK broadcast receiver. Its chat-message hook has an empty body, and its network hook
 * only writes a log line.
 */
package com.bellavan.b2b.qifuyun_android.app.im.receiver;

import android.content.Context;
import android.content.Intent;

import com.bellavan.b2b.qifuyun_android.app.im.imlistener.ImChatPacketListener;
import com.bellavan.im.sdk.receiver.BaseChatMessageReceiver;
import com.orhanobut.logger.Logger;

public class ChatMessageReceiver extends BaseChatMessageReceiver{
    private static ImChatPacketListener chatPacketListener;


    @Override
    protected void onChatMessage(Context context, final Intent intent) {

    }

    @Override
    public void onNetworkChanged(boolean isConnected){
        // Only regained connectivity is logged; a lost connection produces no output.
        if(isConnected){
            Logger.d("chat sdk network is changed");
        }
    }
}
