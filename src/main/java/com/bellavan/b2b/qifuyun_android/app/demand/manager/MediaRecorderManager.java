/*
 * Records microphone audio into one fixed file and reports the results over EventBus.
 * startRecording() must run first: it creates the MediaRecorder and stamps the start time.
 * stopRecording() then stops and releases it, computes the duration and posts a GetVoiceFile
 * event. A failure on either side posts CloseRecordingOperate instead. getVolumeLevel() may be
 * polled in between and reads the recorder only while the recording flag is set.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.manager;

import android.media.MediaRecorder;
import android.os.Environment;

import com.bellavan.b2b.qifuyun_android.app.bean.event.CloseRecordingOperate;
import com.bellavan.b2b.qifuyun_android.app.bean.event.GetVoiceFile;
import com.bellavan.b2b.qifuyun_android.app.constants.GlobalConstant;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;

/**
 * 录音
 */

public class MediaRecorderManager {

	/* 默认存放录音的位置 */
	private String savePath = GlobalConstant.VOICE_DIR_PATH;

	/* 文件名 */
	private String fileName = "";

	/**
	 * Set before prepare() and cleared on failure or stop; it keeps getVolumeLevel() from reading
	 * a recorder that is not running.
	 */
	private boolean recording = false;

	private MediaRecorder recorder;

	private long startTime;
	private long stopTime;
	private long durationMs;

	private static final SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss", Locale.getDefault());

	static {
		// UTC keeps a duration in milliseconds from being shifted by the device time zone, so
		// 75000 ms formats as 01:15.
		timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
	}

	/**
	 * 开始录音,并保存到默认位置
	 */
	public void startRecording() {
		recording = false;
		recorder = new MediaRecorder();
		recorder.setAudioSource(MediaRecorder.AudioSource.MIC); //从麦克风源进行录音
		recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP); //设置输出格式
		recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC); //设置音频编码
		recorder.setOutputFile(createOutputPath()); //设置输出文件路径
		recording = true;

		try {
			recorder.prepare();  //准备录音
			recorder.start();    //开始录音
			startTime = System.currentTimeMillis();
		} catch (IOException | RuntimeException e) {
			e.printStackTrace();
			recording = false;
			recorder.release();
			EventBus.getDefault().post(new CloseRecordingOperate(null));
		}

		// 监听器的使用
		recorder.setOnErrorListener(new MediaRecorder.OnErrorListener() {
			@Override
			public void onError(MediaRecorder mediaRecorder, int i, int i1) {
				Logger.d("OnErrorListener");
				EventBus.getDefault().post(new CloseRecordingOperate(null));
			}
		});

		recorder.setOnInfoListener(new MediaRecorder.OnInfoListener() {
			@Override
			public void onInfo(MediaRecorder mediaRecorder, int i, int i1) {
				Logger.d("onInfo");
			}
		});
	}

	public int getVolumeLevel(int maxLevel) {
		if (recording) {
			try {
				// Scales the peak amplitude since the last call into 1..maxLevel. With maxLevel 7,
				// an amplitude of 16384 gives 7*16384/32768+1 = 4, and silence gives 1.
				return maxLevel * recorder.getMaxAmplitude() / 32768 + 1;
			} catch (Exception e) {
			}
		}
		return 1; // 录音失败
	}

	/*
	 * 停止录音
	 */
	public void stopRecording() {
		recording = false;
		try {
			// MediaRecorder.stop() throws a RuntimeException when no valid audio was captured,
			// such as a stop right after start; in that case no file is reported.
			recorder.stop();
		} catch (RuntimeException e) {
			e.printStackTrace();
			recorder.release();
			EventBus.getDefault().post(new CloseRecordingOperate(null));
			return;
		}
		recorder.release();
		stopTime = System.currentTimeMillis();
		durationMs = stopTime - startTime;
		postVoiceFile();
	}

	public void postVoiceFile() {
		// Sends the file name, the directory, the duration as mm:ss and the whole seconds: 75400
		// ms becomes "01:15" and "75".
		EventBus.getDefault().post(new GetVoiceFile(fileName, GlobalConstant.VOICE_DIR_PATH, timeFormat.format(new Date(durationMs)), String.valueOf(durationMs / 1000)));
	}

	/* 创建保存录音的文件 */
	public String createOutputPath() {
		String absolutePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/bellavan/voice/"; //路径

		File mediaStorageDir = new File(absolutePath);
		if (!mediaStorageDir.exists()) {
			mediaStorageDir.mkdirs();
		}

		long time = System.currentTimeMillis();

		// 保证每次都录用最新的数据
		fileName = new String("fabusound.wav");
		String filePath = absolutePath + fileName;

		File makeSureDirExit = new File(filePath);
		if (makeSureDirExit.exists()) {
			makeSureDirExit.delete();
		}

		Logger.d("voice path =" + filePath);

		return filePath;
	}
}
