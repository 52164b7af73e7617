package com.bellavan.b2b.qifuyun_android.app.bean.event;

/**
 * Describe 语音录制完成
 */

public class VoiceSoundEvent {

    /**
     * filePath is the recorded file, time the length shown, mScond the whole seconds.
     */
    private String filePath;
    private String time;
    private String mScond;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getmScond() {
        return mScond;
    }

    public void setmScond(String mScond) {
        this.mScond = mScond;
    }
}
