package com.bellavan.im.sdk.conversation;

import com.bellavan.im.sdk.utils.LogHelper;

import org.jivesoftware.smack.ChatManager;
import org.jivesoftware.smack.ChatManagerListener;
import org.jivesoftware.smack.XMPPConnection;

/**
 * The conversations of one connection, kept by the connection's Smack ChatManager.
 */
public class ConversationManager {

    private final XMPPConnection connection;

    public ConversationManager(XMPPConnection connection) {
        this.connection = connection;
    }

    /**
     * Called on logout: removes every chat listener from the connection's ChatManager, so no
     * conversation of the user who left is told of new chats. The connection itself is kept for
     * the next login.
     */
    public void clear() {
        LogHelper.debug("ConversationManager  ----   clear");
        ChatManager chatManager = connection.getChatManager();
        for (ChatManagerListener listener : chatManager.getChatListeners()) {
            chatManager.removeChatListener(listener);
        }
    }
}
