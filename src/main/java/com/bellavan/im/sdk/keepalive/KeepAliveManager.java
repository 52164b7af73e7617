/*
 * Checks an XMPP connection by sending ping IQs on a schedule and telling registered listeners
 * when one goes unanswered. getInstanceFor gives one manager per connection; setPingInterval
 * starts or restarts a periodic task on a scheduler thread shared by all managers, and stopPinging
 * ends it. Each run sends a ping only while the connection is up, then waits for a packet with the
 * same ID.
 */
package com.bellavan.im.sdk.keepalive;

import com.bellavan.im.sdk.utils.LogHelper;

import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import org.jivesoftware.smack.Connection;
import org.jivesoftware.smack.PacketCollector;
import org.jivesoftware.smack.SmackConfiguration;
import org.jivesoftware.smack.filter.PacketIDFilter;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.Packet;

/**
 * XMPP ping (XEP-0199) keep-alive for one connection: every ping interval an
 * {@code <iq type="get"><ping xmlns="urn:xmpp:ping"/></iq>} goes to the server; any answer, a
 * result or an error, shows the link is alive. No answer within the packet reply timeout tells
 * every PingFailedListener.
 */
public class KeepAliveManager {

    /**
     * Holds one manager per connection, filled on first request under the class lock.
     */
    private static final Map<Connection, KeepAliveManager> instances = new WeakHashMap<>();

    /**
     * A single daemon thread serves every manager, so pings run one at a time and this thread does
     * not keep the JVM alive.
     */
    private static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(
            new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    Thread thread = new Thread(r, "KeepAliveManager ping");
                    thread.setDaemon(true);
                    return thread;
                }
            });

    private final Connection connection;
    /**
     * Can be changed from any thread while ping() iterates it; adding the same listener twice
     * keeps one entry.
     */
    private final Set<PingFailedListener> pingFailedListeners = new CopyOnWriteArraySet<>();
    private ScheduledFuture<?> pingTask;

    public static synchronized KeepAliveManager getInstanceFor(Connection connection) {
        KeepAliveManager manager = instances.get(connection);
        if (manager == null) {
            manager = new KeepAliveManager(connection);
            instances.put(connection, manager);
        }
        return manager;
    }

    private KeepAliveManager(Connection connection) {
        this.connection = connection;
    }

    /**
     * Starts pinging, or restarts it with the new interval (in milliseconds).
     */
    public synchronized void setPingInterval(long pingInterval) {
        // Cancelling first leaves at most one scheduled task per manager.
        stopPinging();
        // Fixed delay counts from the end of each run: with a 30000 ms interval and a ping that
        // waits out a 5000 ms reply timeout, runs start 35 s apart.
        pingTask = scheduler.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                try {
                    ping();
                } catch (RuntimeException e) {
                    LogHelper.debug("ping failed: " + e);
                }
            }
        }, pingInterval, pingInterval, TimeUnit.MILLISECONDS);
    }

    public synchronized void stopPinging() {
        if (pingTask != null) {
            // Passing false lets a ping that is already running finish.
            pingTask.cancel(false);
            pingTask = null;
        }
    }

    public void addPingFailedListener(PingFailedListener listener) {
        pingFailedListeners.add(listener);
    }

    public void removePingFailedListener(PingFailedListener listener) {
        pingFailedListeners.remove(listener);
    }

    private void ping() {
        // While disconnected, nothing is sent and no listener is told.
        if (!connection.isConnected()) {
            return;
        }
        IQ ping = new IQ() {
            @Override
            public String getChildElementXML() {
                return "<ping xmlns=\"urn:xmpp:ping\"/>";
            }
        };
        ping.setTo(connection.getServiceName());
        // The collector is made before sending, so an answer that comes back at once is not
        // missed.
        PacketCollector collector = connection.createPacketCollector(new PacketIDFilter(ping.getPacketID()));
        Packet answer;
        try {
            connection.sendPacket(ping);
            answer = collector.nextResult(SmackConfiguration.getPacketReplyTimeout());
        } finally {
            // Cancelling in finally removes the collector even when sendPacket throws.
            collector.cancel();
        }
        if (answer == null) {
            LogHelper.debug("ping " + ping.getPacketID() + " got no answer");
            for (PingFailedListener listener : pingFailedListeners) {
                listener.onPingFailed();
            }
        }
    }
}
