/*
 * Holds the SDK's single Smack XMPP connection and drives its lifecycle. init stores the context,
 * creates the listener objects and calls createConnection, which builds an unencrypted
 * configuration from the ChatDataManager host, port and service, registers extension providers and
 * connects on a background executor. Once connected, the task attaches the listeners and chat
 * interceptor and may start the keep-alive ping service. login then authenticates on that same
 * connection and returns a numeric status code, and sendPacket requires an authenticated session.
 * syncConnection rebuilds everything through init unless setConnectDisabled(true) was called, and
 * disconnect sends unavailable presence on the executor.
 */
package com.bellavan.im.sdk;

import android.content.Context;
import android.content.Intent;

import com.bellavan.im.sdk.conversation.ConversationManager;
import com.bellavan.im.sdk.exception.SendPacketException;
import com.bellavan.im.sdk.listener.XMPPConnectionListener;
import com.bellavan.im.sdk.listener.XMPPIQListener;
import com.bellavan.im.sdk.listener.XMPPMessageInterceptor;
import com.bellavan.im.sdk.service.ConnectPingService;
import com.bellavan.im.sdk.thread.ExecutorServiceUtils;
import com.bellavan.im.sdk.utils.LogHelper;
import com.bellavan.im.sdk.utils.StringUtils;
import com.bellavan.im.sdk.utils.Utils;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.ConnectionListener;
import org.jivesoftware.smack.PacketInterceptor;
import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.Roster;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.filter.MessageTypeFilter;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Packet;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.provider.ProviderManager;
import org.jivesoftware.smackx.GroupChatInvitation;
import org.jivesoftware.smackx.PrivateDataManager;
import org.jivesoftware.smackx.packet.ChatStateExtension;
import org.jivesoftware.smackx.packet.LastActivity;
import org.jivesoftware.smackx.packet.OfflineMessageInfo;
import org.jivesoftware.smackx.packet.OfflineMessageRequest;
import org.jivesoftware.smackx.packet.SharedGroupsInfo;
import org.jivesoftware.smackx.provider.DataFormProvider;
import org.jivesoftware.smackx.provider.DelayInformationProvider;
import org.jivesoftware.smackx.provider.DiscoverInfoProvider;
import org.jivesoftware.smackx.provider.DiscoverItemsProvider;
import org.jivesoftware.smackx.provider.MUCAdminProvider;
import org.jivesoftware.smackx.provider.MUCOwnerProvider;
import org.jivesoftware.smackx.provider.MUCUserProvider;
import org.jivesoftware.smackx.provider.MessageEventProvider;
import org.jivesoftware.smackx.provider.MultipleAddressesProvider;
import org.jivesoftware.smackx.provider.RosterExchangeProvider;
import org.jivesoftware.smackx.provider.StreamInitiationProvider;
import org.jivesoftware.smackx.provider.VCardProvider;
import org.jivesoftware.smackx.provider.XHTMLExtensionProvider;

public class ConnectionManager {
	/**
	 * 上下文 Context
	 */
	private Context context;
	/**
	 * 连接对象
	 */
	private XMPPConnection connection;
	/**
	 * 连接状态监听
	 */
	private ConnectionListener connectionListener;
	/**
	 * 消息发送
	 */
	private PacketInterceptor packetInterceptor;
	/**
	 * 消息接收
	 */
	private PacketListener packetListener;

	/**
	 * Created lazily by getInstance; the constructor is private, so all callers share this one
	 * object and its connection.
	 */
	private static ConnectionManager instance;
	/**
	 * 消息管理器
	 */
	private ConversationManager conversationManager;
	/**
	 * 是否禁止连接
	 */
	private boolean isConnectDisabled;

	/**
	 * Creates the instance on the first call and returns that same object afterwards. The
	 * constructor leaves the listeners and connection null, so init must run before any connect or
	 * login.
	 */
	public static ConnectionManager getInstance(){
		if(instance==null){
			instance = new ConnectionManager();
		}
		return instance;
	}

	private ConnectionManager() {
		this.connectionListener = null;
		this.packetInterceptor = null;
		this.packetListener = null;
		this.conversationManager = null;
		isConnectDisabled = false;
	}

	/**
	 * Package-private entry point that must run before login or sendPacket. Each call creates new
	 * listener objects and a new connection, so a second call, as made by connectIfNeeded,
	 * replaces the connection field rather than reusing the old connection.
	 */
	void init(Context context) {
		LogHelper.debug("initConnectionManager ");
		this.context = context;
		this.connectionListener = new XMPPConnectionListener();
		this.packetInterceptor = new XMPPMessageInterceptor();
		this.packetListener = new XMPPIQListener();;
		createConnection();// 连接
	}

	static{
		// Runs once, when this class is first loaded. Class.forName initialises these Smack
		// classes so their static setup has run before any connection exists. A failure is only
		// logged, and the class still loads.
		try {
			// 预先加载 Smack 相关类
			Class.forName("org.jivesoftware.smack.ReconnectionManager");
			Class.forName("org.jivesoftware.smackx.ServiceDiscoveryManager", true, ConnectionManager.class.getClassLoader());
		} catch (Exception e) {
			e.printStackTrace();
			LogHelper.debug("class loader error"+e.getMessage());
		}
	}

	/**
	 * 初始化扩展,配置Connection
	 * 创建连接
	 */
	private void createConnection() {
		LogHelper.debug("initConnectionConfiguration");
		// The service name from ChatDataManager becomes the XMPP domain of the connection,
		// separate from the host actually dialled.
		final ConnectionConfiguration connectionConfiguration = new ConnectionConfiguration( ChatDataManager.getInstance(context).getHost(),
				ChatDataManager.getInstance(context).getPort(),
				ChatDataManager.getInstance(context).getService());

		LogHelper.debug("connectionConfiguration host ="+ChatDataManager.getInstance().getHost()+" : port = "+ChatDataManager.getInstance().getPort()+" : serviceName = "+ChatDataManager.getInstance().getService());
		// With SASL disabled, Smack falls back to its non-SASL login. SecurityMode.disabled means
		// no TLS is negotiated on this stream.
		connectionConfiguration.setSASLAuthenticationEnabled(false);
		connectionConfiguration
				.setSecurityMode(ConnectionConfiguration.SecurityMode.disabled);
		connectionConfiguration.setReconnectionAllowed(true);// 设置重新连接允许
		connectionConfiguration.setSendPresence(true);// 上线
		// This is a static, process-wide setting: every Roster created afterwards accepts incoming
		// subscription requests automatically.
		Roster.setDefaultSubscriptionMode(Roster.SubscriptionMode.accept_all);
		connectionConfiguration.setCompressionEnabled(false);// 不压缩
		connectionConfiguration.setSelfSignedCertificateEnabled(false);
		// The roster is not fetched during login, so login finishes without waiting for a roster
		// reply.
		connectionConfiguration.setRosterLoadedAtLogin(false);

		connection = new XMPPConnection(connectionConfiguration);// 开启连接对象
		// Cleared so that getConversationManager builds a new manager bound to this new connection
		// and not to the previous one.
		conversationManager = null;
		// Providers go into the global ProviderManager before connecting, so stanzas arriving
		// right after the stream opens can already be parsed.
		configProviders(ProviderManager.getInstance());// 配置扩展服务
		// Returns at once, because connecting and listener setup happen on the executor thread.
		// Callers cannot assume isConnected() is true right after init.
		connectAsync();
	}

	/**
	 * 添加链接的监听
	 */
	private void addConnectionListeners() {
		// Called from the connect task only. If the connection is not connected at that moment,
		// nothing is attached.
		LogHelper.debug("initConfigureConnection");
		if (isConnected()) { // 链接时候才可以使用监听
			LogHelper.debug(" \u6dfb\u52a0\u8fde\u63a5\u76d1\u542c  initConfigureConnection");
			connection.addConnectionListener(connectionListener);
			// The interceptor is limited to outgoing chat-type messages. The one listener object
			// is registered with a normal-type filter and with a chat-type filter.
			connection.addPacketInterceptor(packetInterceptor, new MessageTypeFilter(Message.Type.chat));
			connection.addPacketListener(packetListener, new MessageTypeFilter(Message.Type.normal));
            connection.addPacketListener(packetListener, new MessageTypeFilter(Message.Type.chat));
		}
	}

	/**
	 * 移除所有状态监听器、消息接收器、消息发送器
	 */
	void removeAllConnectionListeners() {
		LogHelper.debug(" > removeAllConnectionListener ");
		// These null checks cover calls made before init, when the constructor has left the
		// connection and every listener null.
		if (connection != null) {
			if (connectionListener != null) {
				connection.removeConnectionListener(connectionListener);
			}
			if (packetListener != null) {
				connection.removePacketListener(packetListener);
			}
			if (packetInterceptor != null) {
				connection.removePacketInterceptor(packetInterceptor);
			}
		}
	}

	/**
	 * 配置扩展插件
	 * @param pm
	 */
	private void configProviders(ProviderManager pm) {
		LogHelper.debug(" configProvider ");
		// Each pair is an XMPP element name and namespace, mapped to the Smack provider that
		// parses it.
		if (null != pm) {
			pm.addIQProvider("query", "jabber:iq:private", new PrivateDataManager.PrivateDataIQProvider());
			// The Time and Version IQ classes are loaded by name. If one is missing, only that
			// provider is skipped and registration continues.
			try {
				pm.addIQProvider("query", "jabber:iq:time", Class.forName("org.jivesoftware.smackx.packet.Time"));
			} catch (ClassNotFoundException e) {
				LogHelper.debug("Can't load class for org.jivesoftware.smackx.packet.Time");
			}
			pm.addExtensionProvider("html", "http://jabber.org/protocol/xhtml-im", new XHTMLExtensionProvider()); // html
			pm.addExtensionProvider("x", "jabber:x:roster", new RosterExchangeProvider());
			pm.addExtensionProvider("x", "jabber:x:event", new MessageEventProvider());
			// Each chat state is its own element, so the one provider class is registered under
			// all five element names.
			pm.addExtensionProvider("active", "http://jabber.org/protocol/chatstates", new ChatStateExtension.Provider());
			pm.addExtensionProvider("composing", "http://jabber.org/protocol/chatstates", new ChatStateExtension.Provider());
			pm.addExtensionProvider("paused", "http://jabber.org/protocol/chatstates", new ChatStateExtension.Provider());
			pm.addExtensionProvider("inactive", "http://jabber.org/protocol/chatstates", new ChatStateExtension.Provider());
			pm.addExtensionProvider("gone", "http://jabber.org/protocol/chatstates", new ChatStateExtension.Provider());
			pm.addIQProvider("si", "http://jabber.org/protocol/si", new StreamInitiationProvider());
			pm.addExtensionProvider("x", "jabber:x:conference", new GroupChatInvitation.Provider());
			pm.addIQProvider("query", "http://jabber.org/protocol/disco#items", new DiscoverItemsProvider());
			pm.addIQProvider("query", "http://jabber.org/protocol/disco#info", new DiscoverInfoProvider());
			pm.addExtensionProvider("x", "jabber:x:data", new DataFormProvider());
			pm.addExtensionProvider("x", "http://jabber.org/protocol/muc#user", new MUCUserProvider());
			pm.addIQProvider("query", "http://jabber.org/protocol/muc#admin", new MUCAdminProvider());
			pm.addIQProvider("query", "http://jabber.org/protocol/muc#owner", new MUCOwnerProvider());
			pm.addExtensionProvider("x", "jabber:x:delay", new DelayInformationProvider());
			try {
				pm.addIQProvider("query", "jabber:iq:version", Class.forName("org.jivesoftware.smackx.packet.Version"));
			} catch (ClassNotFoundException e) {
				LogHelper.error("loader org.jivesoftware.smackx.packet.Version error");
			}
			pm.addIQProvider("vCard", "vcard-temp", new VCardProvider());
			pm.addIQProvider("offline", "http://jabber.org/protocol/offline", new OfflineMessageRequest.Provider());
			pm.addExtensionProvider("offline", "http://jabber.org/protocol/offline", new OfflineMessageInfo.Provider());
			pm.addIQProvider("query", "jabber:iq:last", new LastActivity.Provider());
			pm.addIQProvider("sharedgroup", "http://www.jivesoftware.org/protocol/sharedgroup", new SharedGroupsInfo.Provider());
			pm.addExtensionProvider("addresses", "http://jabber.org/protocol/address", new MultipleAddressesProvider());
		}
	}

	/**
	 * 登录
	 * @param userName  用户名
	 * @param password  密码
	 * @param resource  标记字段
	 * @return 1 成功，2 登录异常，3 已登录，5 未连接
	 */
	public int login(final String userName ,final String password,final String resource){
		// Starts at 2, so any exception thrown during login, which is caught and printed below, is
		// reported as a login error.
		int result=2;
		try {
			LogHelper.debug("  connectionLogin    start ");
			boolean connect = isConnected();
			if (!connect) {
				LogHelper.debug("Connection is not connected as expected");
				// Returns 5 without trying to log in. Reconnecting is the job of syncConnection,
				// not of this method.
				result=5;
			}else {
				if (isAuthenticated()) {
					LogHelper.debug("already login. skip");
					result=3;
				}else {
					// This call blocks until the server answers, so it belongs off the main
					// thread; autoLogin calls it from the executor.
					connection.login(userName, password, resource);
					// AppChatManager is marked connected only after authentication succeeds. A
					// thrown exception skips this line and leaves result at 2.
					AppChatManager.getInstance().setConnected(true);
					LogHelper.debug("  connectionLogin    end ");
					result= 1;
				}
			}
		} catch (XMPPException e) {
			e.printStackTrace();
		}catch(Exception e){
			e.printStackTrace();
		}
		return result;
	}


	/**
	 * getContext
	 * @return
	 */
	public Context getContext() {
		return context;
	}

	/**
	 * 是否已登录认证
	 */
	public boolean isAuthenticated() {
		// False both before the connection is built and while it is not authenticated.
		return !(connection == null || !connection.isAuthenticated());
	}

	/**
	 *
	 * 是否已连接
	 */
	public boolean isConnected() {
		return !(connection == null || !connection.isConnected());

	}

	// 消息管理器(首次获取时创建)
	ConversationManager getConversationManager() {
		// Returns null before init. createConnection resets the field, so the manager always
		// follows the current connection.
		if (conversationManager == null && connection != null) {
			conversationManager = new ConversationManager(connection);
		}
		return conversationManager;
	}

	public void sendPacket(Packet packet) throws SendPacketException {
		// 发送前判断是否已登录
		if (!isAuthenticated()) {
			LogHelper.debug("connection is not error");
			// The packet is dropped, not queued, when the session is not authenticated. Callers
			// must handle the exception.
			throw new SendPacketException("connection is not error");
		}
		connection.sendPacket(packet); // 发送消息
	}

	/**
	 * 断掉连接，向服务器发送 下线 通知
	 */
	private void disconnectWithPresence() {// 断掉连接
		if (connection != null) {
			// Sending unavailable presence before closing tells the server and contacts that the
			// user went offline.
			connection.disconnect(new Presence(Presence.Type.unavailable));
		}
	}

	/**
	 * 异步连接
	 */
	private void connectAsync() {
		LogHelper.debug("  connect   ****** ");
		// There are three cases. With no connection object, the task only logs. If already
		// connected, it only attaches listeners. Otherwise it connects, then attaches listeners
		// and starts the ping service. Failures are only logged, so the caller gets no signal
		// apart from isConnected().
		ExecutorServiceUtils.execute(new Runnable() {
			@Override
			public void run() {
				if (connection == null) {
					LogHelper.debug("connection is null");
				} else if (connection.isConnected()) {
					addConnectionListeners();
				} else {
					try {
						connection.connect();
						LogHelper.debug("xmpp service connect "
								+ connection.isConnected());
						if (isConnected()) {
							addConnectionListeners();
							startConnectionKeepAlivePing();
						}
					} catch (XMPPException e) {
						// The network check only adds a log line that separates a missing network
						// from a server failure.
						if (!Utils.isNetworkAvailable(context)) {
							LogHelper.error("no network available");
						}
						e.printStackTrace();
						LogHelper.error("connection.connect() failed: "
								+ e.getMessage());
					}catch(Exception e){
						LogHelper.error("\u5176\u4ed6\u8fde\u63a5\u5f02\u5e38:"+e.getMessage());
					}
				}
			}
		});
	}

	/**
	 * Returns at once and disconnects on the executor, so isConnected() can still be true right
	 * after this call.
	 */
	public void disconnect() {
		LogHelper.debug(" ------- disconnect");
		// 退出时候，修改Presence为Type.unavailable
		ExecutorServiceUtils.execute(new Runnable() {
			@Override
			public void run() {
				try {
					disconnectWithPresence();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Reconnects without logging in; the login=true path of connectIfNeeded would also queue
	 * autoLogin.
	 */
	public void syncConnection() {
		connectIfNeeded(false);
	}

	private void connectIfNeeded(boolean login) {
		// After setConnectDisabled(true), this method only logs and returns, so the SDK does not
		// reconnect.
		if (isConnectDisabled) {
			LogHelper.debug("isConnectDisabled is true");
			return;
		} else if (!isConnected() && !isAuthenticated()) {
			// 重新初始化并连接
			init(AppChatManager.getInstance().getContext());
			// The connection is rebuilt only when it is neither connected nor authenticated.
			// autoLogin just queues a login using the stored credentials.
			if (login) {
				autoLogin();
			}
			return;
		}else{
			LogHelper.debug("connectionSync()  --- connection is connected && server ok " );
		}
	}
	// 自动登录
	private void autoLogin() {
		// All three credentials come from ChatDataManager. If any is empty, no login is attempted.
		final String userName = ChatDataManager.getInstance().getUserName();
		final String userPassword = ChatDataManager.getInstance().getUserPassword();
		final String resource = ChatDataManager.getInstance().getResource();
		if(StringUtils.isEmpty(userName)||StringUtils.isEmpty(userPassword)||StringUtils.isEmpty(resource)){
			LogHelper.debug("auto login chat sdk params is null");
			return;
		}
		ExecutorServiceUtils.execute(new Runnable() {
			@Override
			public void run() {
				int result = login(userName, userPassword, resource);
				// Only code 1 counts as success. Every other code, including 3 for an existing
				// login, takes the failure branch.
				if (result==1) {
					LogHelper.debug("auto login chat sdk success");
				} else {
					LogHelper.debug("auto login chat sdk failure");
				}
			}
		});
	}
	/**
	 * Read only by connectIfNeeded. Setting it does not close an existing connection.
	 */
	public void setConnectDisabled(boolean isDisabled) {
		isConnectDisabled = isDisabled;
	}

	/**
	 * Null before init and replaced by each rebuild through init, so a stored reference can go
	 * stale.
	 */
	public XMPPConnection getConnection() {
		return connection;
	}

	/**
	 * Does nothing when keep-alive is disabled in AppChatManager or no context is set. Otherwise
	 * it starts ConnectPingService; starting a service that is already running does not create a
	 * second instance.
	 */
	public void startConnectionKeepAlivePing() {
		LogHelper.debug("startConnectionKeepAlivePing");
		if (!AppChatManager.getInstance().isKeepLiveEnabled() || AppChatManager.getInstance().getContext() == null) {
			return;
		}
		Intent intent = new Intent();
		intent.setClass(AppChatManager.getInstance().getContext(), ConnectPingService.class);
		AppChatManager.getInstance().getContext().startService(intent);
	}

	/**
	 * Uses the same guards as the start method. If keep-alive is disabled after the service has
	 * started, this returns without stopping it.
	 */
	public void stopConnectionKeepAlivePing() {
		LogHelper.debug("stopConnectionKeepAlivePing");
		if (!AppChatManager.getInstance().isKeepLiveEnabled() || AppChatManager.getInstance().getContext() == null) {
			return;
		}
		Intent intent = new Intent();
		intent.setClass(AppChatManager.getInstance().getContext(), ConnectPingService.class);
		AppChatManager.getInstance().getContext().stopService(intent);
	}
}
