/*
 * Three SDK workers are run under Robolectric, each through a test-made subclass or callback that
 * records what it is told. The packet queue is fed two messages from the test thread and polled
 * until its own thread has handled both. The voice player is run on a path that does not exist,
 * and the receiver is handed two connectivity broadcasts, one on either side of the network going
 * away.
 */
package com.bellavan.im.sdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.bellavan.im.sdk.receiver.BaseChatMessageReceiver;
import com.bellavan.im.sdk.thread.AsyncPakcetQueueHandler;
import com.bellavan.im.sdk.thread.PlayerRunnable;

import java.io.FileNotFoundException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.jivesoftware.smack.packet.Message;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The SDK's packet queue, voice player and network-aware receiver. */
@RunWith(RobolectricTestRunner.class)
public class SdkWorkersTest {

    @Test
    public void packetQueueHandlesPacketsInOrderOnItsOwnThread() throws Exception {
        // A thread-safe list, because the queue adds to it on its own thread while the test thread
        // polls its size.
        List<String> handled = new CopyOnWriteArrayList<>();
        AsyncPakcetQueueHandler<Message> queue = new AsyncPakcetQueueHandler<Message>() {
            @Override
            public void handlePacket(Message packet) {
                // Each entry is the body plus whether the handling thread's name starts with
                // "Connection Thread", so "1 true" means message 1 was handled on such a thread.
                handled.add(packet.getBody() + " " + Thread.currentThread().getName().startsWith("Connection Thread"));
            }
        };
        for (String body : new String[]{"1", "2"}) {
            Message message = new Message();
            message.setBody(body);
            queue.enqueue(message);
        }
        // Runs whatever is due on Robolectric's main looper in the next 10 ms, so work posted
        // there is not left waiting while the test sleeps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        // Waits at most 250 × 20 ms = 5 s and stops as soon as both packets are in; on timeout the
        // assert below shows what did arrive.
        for (int i = 0; i < 250 && handled.size() < 2; i++) {
            Thread.sleep(20);
        }
        assertEquals(Arrays.asList("1 true", "2 true"), handled);
    }

    @Test
    public void playerReportsStartThenTheErrorOfAMissingFile() {
        List<Object> events = new ArrayList<>();
        // run() is called directly on the test thread, so every callback has fired before the
        // assert and a plain list is enough.
        new PlayerRunnable("/no/such/voice.amr", new PlayerRunnable.IPlayerCallback() {
            public String onComplete(MediaPlayer mp) {
                events.add("complete");
                return null;
            }

            public void onStart() {
                events.add("start");
            }

            public void onError(Exception e) {
                events.add(e.getClass());
            }
        }).run();
        // onStart comes before the failure, and onComplete is never reached for a file that cannot
        // be opened.
        assertEquals(Arrays.asList("start", FileNotFoundException.class), events);
    }

    @Test
    public void receiverReportsTheNetworkBeforeEachIntent() {
        List<String> calls = new ArrayList<>();
        BaseChatMessageReceiver receiver = new BaseChatMessageReceiver() {
            protected void onChatMessage(Context context, Intent intent) {
                calls.add(intent.getAction());
            }

            public void onNetworkChanged(boolean available) {
                calls.add("network " + available);
            }
        };
        Application app = RuntimeEnvironment.getApplication();
        // The first broadcast sees Robolectric's default active network, which the test expects to
        // be reported as available.
        receiver.onReceive(app, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Clearing the active network info makes the second broadcast report no network.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        receiver.onReceive(app, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));

        String action = ConnectivityManager.CONNECTIVITY_ACTION;
        // Each intent gives the network state first and then the chat callback with the same
        // action.
        assertEquals(Arrays.asList("network true", action, "network false", action), calls);
    }
}
