/*
 * Plays a chat voice clip and shows its state on two image views. Playback switches from the idle
 * icon to an animated playing icon and hands the clip to MediaPlayerManager. A PlayerCallBack
 * registered with the manager stops the animation and restores the idle icon when playback
 * completes or fails.
 */
package com.bellavan.b2b.qifuyun_android.app.im.util;

import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.manager.MediaPlayerManager;

public class VoicePlayerUtils {

    /**
     * @param voiceUrlOrPath 语音地址
     * @param playingView    播放view
     * @param idleView       空闲view
     */
    public static void playChatVoice(@NonNull String voiceUrlOrPath, @NonNull ImageView playingView, @NonNull ImageView idleView) {
        // Returns without playing when either view is null.
        if (playingView==null || idleView == null) return;

        idleView.setVisibility(View.GONE);
        playingView.setVisibility(View.VISIBLE);
        playingView.setBackgroundResource(R.drawable.player_from_chat_voice);
        // The cast works only if player_from_chat_voice is an animation drawable.
        AnimationDrawable animation = (AnimationDrawable) playingView.getBackground();
        animation.start();

        MediaPlayerManager playerManager = MediaPlayerManager.getInstance();
        playerManager.play(voiceUrlOrPath);
        // The callback keeps the animation and both views, so each play restores the views it
        // changed.
        playerManager.setListener(new PlayerCallBack(animation, playingView, idleView));
    }


    /**
     * Puts the two views back to their idle state; both callbacks stop the animation first.
     */
    private static class PlayerCallBack implements MediaPlayerManager.OnMediaListener {

        private AnimationDrawable animation;
        private ImageView playingView;
        private ImageView idleView;

        public PlayerCallBack(AnimationDrawable animation, ImageView playingView, ImageView idleView) {
            this.animation = animation;
            this.playingView = playingView;
            this.idleView = idleView;
        }

        @Override
        public void onComplete() {
            animation.stop();

            idleView.setVisibility(View.VISIBLE);
            playingView.setVisibility(View.GONE);
        }

        @Override
        public void onError() {
            // On error the shared player is also stopped before the idle icon is shown again.
            animation.stop();
            MediaPlayerManager.getInstance().stop();

            idleView.setVisibility(View.VISIBLE);
            playingView.setVisibility(View.GONE);
        }
    }
}
