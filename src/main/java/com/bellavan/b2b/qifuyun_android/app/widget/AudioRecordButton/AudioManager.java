/*
 * Records microphone audio into an MPEG-4/AAC file with one MediaRecorder held by a lazily created
 * shared instance. A finished clip of at least one second is announced by posting a
 * VoiceSoundEvent on the default EventBus. Callers run startRecording first, may poll
 * getVoiceLevel while it runs, and end with stopRecording or cancelRecording. The recorder, file
 * path and timing fields carry state between these calls. prepareFilePath writes to external
 * storage when it is mounted and to a private app directory otherwise, and it deletes any earlier
 * file of the same name, so each recording replaces the last one.
 */
package com.bellavan.b2b.qifuyun_android.app.widget.AudioRecordButton;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Environment;

import com.bellavan.b2b.qifuyun_android.app.application.App;
import com.bellavan.b2b.qifuyun_android.app.bean.event.VoiceSoundEvent;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class AudioManager {

    private MediaRecorder recorder;
    private String filePath;
    private boolean recording;
    private long startTime, endTime, durationMs;

    /**
     * The "ss" pattern formats only the seconds field of the date built from the duration, so a
     * 7,400 ms clip gives "07".
     */
    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("ss", Locale.getDefault());

    private static AudioManager instance;

    /**
     * The instance is created on the first call. The lock and the second null check stop two
     * threads that make the first call at the same time from each building their own instance.
     */
    public static AudioManager getInstance() {
        if (instance == null) {
            synchronized (AudioManager.class) {
                if (instance == null) {
                    instance = new AudioManager();
                }
            }
        }
        return instance;
    }

    public void setStageListener(AudioStageListener stageListener) {
        this.stageListener = stageListener;
    }

    public AudioStageListener stageListener;

    public interface AudioStageListener {
        void onRecordStart();
    }

    private AudioManager() {
    }

    /**
     * MediaRecorder must be configured in this order: source, format, encoder, output file, then
     * prepare and start. Out of order it throws IllegalStateException. The recording flag becomes
     * true only after start succeeds, so after a failure getVoiceLevel keeps returning 1, and the
     * recorder is released and nulled.
     */
    public void startRecording() {
        try {
            recording = false;
            filePath = prepareFilePath();
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(filePath);
            recorder.prepare();
            recorder.start();
            // The start time is taken after start returns, so the duration counts from when
            // capture actually began.
            startTime = System.currentTimeMillis();
            recording = true;
            // The listener is notified only when start succeeded, because a failure jumps straight
            // to a catch block.
            if (stageListener != null) {
                stageListener.onRecordStart();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
            recording = false;
            releaseRecorder();
        } catch (Exception e) {
            recording = false;
            e.printStackTrace();
            releaseRecorder();
        }
    }

    private void releaseRecorder() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }

    /**
     * getMaxAmplitude returns the peak since the previous call, in 0..32767, and this scales it to
     * 1..maxLevel. With maxLevel 7, an amplitude of 16384 gives 7*16384/32768+1 = 4, and 32767
     * gives 6+1 = 7.
     */
    public int getVoiceLevel(int maxLevel) {
        if (recording) {
            try {
                if (recorder != null) {
                    return maxLevel * recorder.getMaxAmplitude() / 32768 + 1;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 1;
    }

    /**
     * The duration is taken before stopping. The recorder is released in finally even when stop
     * throws, for example when no valid audio was captured. If no recorder exists, the call
     * throws, the outer catch swallows the exception, and no event is posted.
     */
    public void stopRecording(int state) {
        try {
            endTime = System.currentTimeMillis();
            durationMs = endTime - startTime;
            try {
                recorder.stop();
            } finally {
                releaseRecorder();
            }
            // Only 2, the value AudioRecordButton passes as STATE_RECORDING, posts the clip.
            // cancelRecording passes 0.
            if (state == 2) {
                sendVoiceEvent();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops without posting, then deletes the file and clears filePath, so getFilePath returns
     * null until the next recording.
     */
    public void cancelRecording() {
        stopRecording(0);
        if (filePath != null) {
            File file = new File(filePath);
            if (file.exists()) {
                file.delete();
            }
            filePath = null;
        }
    }

    public String getFilePath() {
        return filePath;
    }

    /**
     * Clips shorter than 1000 ms give durationMs/1000 == 0 and are dropped without an event. A
     * 2,700 ms clip posts time "02" and seconds "2".
     */
    public void sendVoiceEvent() {
        if (durationMs / 1000 != 0) {
            VoiceSoundEvent voiceSoundEvent = new VoiceSoundEvent();
            voiceSoundEvent.setFilePath(filePath);
            voiceSoundEvent.setTime(timeFormat.format(new Date(durationMs)));
            voiceSoundEvent.setmScond(String.valueOf(durationMs / 1000));
            EventBus.getDefault().post(voiceSoundEvent);
        }

    }

    public String prepareFilePath() {
        String path = "";
        StringBuilder sb = new StringBuilder();
        if (isSdCardMounted()) {
            sb.append(Environment.getExternalStorageDirectory().getAbsolutePath()).append("/bellavan/voice/");
            File dir = new File(sb.toString());
            if (!dir.exists()) {
                dir.mkdirs();
            }
            fileName = "fabusound.wav";
            path = sb.append(fileName).toString();
            // Removing the previous file makes the recorder always write a fresh file at this
            // fixed name.
            File oldFile = new File(path);
            if(oldFile.exists()){
                oldFile.delete();
            }
            Logger.d("voice path =" + path);
        } else {
            // When external storage is not mounted, this falls back to a private directory inside
            // the app's own storage.
            File dir = App.getContext().getDir("voice", Context.MODE_PRIVATE);
            if(!dir.exists()){
                dir.mkdir();
            }
            fileName = "fabusound.wav";
            path = new File(dir, fileName).getAbsolutePath();
            File oldFile = new File(path);
            if(oldFile.exists()){
                oldFile.delete();
            }
            Logger.d("voice path =" + path);
        }

        return path;
    }

    private String fileName = "";

    private boolean isSdCardMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
