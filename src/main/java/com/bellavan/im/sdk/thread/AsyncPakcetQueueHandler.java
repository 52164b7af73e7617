/*
 * Queues packets from any thread and hands them one by one to handlePacket on a single
 * low-priority daemon thread. enqueue schedules a message 10 ms later on the Handler, and handling
 * that message starts a drain on the executor unless the running flag shows one is in progress. A
 * drain that finishes with packets still queued posts another message. Subclasses implement only
 * handlePacket.
 */
package com.bellavan.im.sdk.thread;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import java.util.Vector;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import org.jivesoftware.smack.packet.Packet;
import org.jivesoftware.smack.util.StringUtils;

/**
 * Packege: com.bellavan.im.sdk.thread
 *
 */
public abstract class AsyncPakcetQueueHandler<T extends Packet> {

  private Vector<T> queue = new Vector<>();
  private volatile boolean running = false;
  private ExecutorService executor = null;
  @SuppressLint("HandlerLeak")
  private Handler handler = new Handler() {
    public void handleMessage(Message msg) {
      switch (msg.what) {
        case 0:
          // Removing pending message 0 collapses a burst of enqueue calls into a single pass.
          removeMessages(msg.what);
          processQueue();
          break;
        case 1:
          processQueue();
          break;
      }
    }
  };

  public AsyncPakcetQueueHandler() {

    final String prefix = "message-" + StringUtils.randomString(6);
    executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
      @Override
      public Thread newThread(Runnable r) {
        Thread thread = new Thread(r, "Connection Thread for Reveiving  " + prefix);
        thread.setPriority(Thread.MIN_PRIORITY);
        thread.setDaemon(true);
        return thread;
      }
    });
  }

  public void enqueue(T packet) {
    queue.add(packet);
    handler.sendEmptyMessageDelayed(0, 10);
  }

  private void processQueue() {
    int count = queue.size();
    if (!running) {
      running = true;
      executor.execute(new Runnable() {
        public void run() {
          for (; ; ) {
            int n = queue.size();
            if (n <= 0) {
              break;
            }

            Packet p = queue.firstElement();
            handlePacket((T) p);
            // The packet is removed only after handlePacket returns, so it stays at the head and
            // counts in size while it is being handled.
            queue.remove(p);

            // If one packet was queued at the start of this iteration, the drain ends without
            // sleeping; otherwise it waits 20 ms between packets.
            if (n == 1) {
              break;
            }

            try {
              Thread.sleep(20);
            } catch (InterruptedException e) {
              e.printStackTrace();
            }
          }

          running = false;
          if (!queue.isEmpty()) {
            handler.sendEmptyMessage(0);
          }
        }
      });
    }

    // With more than one packet queued, another pass is also scheduled 5 s later.
    if (count > 1) {
      handler.sendEmptyMessageDelayed(1, 5000);
    }
  }

  public void execute(Runnable runnable) {
    // Runs the task on the same single thread as packet handling, so the two are executed in
    // order.
    executor.execute(runnable);
  }

  public abstract void handlePacket(T packet);

}
