/*
 * Owns the overlay dialog shown during recording and switches its icon and status text between the
 * recording, want-to-cancel and too-short views. showDialog must run first: it creates a new
 * Dialog, caches its three child views and shows it. The other show methods act only while that
 * dialog is showing. dismissDialog drops the dialog, so the next showDialog builds a fresh one.
 */
package com.bellavan.b2b.qifuyun_android.app.widget.AudioRecordButton;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellavan.b2b.qifuyun_android.R;

public class DialogManager {

    private Dialog dialog;
    private ImageView voiceImage;
    private ImageView cancelImage;
    private TextView statusText;

    private Context context;

    public DialogManager(Context context) {
        this.context = context;
    }

    /**
     * Each call inflates a new layout and replaces the cached view references, which the show
     * methods below depend on.
     */
    public void showDialog() {
        dialog = new Dialog(context, R.style.Theme_audioDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_input_voice, null);
        dialog.setContentView(view);

        voiceImage = (ImageView) dialog.findViewById(R.id.img_input_voice);
        cancelImage = (ImageView) dialog.findViewById(R.id.img_cancel_input);
        statusText = (TextView) dialog.findViewById(R.id.tv_input_status);
        dialog.show();
        showRecording();
    }

    public void showRecording() {
        if (dialog != null && dialog.isShowing()) {
            cancelImage.setVisibility(View.GONE);
            voiceImage.setVisibility(View.VISIBLE);
            // The animation is set as the background and then started. The cast requires
            // anim_input_voice to resolve to an AnimationDrawable.
            voiceImage.setBackgroundResource(R.drawable.anim_input_voice);
            AnimationDrawable animationDrawable = (AnimationDrawable) voiceImage.getBackground();
            animationDrawable.start();
            statusText.setText("手指上滑 取消录入");
        }
    }

    public void showWantToCancel() {
        if (dialog != null && dialog.isShowing()) {
            voiceImage.setVisibility(View.GONE);
            cancelImage.setVisibility(View.VISIBLE);
            cancelImage.setBackgroundResource(R.drawable.icon_cancel_input_voice);
            statusText.setText("松开手指 取消录入");
        }
    }

    public void showTooShort() {
        if (dialog != null && dialog.isShowing()) {
            voiceImage.setVisibility(View.GONE);
            cancelImage.setVisibility(View.VISIBLE);
            cancelImage.setBackgroundResource(R.drawable.voice_to_short);
            statusText.setText("录音时间过短");
        }
    }

    /**
     * Nulling the field after dismissing turns every later show call into a no-op until showDialog
     * runs again.
     */
    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public void updateVolumeLevel(int voiceLevel) {
    }
}
