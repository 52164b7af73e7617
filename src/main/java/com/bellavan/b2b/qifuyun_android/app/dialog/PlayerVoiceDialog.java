/*
 * Plays a voice clip from a path inside a title-less dialog with an animated icon, and closes
 * itself when playback ends or fails. The constructor shows a preparing toast and takes the player
 * from MediaPlayerManager.getInstance(). Playback starts in onCreate, which runs when the dialog
 * is first shown, and the dialog then registers itself as the player's listener. Every dismissal
 * goes through the overridden dismiss(), which stops the player.
 */
package com.bellavan.b2b.qifuyun_android.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.application.App;
import com.bellavan.b2b.qifuyun_android.app.manager.MediaPlayerManager;
import com.bellavan.b2b.qifuyun_android.widget.utils.ToastUtils;
import com.orhanobut.logger.Logger;

public class PlayerVoiceDialog extends Dialog implements MediaPlayerManager.OnMediaListener {

    private MediaPlayerManager mediaPlayer;
    private Context context;
    private String voicePath;
    @BindView(R.id.img_voice)
    ImageView imgVoice;

    public PlayerVoiceDialog(Context context, String voicePath) {
        super(context);
        // requestWindowFeature must run before any content is set, so it sits in the constructor
        // ahead of setContentView in onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.context = context;
        this.voicePath = voicePath;
        ToastUtils.show(context, "正在准备语音资源...");
        mediaPlayer = MediaPlayerManager.getInstance();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_player_voice);
        // Binding must come before the lines below, which use imgVoice.
        ButterKnife.bind(this);
        mediaPlayer.play(voicePath);
        imgVoice.setBackgroundResource(R.drawable.player_voice);
        // The cast needs player_voice to be an AnimationDrawable; any other drawable type throws
        // ClassCastException here.
        AnimationDrawable animationDrawable = (AnimationDrawable) imgVoice.getBackground();
        animationDrawable.start();
        mediaPlayer.setListener(this);
    }

    /**
     * 如果没有显示就显示出来
     */
    public void showIfNotShowing() {
        if (!isShowing()) {
            show();
        }
    }

    /**
     * 如果当前正在显示就隐藏
     */
    public void dismissIfShowing() {
        if (isShowing()) {
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        // The player is stopped after super.dismiss(), so closing the dialog by any route,
        // including the back key, dismissIfShowing or the callbacks below, also halts playback.
        super.dismiss();
        Logger.d("dismiss()");
        mediaPlayer.stop();
    }

    @Override
    public void onComplete() {
        // Completion calls dismiss() directly rather than dismissIfShowing.
        dismiss();
    }

    @Override
    public void onError() {
        dismiss();
        ToastUtils.show(App.getContext(), "语音播放出错,请稍后重试!");
    }
}
