/*
 * Shared fixed pool of four threads, created lazily on the first execute call; the synchronized
 * method lets only one caller create it.
 */
package com.bellavan.im.sdk.thread;

import android.support.annotation.NonNull;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 线程池工具类
 */
public class ExecutorServiceUtils {
  private final static int POOL_SIZE = 4;
  private static ExecutorService executor;

  private static void initExecutor() {
    executor = Executors.newFixedThreadPool(POOL_SIZE);
  }

  public static synchronized void execute(@NonNull Runnable runnable) {
    if (null == executor) {
      initExecutor();
    }
    executor.execute(runnable);
  }

}
