/*
 * Android service that keeps the shared connection alive by having its KeepAliveManager ping at a
 * fixed interval, reporting failures to one listener the service owns. A start command sets this
 * up while the connection exists and is connected, and stops the service otherwise. onDestroy
 * removes the listener and stops pinging only if the connection is still connected at that moment.
 * The service offers no binding.
 */
package com.bellavan.im.sdk.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.bellavan.im.sdk.ConnectionManager;
import com.bellavan.im.sdk.keepalive.KeepAliveManager;
import com.bellavan.im.sdk.listener.PingFailedListenerImpl;
import com.bellavan.im.sdk.utils.LogHelper;

import org.jivesoftware.smack.Connection;

/**
 * ping心跳检测服务
 */
public class ConnectPingService extends Service {

  /**
   * Passed unchanged to setPingInterval: 50 * 1000 = 50000.
   */
  private static final long PING_INTERVAL = 50 * 1000;

  /**
   * The single ping-failed listener registered by this service.
   */
  private final PingFailedListenerImpl pingFailedListener = new PingFailedListenerImpl();

  @Override
  public void onCreate() {
    super.onCreate();
    LogHelper.debug("ping service create ... ");
  }


  @Nullable
  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    LogHelper.debug("ping service startCommand ... ");
    // Without a live connection the service stops itself; otherwise pinging is set up on the
    // connection's KeepAliveManager. Each start registers this service's single listener.
    Connection connection = ConnectionManager.getInstance().getConnection();
    if (connection == null || !connection.isConnected()) {
      stopSelf();
      LogHelper.debug("ping service stop ... ");
    } else {
      KeepAliveManager manager = KeepAliveManager.getInstanceFor(connection);
      manager.setPingInterval(PING_INTERVAL);
      manager.addPingFailedListener(pingFailedListener);
      LogHelper.debug("ping service start ... ");
    }
    // The superclass's return value decides how the system restarts the service after it is
    // killed.
    return super.onStartCommand(intent, flags, startId);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    LogHelper.debug("ping service destroy ... ");
    Connection connection = ConnectionManager.getInstance().getConnection();
    // If the connection has already dropped, the listener and pinging are left untouched here.
    if (connection != null && connection.isConnected()) {
      KeepAliveManager manager = KeepAliveManager.getInstanceFor(connection);
      manager.removePingFailedListener(pingFailedListener);
      manager.stopPinging();
    }
  }

}
