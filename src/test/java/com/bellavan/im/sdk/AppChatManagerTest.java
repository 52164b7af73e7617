/*
 * Exercises the IM SDK's AppChatManager singleton against the Prosody instance from AppHost. alice
 * goes through the SDK, bob is a plain Smack connection kept open for the whole class, and carol
 * logs in over a raw socket. Before each test, aliceLogsIn reconnects the shared ConnectionManager
 * connection, hands the SDK listeners bound to this test's queues and flags, and logs alice in
 * only if she is not already authenticated. That step repairs what logout, conflict and
 * stream-error tests leave behind. await idles Robolectric's main looper while it polls, because
 * the SDK reports login results there.
 */
package com.bellavan.im.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bellavan.b2b.qifuyun_android.app.AppHost;
import com.bellavan.im.sdk.exception.SendPacketException;
import com.bellavan.im.sdk.keepalive.KeepAliveManager;
import com.bellavan.im.sdk.keepalive.PingFailedListener;
import com.bellavan.im.sdk.listener.callback.ImConnectionCallBack;
import com.bellavan.im.sdk.listener.callback.OnChatMessageListener;
import com.bellavan.im.sdk.listener.callback.XMPPCallBackListener;
import com.bellavan.im.sdk.packet.AttachmentPacketExtension;
import com.bellavan.im.sdk.packet.ChatMessage;
import com.bellavan.im.sdk.service.ConnectPingService;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.jivesoftware.smack.PacketCollector;
import org.jivesoftware.smack.SmackConfiguration;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.filter.IQTypeFilter;
import org.jivesoftware.smack.filter.MessageTypeFilter;
import org.jivesoftware.smack.filter.PacketExtensionFilter;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Packet;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smackx.ChatState;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/**
 * The IM SDK's jobs against Prosody: alice uses the SDK as the app does, bob is a plain Smack client.
 */
@RunWith(RobolectricTestRunner.class)
public class AppChatManagerTest {

    private static final String PASSWORD = "secret";
    private static final String RESOURCE = "app";
    private static ProsodyServer server;
    private static XMPPConnection bob;

    /**
     * The SDK is a process-wide singleton, while the queues and flags below are new for each test
     * instance. Because of this, aliceLogsIn must set the listeners again each time, so events
     * reach this instance.
     */
    private final AppChatManager sdk = AppChatManager.getInstance();
    /**
     * Fed by onIncomingPacket with every packet cast to Message. A packet of any other type would
     * throw ClassCastException in the SDK's callback.
     */
    private final BlockingQueue<Message> incoming = new LinkedBlockingQueue<>();
    /**
     * Packet IDs that the SDK reports through onMessageSent.
     */
    private final BlockingQueue<String> sent = new LinkedBlockingQueue<>();
    /**
     * Set only by ConnectionEvents.onConflict and onConnectionError, so each test starts with both
     * cleared.
     */
    private final AtomicBoolean conflict = new AtomicBoolean();
    private final AtomicReference<Exception> connectionError = new AtomicReference<>();

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.start(); // the app's App.onCreate sets the SDK up against this Prosody
        server = AppHost.prosody;
        // carol is created here but only logs in over the raw socket.
        server.createUser("alice", PASSWORD);
        server.createUser("bob", PASSWORD);
        server.createUser("carol", PASSWORD);
        // bob logs in once and stays connected for the whole class. Tests attach and cancel their
        // own collectors on his connection.
        bob = server.login("bob", PASSWORD, RESOURCE);
    }

    @AfterClass
    public static void logOut() throws Exception {
        // Logs alice out before bob's connection is closed. The callback is null because nothing
        // waits on the result here.
        AppChatManager.getInstance().logout(null);
        bob.disconnect();
    }

    @Before
    public void aliceLogsIn() throws Exception {
        ConnectionManager.getInstance().syncConnection(); // connects again after a logout or a conflict
        sdk.setListeners(new ConnectionEvents(), new OnChatMessageListener() {
            public void onMessageSent(String packetID) {
                sent.add(packetID);
            }

            public void onErrorMessage(Message message) {
            }

            public void onIncomingPacket(Packet packet) {
                incoming.add((Message) packet);
            }
        });
        // Login needs a live connection, so this waits first. If the connection never comes up,
        // the test fails after about 10 s.
        await(() -> ConnectionManager.getInstance().isConnected());
        if (!ConnectionManager.getInstance().isAuthenticated()) {
            // Code 1 is the success value that the callback helper records.
            assertEquals(1, login());
        }
    }

    @Test
    public void aliceGetsBobsChatMessageWithItsAttachment() throws Exception {
        // Addressed to alice's full JID, with the resource she logged in with.
        Message message = new Message("alice@" + ProsodyServer.SERVICE + "/" + RESOURCE, Message.Type.chat);
        message.setBody("看看这个零件");
        message.addExtension(AttachmentPacketExtension.createWithContent(AttachmentPacketExtension.VALUE_10, "img/part.png"));
        bob.sendPacket(message);

        Message got = incoming.poll(10, TimeUnit.SECONDS);
        // Skips messages that are not this one, such as ones left from earlier tests, by matching
        // the packet ID.
        while (got != null && !message.getPacketID().equals(got.getPacketID())) {
            got = incoming.poll(10, TimeUnit.SECONDS);
        }
        assertEquals(bob.getUser(), got.getFrom());
        assertEquals("看看这个零件", got.getBody());
        // The extension is read as element "att" in namespace "urn:syt:ape" and parsed again from
        // its XML. Type VALUE_10 comes back as 10.
        AttachmentPacketExtension att = AttachmentPacketExtension.parseXML(got.getExtension("att", "urn:syt:ape").toXML());
        assertEquals(10, att.getType());
        assertEquals("img/part.png", att.getContent());
    }

    @Test
    public void aliceSendsAChatMessageAndTheServersReceiptComesBackAsOnMessageSent() throws Exception {
        // The collector is created before sending so that bob cannot receive the message before it
        // exists.
        PacketCollector atBob = bob.createPacketCollector(new MessageTypeFilter(Message.Type.chat));
        Message message = new Message("bob@" + ProsodyServer.SERVICE, Message.Type.chat);
        message.setBody("有货吗");
        sdk.sendPacket(message);

        assertEquals("有货吗", ((Message) atBob.nextResult(10000)).getBody());
        // The ID reported through onMessageSent must equal the ID of the packet alice sent.
        assertEquals(message.getPacketID(), sent.poll(10, TimeUnit.SECONDS));
        atBob.cancel();
    }

    @Test
    public void chatStateGoesToThePeersBareJid() throws Exception {
        PacketCollector atBob = bob.createPacketCollector(new PacketExtensionFilter("http://jabber.org/protocol/chatstates"));
        assertTrue(sdk.isConnected()); // set by the login
        // The target is given with a resource. Bob's collector only matches packets that carry the
        // chat-state extension.
        sdk.sendChatState("bob@" + ProsodyServer.SERVICE + "/" + RESOURCE, ChatState.composing);

        Packet got = atBob.nextResult(10000);
        assertEquals("composing", got.getExtension("http://jabber.org/protocol/chatstates").getElementName());
        atBob.cancel();
    }

    @Test
    public void aChatMessageToABuiltAddressReachesThePeersStreamAndTheSendersStreamStaysUp() throws Exception {
        // try-with-resources closes carol's socket before the check below, which shows that
        // alice's stream survived the custom stanza.
        try (Socket carol = rawLogin("carol")) {
            // buildAddress turns a user name and the service into the recipient address. The
            // message is the SDK's own chat_message stanza, which the raw reader below looks for
            // as text.
            ChatMessage message = new ChatMessage(sdk.buildAddress("carol", ProsodyServer.SERVICE), ChatMessage.Type.chat);
            message.setContentType(ChatMessage.TYPE_TEXT);
            message.setContent("有货吗");
            sdk.sendChatMessage(message);

            String got = readUntil(carol, "</chat_message>");
            got = got.substring(got.indexOf("<chat_message ")); // attributes in any order
            // Attributes are checked one by one as substrings, because the server may write them
            // in any order.
            assertTrue(got, got.contains(" id='" + message.getPacketID() + "'"));
            assertTrue(got, got.contains(" from='alice@" + ProsodyServer.SERVICE + "/" + RESOURCE + "'"));
            // Content type 1 is what ChatMessage.TYPE_TEXT puts on the wire.
            assertTrue(got, got.contains("<content_type>1</content_type><content>有货吗</content>"));
        }
        PacketCollector atBob = bob.createPacketCollector(new MessageTypeFilter(Message.Type.chat));
        Message after = new Message("bob@" + ProsodyServer.SERVICE, Message.Type.chat);
        after.setBody("还在吗");
        // A normal chat message sent after carol's exchange proves that alice's connection still
        // delivers.
        sdk.sendPacket(after);
        assertEquals("还在吗", ((Message) atBob.nextResult(10000)).getBody());
        atBob.cancel();
    }

    @Test
    public void logoutDisconnectsAndForgetsTheUserButNotTheServer() throws Exception {
        AtomicBoolean done = new AtomicBoolean();
        // The check right after the call expects logout to report done before it returns, without
        // waiting.
        sdk.logout(callback(done, new AtomicInteger()));
        assertTrue(done.get());
        await(() -> !ConnectionManager.getInstance().isConnected());

        assertNull(sdk.getJidUser());
        assertFalse(sdk.isConnected());
        // The user name is cleared to an empty string, but the service stays, so a later login
        // still knows which server to use.
        assertEquals("", ChatDataManager.getInstance().getUserName());
        assertEquals(ProsodyServer.SERVICE, ChatDataManager.getInstance().getService());
        try {
            // Sending while logged out must throw SendPacketException.
            sdk.sendPacket(new Presence(Presence.Type.available));
            fail("sent while logged out");
        } catch (SendPacketException expected) {
            // not authenticated
        }
        assertEquals(5, login()); // not connected
    }

    @Test
    public void secondLoginOfTheSameUserFiresOnConflict() throws Exception {
        // A second login of alice with the same resource takes over her full JID, and her SDK
        // connection should then report onConflict. The next aliceLogsIn reconnects her.
        XMPPConnection other = server.login("alice", PASSWORD, RESOURCE);
        await(conflict::get);
        other.disconnect();
    }

    @Test
    public void aStreamErrorOtherThanAConflictFiresOnConnectionError() throws Exception {
        // Overriding toXML sends these exact characters through alice's connection, without Smack
        // building the stanza.
        ConnectionManager.getInstance().getConnection().sendPacket(new Packet() {
            public String toXML() {
                return "<message><body></message>"; // not well-formed: the server closes the stream with an error
            }
        });
        await(() -> connectionError.get() != null);
        // A stream error must reach onConnectionError without also being reported as a conflict.
        assertFalse(conflict.get());
    }

    @Test
    public void keepAlivePingIsAnsweredUntilThePingServiceStops() throws Exception {
        XMPPConnection connection = ConnectionManager.getInstance().getConnection();
        List<String> pings = new CopyOnWriteArrayList<>();
        List<String> answers = new CopyOnWriteArrayList<>();
        // Records the IDs of sent packets whose XML contains the ping namespace, and the IDs of
        // every IQ result received. A ping counts as answered when its ID shows up among the
        // results.
        connection.addPacketSendingListener(p -> pings.add(p.getPacketID()), p -> p.toXML().contains("urn:xmpp:ping"));
        connection.addPacketListener(p -> answers.add(p.getPacketID()), new IQTypeFilter(IQ.Type.RESULT));

        // Starts the keep-alive service the way Android would: create, then one start command.
        ServiceController<ConnectPingService> service = Robolectric.buildService(ConnectPingService.class).create().startCommand(0, 1);
        KeepAliveManager.getInstanceFor(connection).setPingInterval(100); // the service's 50 s, shortened
        // Waits until the first ping sent has come back as a result.
        await(() -> !pings.isEmpty() && answers.contains(pings.get(0)));

        // After the service is destroyed, the first sleep lets any ping already under way finish.
        // With a 100 ms interval, the next 300 ms would show about three more pings if pinging had
        // not stopped.
        service.destroy();
        Thread.sleep(200);
        int count = pings.size();
        Thread.sleep(300);
        assertEquals(count, pings.size());
    }

    @Test
    public void unansweredPingTellsThePingFailedListener() throws Exception {
        KeepAliveManager manager = KeepAliveManager.getInstanceFor(ConnectionManager.getInstance().getConnection());
        CountDownLatch failed = new CountDownLatch(1);
        PingFailedListener listener = failed::countDown;
        manager.addPingFailedListener(listener);
        // The reply timeout is global Smack configuration. It is shortened so an unanswered ping
        // fails in 300 ms, and the finally block sets it back to 5000 for the tests after this
        // one.
        SmackConfiguration.setPacketReplyTimeout(300);
        // Pausing the server stops answers, so the next ping times out and counts the latch down.
        server.pause(true);
        try {
            manager.setPingInterval(100);
            assertTrue(failed.await(5, TimeUnit.SECONDS));
        } finally {
            // Stops pinging and removes the listener before the server resumes, so no late ping
            // failures leak into other tests.
            manager.stopPinging();
            manager.removePingFailedListener(listener);
            SmackConfiguration.setPacketReplyTimeout(5000);
            server.pause(false);
        }
    }

    @Test
    public void sendActionBroadcastsThroughTheSdkContext() {
        sdk.sendAction("roster.newmessage");
        // Only the first broadcast the application recorded is checked.
        assertEquals("roster.newmessage",
                shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
    }

    /** Logs alice in through the SDK; the login code: 1 success, else the code onError got. */
    private int login() throws Exception {
        AtomicInteger code = new AtomicInteger();
        AtomicBoolean done = new AtomicBoolean();
        // The callback records the code and the done flag. await then runs the main looper until
        // the login task's result has been delivered there.
        sdk.login("alice", PASSWORD, RESOURCE, callback(done, code));
        await(done::get);
        return code.get();
    }

    /** A bare XMPP client on a socket, logged in by jabber:iq:auth: Smack 3 drops what it cannot parse. */
    private static Socket rawLogin(String user) throws Exception {
        // Connects directly to the Prosody port. The 10 s read timeout makes readUntil fail with a
        // socket timeout instead of blocking forever.
        Socket socket = new Socket(ProsodyServer.HOST, server.port);
        socket.setSoTimeout(10000);
        // Opens the stream and sends the legacy auth query in one write, without waiting for the
        // server's stream header or features.
        socket.getOutputStream().write(("<stream:stream to='" + ProsodyServer.SERVICE + "' xmlns='jabber:client'"
                + " xmlns:stream='http://etherx.jabber.org/streams' version='1.0'><iq type='set' id='auth'>"
                + "<query xmlns='jabber:iq:auth'><username>" + user + "</username><password>" + PASSWORD
                + "</password><resource>raw</resource></query></iq>").getBytes("UTF-8"));
        readUntil(socket, "type='result'"); // the auth's answer: its only iq
        return socket;
    }

    /** What the socket reads up to and with the text, in UTF-8. */
    private static String readUntil(Socket socket, String text) throws Exception {
        ByteArrayOutputStream read = new ByteArrayOutputStream();
        InputStream in = socket.getInputStream();
        // Reads one byte at a time and stops as soon as the text appears, so bytes after it stay
        // in the socket for the next read. The whole buffer is decoded again for each byte.
        while (!read.toString("UTF-8").contains(text)) {
            int b = in.read();
            if (b < 0) {
                // End of stream before the text appears fails with everything read so far.
                throw new AssertionError(text + " not read in " + read.toString("UTF-8"));
            }
            read.write(b);
        }
        return read.toString("UTF-8");
    }

    private static XMPPCallBackListener callback(AtomicBoolean done, AtomicInteger code) {
        return new XMPPCallBackListener() {
            public void onSuccess() {
                // The code is set before done. A waiter that sees done therefore also sees the
                // final code, and the atomic classes make both visible across threads.
                code.set(1);
                done.set(true);
            }

            public void onError(int errorCode, String msg) {
                code.set(errorCode);
                done.set(true);
            }
        };
    }

    /** Runs the main looper (the login task's result comes there) until the condition holds, 10 s at most. */
    private static void await(Callable<Boolean> condition) throws Exception {
        // Up to 500 rounds of idling the main looper and sleeping 20 ms, about 10 s. The condition
        // is checked before each round, so a condition that already holds returns at once.
        for (int i = 0; i < 500 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Checks once more, so a condition that never became true fails the test.
        assertTrue(condition.call());
    }

    /**
     * Records only conflicts and connection errors into this test's flags. Close and reconnect
     * events are ignored.
     */
    private class ConnectionEvents implements ImConnectionCallBack {
        public void onConflict() {
            conflict.set(true);
        }

        public void onConnectionClosed() {
        }

        public void onReconnecting(int seconds) {
        }

        public void onConnectionError(Exception e) {
            connectionError.set(e);
        }

        public void onReconnected() {
        }

        public void onReconnectFailed(Exception e) {
        }
    }
}
