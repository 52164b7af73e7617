/*
 * Plays one audio file with a MediaPlayer created on each run, calling onStart before loading,
 * onComplete when playback ends and onError on failure. The player is released after completion,
 * after an error, or when stop is called during playback. The field is then set to null, so later
 * calls see no player.
 */
package com.bellavan.im.sdk.thread;

import android.media.MediaPlayer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * 播放音频线程
 *
 */
public class PlayerRunnable implements Runnable {

  private String filePath = null;
  private IPlayerCallback callback;
  private MediaPlayer mediaPlayer;

  public PlayerRunnable(String filePath, IPlayerCallback callback) {
    this.filePath = filePath;
    this.callback = callback;
  }

  @Override
  public void run() {
    mediaPlayer = new MediaPlayer();
    try {
      if (callback != null) {
        callback.onStart();
      }
      File file = new File(filePath);
      FileInputStream fis = new FileInputStream(file);
      try {
        mediaPlayer.reset(); // 把各项参数恢复到初始状态
        mediaPlayer.setDataSource(fis.getFD());
      } finally {
        fis.close();
      }
      // prepare is synchronous, so run blocks the thread it runs on until the file is loaded.
      mediaPlayer.prepare(); // 进行缓冲
      mediaPlayer.start();// 播放
      mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
          if (mediaPlayer != null) {
            mediaPlayer.reset();
          }
          if (callback != null) {
            callback.onComplete(mp);
          }
          releasePlayer();
        }
      });
    } catch (IllegalArgumentException e) {
      e.printStackTrace();
      handleError(e);
    } catch (IllegalStateException e) {
      e.printStackTrace();
      handleError(e);
    } catch (IOException e) {
      e.printStackTrace();
      handleError(e);
    }
  }

  /**
   * 播放失败处理
   */
  private void handleError(Exception e) {
    // stop does nothing unless the player is playing, so the releasePlayer call after it frees a
    // player that failed before or during prepare.
    stop();
    releasePlayer();
    if (callback != null) {
      callback.onError(e);
    }
  }

  /**
   * 停止播放
   */
  public void stop() {
    // Only a player that is playing is stopped, reset and released; one that is prepared but idle
    // is left as it is.
    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
      mediaPlayer.stop();
      mediaPlayer.reset();
      releasePlayer();
    }
  }

  private void releasePlayer() {
    if (mediaPlayer != null) {
      mediaPlayer.release();
      // Nulling the field makes repeated release calls from the stop, completion and error paths
      // do nothing.
      mediaPlayer = null;
    }
  }

  public interface IPlayerCallback {
    String onComplete(MediaPlayer mp);

    void onStart();

    void onError(Exception e);
  }
}
