/*
 * Central entry point of the chat SDK: a lazily created singleton holding the app context,
 * listeners, the connected flag, the current JID user, a message list and the keep-alive switch.
 * init must run first; it stores the context and, on its first successful run, gives
 * default-filled server settings to ChatDataManager and initializes ConnectionManager. login hands
 * credentials to a LoginAsyncTask, and sending goes through sendPacket, which forwards to
 * ConnectionManager. logout tears down the connection, conversations and stored credentials, then
 * resets the JID and connected flag. Broadcasts go out through the stored context and are dropped
 * while it is null.
 */
package com.bellavan.im.sdk;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.bellavan.im.sdk.conversation.ConversationManager;
import com.bellavan.im.sdk.exception.SendPacketException;
import com.bellavan.im.sdk.listener.callback.ImConnectionCallBack;
import com.bellavan.im.sdk.listener.callback.OnChatMessageListener;
import com.bellavan.im.sdk.listener.callback.XMPPCallBackListener;
import com.bellavan.im.sdk.listener.callback.XMPPMessageInterceptorListener;
import com.bellavan.im.sdk.packet.ChatMessage;
import com.bellavan.im.sdk.thread.LoginAsyncTask;
import com.bellavan.im.sdk.utils.LogHelper;
import com.bellavan.im.sdk.utils.PacketUtil;
import com.bellavan.im.sdk.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.jivesoftware.smack.Roster;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Packet;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smackx.ChatState;
import org.jivesoftware.smackx.packet.ChatStateExtension;

/**
 * XMPP Manager
 */

public class AppChatManager {

    private static AppChatManager instance;

    private Context context;

    /**
     * Messages are added and removed by packet ID; getMessageList returns this same list, so
     * callers share it and can change it.
     */
    private List<Message> messageList = new ArrayList<>();
    private boolean initialized = false;
    /**
     * Starts as an empty string but logout sets it to null, so readers must handle both.
     */
    private String jidUser = "";
    private ImConnectionCallBack connectionCallBack;
    private OnChatMessageListener chatMessageListener;
    private XMPPMessageInterceptorListener interceptorListener;
    private boolean connected = false;

    /**
     * Defaults to false, so the keep-live activity is never opened until setKeepLiveEnabled(true)
     * is called.
     */
    private boolean keepLiveEnabled;

    public static AppChatManager getInstance() {

        if (instance == null) {
            instance = new AppChatManager();
        }

        return instance;
    }

    private AppChatManager() {

    }


    public void init(Context aContext, String host, int port, String service) {
        // A null context makes the whole call a no-op. Any non-null context replaces the stored
        // one on every call, but server setup runs only once, so later host, port and service
        // arguments are ignored.
        if (aContext == null) return;
        this.context = aContext;


        if (!initialized) {

            if (StringUtils.isEmpty(host)) {
                host = "xmpp.host.example";
            }

            // Only -1 selects the default port; any other value, including 0, is kept. Example:
            // init(ctx, "", -1, null) uses the default host, port 5222 and the default service.
            if (port == -1) {
                port = 5222;
            }

            if (StringUtils.isEmpty(service)) {
                service = "xmpp.service.example";
            }

            LogHelper.debug("isInit = " + initialized + " ;host =" + host + "; port= " + port + " ;serviceName =" + service);

            // ChatDataManager must get the context before setServerInfo, otherwise its saveValue
            // skips persisting the settings.
            ChatDataManager.getInstance().setContext(this.context);
            // The port is stored as a string; ChatDataManager.getPort parses it back with
            // Integer.valueOf.
            ChatDataManager.getInstance().setServerInfo(host, port + "", service);
            ConnectionManager.getInstance().init(context);


            // Set only after setup completes, so an exception thrown by ConnectionManager.init
            // leaves it false and a later init call retries.
            initialized = true;

        }

    }

    public void setListeners(ImConnectionCallBack callBack, OnChatMessageListener listener) {

        // Null arguments leave the current listener in place; use the individual setters to
        // replace one.
        if (callBack != null) {
            setConnectionCallBack(callBack);
        }

        if (listener != null) {
            setChatMessageListener(listener);
        }

    }

    public void setDebugMode(boolean isDebug) {
        LogHelper.setDebugEnabled(isDebug);
    }

    public Context getContext() {
        return context;
    }

    /**
     * used for send some actions
     */
    public void sendAction(String action) {
        // An empty or null action sends nothing, and without a context the broadcast is dropped
        // after logging.
        if (!StringUtils.isEmpty(action)) {

            LogHelper.debug("receiver action =" + action);
            Intent intent = new Intent();
            intent.setAction(action);

            if (context != null) {
                context.sendBroadcast(intent);
            }
        }
    }

    public void sendBroadcast(Intent intent) {
        if (intent != null) {

            LogHelper.debug("receiver action =" + intent.getAction());
            if (context != null) {
                context.sendBroadcast(intent);
            }
        }
    }

    public ConversationManager getConversationManager() {
        return ConnectionManager.getInstance().getConversationManager();
    }

    public List<Message> getMessageList() {
        return messageList;
    }

    public void removeMessage(String id) {
        // Only the first message whose packet ID matches case-insensitively is removed; the break
        // is required because continuing the for-each after remove would throw
        // ConcurrentModificationException. id must be non-null; messages with a null packet ID
        // never match.
        for (Message message : messageList) {
            if (id.equalsIgnoreCase(message.getPacketID())) {
                messageList.remove(message);
                break;
            }
        }
    }

    public void addMessage(Message message) {
        messageList.add(message);
    }


    public void sendLoginSuccessPacket() {
        LogHelper.debug("  >>>>>>  sendLoginSuccessPacket ");
        // Announces availability with an available presence; a SendPacketException is only logged,
        // so callers get no signal that it was not sent.
        Presence presence = new Presence(Presence.Type.available);
        try {
            sendPacket(presence);
        } catch (SendPacketException e) {
            e.printStackTrace();
            LogHelper.debug("  >>>>>>  sendLoginSuccessPacket  error");
        }
    }


    /**
     * login to xmpp conn
     */
    public void login(@NonNull String user, @NonNull String password, @NonNull String appId, @NonNull XMPPCallBackListener callBack) {

        // Any empty argument returns without calling the callback, so a caller waiting on it gets
        // no answer.
        if (StringUtils.isEmpty(user) || StringUtils.isEmpty(password) || StringUtils.isEmpty(appId)) {
            return;
        }

        LogHelper.debug("onLogin()   ----- user =" + user);

        // Credentials are both set on the task and passed to execute; login runs asynchronously
        // with callBack as the task's listener.
        LoginAsyncTask loginAsyncTask = new LoginAsyncTask();
        loginAsyncTask.setListener(callBack);
        loginAsyncTask.setUserName(user);
        loginAsyncTask.setPassword(password);
        loginAsyncTask.setDomain(appId);

        loginAsyncTask.execute(user, password, appId);
    }

    /**
     * how to logout to give users , implement some data to recycle
     */
    public void logout(XMPPCallBackListener callBack) {

        LogHelper.debug("onLogout");
        // Cleanup runs synchronously before success is reported; the callback is optional and
        // there is no failure path.
        clearData();
        if (callBack != null) {
            callBack.onSuccess();
        }
    }


    /**
     * tell sdk need recycler data to user logout
     */
    private void clearData() {
        LogHelper.debug("recyclerData()");

        // Order: stop the keep-alive ping, remove connection listeners, disconnect, then clear
        // conversations and the saved user name, token and password; server settings stay stored.
        ConnectionManager.getInstance().stopConnectionKeepAlivePing();
        ConnectionManager.getInstance().removeAllConnectionListeners();
        ConnectionManager.getInstance().disconnect();
        getConversationManager().clear();
        ChatDataManager.getInstance().clearUserData();

        // jidUser becomes null here, not the initial empty string.
        setJidUser(null);
        setConnected(false);
    }


    public void setJidUser(String jidUser) {
        this.jidUser = jidUser;
        LogHelper.debug("jidUser = " + this.jidUser);
    }

    public String getJidUser() {
        return jidUser;
    }


    public String getConfig() {
        return ImConfig.getJid();
    }

    /**
     * get current xmpp roster
     */
    public Roster getRoster() {
        return ConnectionManager.getInstance().getConnection().getRoster();
    }


    /**
     * send chat state
     */
    public void sendChatState(String toJid, ChatState state) throws SendPacketException {
        // Silently does nothing while the connected flag is false, even if a connection exists.
        if (!isConnected()) return;
        String msgTo = PacketUtil.stripResource(toJid);

        Message packet = new Message(msgTo);

        // The message carries no body, only the chat-state extension (for example composing or
        // paused).
        packet.addExtension(new ChatStateExtension(state));

        sendPacket(packet);
    }


    /**
     * send XMPP packet
     *
     * @throws SendPacketException
     */
    public void sendPacket(Packet packet) throws SendPacketException {

        // A null packet is rejected here with SendPacketException instead of being passed to
        // ConnectionManager.
        if (packet == null) {
            LogHelper.debug("send packet is null ");
            throw new SendPacketException("send packet is null ");
        } else {
            ConnectionManager.getInstance().sendPacket(packet);
        }
    }

    /**
     * send chat message
     *
     * @throws SendPacketException
     */
    public void sendChatMessage(ChatMessage message) throws SendPacketException {
        // Rejects null the same way as sendPacket, then forwards the message unchanged to
        // ConnectionManager.sendPacket.
        if (message == null) {
            LogHelper.debug("send packet is null ");
            throw new SendPacketException("send chatMessage is null ");
        } else {
            ConnectionManager.getInstance().sendPacket(message);
        }
    }


    /**
     * do the user is already connected to xmpp server
     */
    public boolean isConnected() {
        // Reflects only the last setConnected value (true on login and reconnection, false on close
        // and logout) and does not query the connection.
        return connected;
    }

    public void setConnected(boolean connected) {
        // Only records the flag; it neither connects nor disconnects.
        this.connected = connected;
    }

    public ImConnectionCallBack getConnectionCallBack() {
        return connectionCallBack;
    }

    public void setConnectionCallBack(ImConnectionCallBack connectionCallBack) {
        this.connectionCallBack = connectionCallBack;
    }

    public OnChatMessageListener getChatMessageListener() {
        return chatMessageListener;
    }

    public void setChatMessageListener(OnChatMessageListener chatMessageListener) {
        this.chatMessageListener = chatMessageListener;
    }

    public XMPPMessageInterceptorListener getInterceptorListener() {
        return interceptorListener;
    }

    public void setInterceptorListener(XMPPMessageInterceptorListener interceptorListener) {
        this.interceptorListener = interceptorListener;
    }


    /**
     * auto make the receiver address
     *
     * @param appUser 从服务器返回来的用户名
     * @param domain  域名
     */
    public String buildAddress(String appUser, String domain) {

        if (StringUtils.isEmpty(appUser) || StringUtils.isEmpty(domain)) {
            return "";
        }

        StringBuilder builder = new StringBuilder();

        builder.append(appUser).append("@").append(domain);

        LogHelper.debug("to = " + builder.toString());

        return builder.toString();
    }

    /**
     * the user is like ids@domain
     */
    public String getUserName(String user) {

        return StringUtils.isEmpty(user) ? "" : user.split("@")[0];
    }

    /**
     * keep alive enable
     */
    public void setKeepLiveEnabled(boolean enabled) {
        // KeepLiveManager reads this before opening or closing the keep-live activity; changing it
        // does not close an activity already open.
        this.keepLiveEnabled = enabled;
    }

    public boolean isKeepLiveEnabled() {
        return this.keepLiveEnabled;
    }

}
