/*
 * Static helpers for chat voice messages: one shared MediaPlayer for playback and one
 * MediaRecorder for recording. A recording session runs as prepareRecordFile (called from
 * startRecording), then startRecording, then stopRecording. These calls share the static file
 * name, file path and start time. A boolean preference written by startRecording and read by
 * stopRecording decides whether stopping does anything. When a recording finishes, the file name,
 * directory and duration are published over EventBus in a GetVoiceFile event.
 */
package com.bellavan.b2b.qifuyun_android.app.im.util;

import android.media.MediaPlayer;
import android.media.MediaRecorder;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.bean.event.CloseRecordingOperate;
import com.bellavan.b2b.qifuyun_android.app.bean.event.GetVoiceFile;
import com.bellavan.b2b.qifuyun_android.app.constants.GlobalConstant;
import com.bellavan.b2b.qifuyun_android.app.utils.UIUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.SharedPreferencesUtils;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;

public class CommonUtils {
    // 语音文件保存路径
    public  static final  String RECORD_PATH = "/sdcard/MyVoiceForder/Record/";

    private static final String TAG = "CommonUtils";
    /**
     * One player is reused for every clip, so starting a new clip replaces the one that is
     * playing.
     */
    public static MediaPlayer player = new MediaPlayer();
    /**
     * Set by startRecording and released and set to null by stopRecording.
     */
    private static MediaRecorder recorder;
    private static String fileName;
    private static String filePath;
    /**
     * Wall-clock time of a successful recorder start; the recorded duration is measured from it.
     */
    private static long startTime;
    private static long duration;
    private static boolean stopFlag;
    /**
     * Formats a millisecond duration as minutes:seconds, for example 65000 ms gives "01:05".
     */
    private static final SimpleDateFormat durationFormat = new SimpleDateFormat("mm:ss", Locale.getDefault());

    static {
        // UTC keeps the time zone offset from shifting the minutes when a duration is formatted as
        // a date.
        durationFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    /**
     * Playback is asynchronous: the call returns at once, and the clip starts in onPrepared when
     * preparation finishes.
     */
    public static void playVoice(String path) {
        try {
            if (player.isPlaying()) {
                player.stop();
            }
            // reset returns the player to the idle state, which is required before setDataSource
            // can be called again.
            player.reset();
            player.setDataSource(path);
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            player.prepareAsync();
            player.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                @Override
                public void onBufferingUpdate(MediaPlayer mp, int percent) {
                    Logger.t(TAG).d("onBufferingUpdate() called with: mp = [" + mp + "], percent = [" + percent + "]");
                }
            });
            // Errors are only logged; returning false reports them as unhandled to MediaPlayer.
            player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    Logger.t(TAG).d("onError() called with: mp = [" + mp + "], what = [" + what + "], extra = [" + extra + "]");
                    return false;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks a recording as in progress before anything else, then sets up the recorder and starts
     * it.
     */
    public static void startRecording() {
        SharedPreferencesUtils.putBoolean(UIUtils.getContext(),"user_im_message","imStopFlag",true);
        prepareRecordFile();
        // Source, then output format, then output file, then encoder: MediaRecorder requires this
        // order, and prepare must come before start.
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setOutputFile(filePath);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);

        try {
            recorder.prepare();
            recorder.start();
            startTime = System.currentTimeMillis();
        } catch (Exception e) {
            // When prepare or start fails, for example because microphone permission is denied,
            // the user sees a toast and a CloseRecordingOperate event tells listeners to end the
            // recording UI.
            UIUtils.showToast("在设置中开启语音权限！");
            // 通知关闭录音操作
            EventBus.getDefault().post(new CloseRecordingOperate(null));
        }
    }

    /**
     * 生成录音文件名和保存路径
     */
    public static void prepareRecordFile() {
        // The millisecond timestamp makes every name unique, for example the default name, then
        // the current millis, then ".wav".
        fileName = UIUtils.getContext().getString(R.string.default_file_name) + System.currentTimeMillis() + ".wav";
        // 加时间戳使文件名称不重复
        filePath = GlobalConstant.VOICE_DIR_PATH + fileName;
        File video = new File(filePath);

    }

    public static void stopRecording() {
        // Stopping acts only when the preference says a recording was started; otherwise the call
        // does nothing.
        stopFlag = SharedPreferencesUtils.getBoolean(UIUtils.getContext(),"user_im_message","imStopFlag",false);
        if(stopFlag){
            recorder.reset();
            // Measured as wall-clock time between start and stop; 65400 ms yields "01:05" and a
            // seconds string of "65".
            duration = System.currentTimeMillis() - startTime;
            recorder.release();
            recorder = null;
            EventBus.getDefault().post(new GetVoiceFile(fileName, GlobalConstant.VOICE_DIR_PATH, durationFormat.format(new Date(duration)), String.valueOf(duration / 1000)));
            // Clearing the flag makes a second stop call a no-op until the next startRecording.
            SharedPreferencesUtils.putBoolean(UIUtils.getContext(),"user_im_message","imStopFlag",false);
        }
    }
}
