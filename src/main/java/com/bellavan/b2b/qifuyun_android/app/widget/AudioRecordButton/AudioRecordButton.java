/*
 * A button that records a voice clip while it is held. Pressing starts recording through
 * AudioManager and shows a DialogManager overlay. Dragging beyond the button's bounds switches to
 * a cancel state. Releasing sends the clip, discards it, or rejects it if it is under one second.
 * Work moves through a Handler: the touch code posts MSG_RECORD_START, and the handler starts
 * recording and a timer thread that adds 0.1 to seconds every 100 ms and posts volume updates. The
 * flags recording, recordStarted, seconds and state are shared by the touch code, the handler and
 * the timer, and reset returns them all to idle.
 */
package com.bellavan.b2b.qifuyun_android.app.widget.AudioRecordButton;

import android.Manifest;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.widget.permission.PermissionsManager;
import com.bellavan.b2b.qifuyun_android.widget.utils.ToastUtils;

public class AudioRecordButton extends Button {

    private static final int STATE_NORMAL = 1;
    private static final int STATE_RECORDING = 2;
    private static final int STATE_WANT_CANCEL = 3;
    private int state = STATE_NORMAL;

    /**
     * volatile because the timer thread reads this flag on every loop, and UI-thread writes must
     * reach it.
     */
    private volatile boolean recording = false;

    private volatile Thread timerThread;

    private DialogManager dialogManager;
    private Context context;
    private AudioManager audioManager;
    private static final int CANCEL_DISTANCE = 50;

    /**
     * The timer thread writes this value, and the UI thread reads it on ACTION_UP and zeroes it in
     * reset.
     */
    private volatile float seconds = 0;

    private static final int MSG_RECORD_START = 0x110;
    private static final int MSG_VOLUME_UPDATE = 0x111;
    private static final int MSG_TOO_SHORT = 0x112;

    private final int voiceLevelCount = 4;

    /**
     * Set only when MSG_RECORD_START is handled. ACTION_UP uses it to tell whether recording had
     * actually begun.
     */
    public boolean recordStarted;

    public AudioRecordButton(Context context) {
        this(context, null);
        this.context = context;
    }

    public AudioRecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        dialogManager = new DialogManager(getContext());
        audioManager = AudioManager.getInstance();

    }

    /**
     * Built with the no-argument constructor, so it handles messages on the Looper of the thread
     * that constructs the button.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_RECORD_START:
                    recordStarted = true;
                    audioManager.startRecording();
                    dialogManager.showDialog();
                    recording = true;
                    // The timer thread loops until reset() sets recording to false or a newer
                    // timer thread replaces it.
                    timerThread = new Thread(timerRunnable);
                    timerThread.start();
                    break;
                case MSG_VOLUME_UPDATE:
                    // voiceLevelCount*2-1 = 7, so the overlay receives levels 1 through 7.
                    dialogManager.updateVolumeLevel(audioManager.getVoiceLevel(voiceLevelCount * 2 - 1));
                    break;
                case MSG_TOO_SHORT:
                    //显示录音时间太短，重新录制
                    ToastUtils.show(context, "说话时间太短请重新录制！");
                    reset();
                    break;
            }
        }
    };

    private Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            // Checking thread identity lets only the newest timer thread keep ticking once another
            // press replaces it.
            while (recording && Thread.currentThread() == timerThread) {
                try {
                    Thread.sleep(100);
                    // Checked again after the sleep so that a thread replaced while it slept adds
                    // no time.
                    if (Thread.currentThread() != timerThread) {
                        break;
                    }
                    seconds += 0.1f;
                    handler.sendEmptyMessage(MSG_VOLUME_UPDATE);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without the RECORD_AUDIO permission no state changes happen, and only a toast is shown.
        if(PermissionsManager.getInstance().hasPermission(context,Manifest.permission.RECORD_AUDIO)){
            int action = event.getAction();
            int x = (int) event.getX();
            int y = (int) event.getY();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    // recording is still false here, so setState does not call showRecording. The
                    // dialog shows itself when the handler processes MSG_RECORD_START.
                    setState(STATE_RECORDING);
                    //开始录音
                    handler.sendEmptyMessage(MSG_RECORD_START);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Moves are ignored until the handler has started recording.
                    if (recording) {
                        if (isOutOfBounds(x, y)) {
                            setState(STATE_WANT_CANCEL);
                        } else {
                            setState(STATE_RECORDING);
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (recordStarted) {
                        // A release before the timer reaches 1.0 is rejected: the file is deleted,
                        // state is reset, and MSG_TOO_SHORT is queued to show a toast and reset
                        // again on the handler.
                        if (!recording || seconds < 1.0f) {
                            dialogManager.showTooShort();
                            audioManager.cancelRecording();
                            reset();
                            handler.sendEmptyMessage(MSG_TOO_SHORT);
                        } else if (state == STATE_RECORDING) {
                            dialogManager.dismissDialog();
                            // Passing STATE_RECORDING (2) makes AudioManager post the finished
                            // clip.
                            audioManager.stopRecording(STATE_RECORDING);
                        } else if (state == STATE_WANT_CANCEL) {
                            audioManager.cancelRecording();
                            dialogManager.dismissDialog();
                        }
                    } else {
                        // The finger lifted before the handler started recording, so there is
                        // nothing to stop and only the state is cleared.
                        reset();
                        break;
                    }
                    reset();
                    break;
                // The system took the gesture away, so the clip is discarded as if the user had
                // cancelled.
                case MotionEvent.ACTION_CANCEL:
                    audioManager.cancelRecording();
                    dialogManager.dismissDialog();
                    reset();
                    break;
            }
        }else{
            ToastUtils.show(context,"请开启录音权限");
        }
        // Returning the superclass result keeps the button's normal press handling and feedback.
        return super.onTouchEvent(event);
    }

    /**
     * Setting recording to false makes the timer loop exit on its next check.
     */
    private void reset() {
        recording = false;
        setState(STATE_NORMAL);
        recordStarted = false;
        seconds = 0;
        dialogManager.dismissDialog();
    }

    /**
     * Horizontally the finger must stay within the width. Vertically there is a 50 px margin above
     * and below. With height 120, y = -40 counts as inside and y = -60 as outside.
     */
    private boolean isOutOfBounds(int x, int y) {
        return (x < 0 || x > getWidth() || y < -CANCEL_DISTANCE || y > getHeight() + CANCEL_DISTANCE);
    }

    /**
     * Does nothing when the state is unchanged, so repeated ACTION_MOVE events in one state do not
     * reapply resources or restart the dialog animation.
     */
    private void setState(int state) {
        if (this.state != state) {
            this.state = state;
            switch (this.state) {
                case STATE_NORMAL:
                    setBackgroundResource(R.drawable.button_recordnormal);
                    setText(R.string.normal);
                    break;
                case STATE_RECORDING:
                    setBackgroundResource(R.drawable.button_recording);
                    setText(R.string.recording);
                    if (recording) {
                        dialogManager.showRecording();
                    }
                    break;
                case STATE_WANT_CANCEL:
                    setBackgroundResource(R.drawable.button_recording);
                    setText(R.string.want_to_cancle);
                    dialogManager.showWantToCancel();
                    break;
            }
        }
    }
}
