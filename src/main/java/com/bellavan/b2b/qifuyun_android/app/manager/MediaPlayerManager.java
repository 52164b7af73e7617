/*
 * Plays one audio source at a time through a single lazily created MediaPlayer held by a
 * process-wide instance. play resets or creates the player, adds an http scheme to a path that is
 * neither an existing file nor a full URL, and starts playback once asynchronous preparation
 * finishes. On completion it calls stop, which releases the player and nulls it so the next play
 * builds a new one. One registered listener hears about setup errors and completion.
 */
package com.bellavan.b2b.qifuyun_android.app.manager;

import android.media.MediaPlayer;

import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;
import com.orhanobut.logger.Logger;

import java.io.File;

/**
 * <pre>
 * desc   : 媒体播放管理对象
 * </pre>
 */
public class MediaPlayerManager {

    private static MediaPlayerManager instance;

    private MediaPlayer player;

    private OnMediaListener listener;

    private static final String DEFAULT_HOST = "audio.host.example";

    public static MediaPlayerManager getInstance() {
        if (instance == null) {
            instance = new MediaPlayerManager();
        }
        return instance;
    }

    private MediaPlayerManager() {

    }

    public void play(final String path) {
        if (player == null) {
            player = new MediaPlayer();
        } else {
            // A reused player must be reset to the idle state before setDataSource can accept a
            // new source.
            player.reset();
        }
        if (StringUtils.isEmpty(path)) {
            Logger.d("音频路径不能为空");
            // An empty path is only logged, and the player is left allocated in its reset state.
            return;
        }
        String pathNew = path;
        File file = new File(path);
        // 既不是本地文件也不是完整网址时，补全协议头
        if (!file.exists() && !StringUtils.isUrl(path)) {
            pathNew = "http://" + path;
        }
        Logger.d("音频路径:" + pathNew);
        try {
            player.setDataSource(pathNew);
            player.prepareAsync();
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    player.start();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onError();
            }
        }

        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // stop releases the player, so the next play call creates a new one.
                stop();
                if (listener != null) {
                    listener.onComplete();
                }

            }
        });
    }

    public void stop() {
        try {
            if (player != null) {
                player.stop();
                player.release();
                player = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setListener(OnMediaListener listener) {
        this.listener = listener;
    }

    public interface OnMediaListener{
        void onComplete();

        void onError();
    }
}
