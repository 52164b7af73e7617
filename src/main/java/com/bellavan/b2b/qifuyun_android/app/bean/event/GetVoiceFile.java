/*
 * Immutable event carrying a recorded voice file's name, path, time and seconds value, all fixed
 * by the constructor.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.event;

/**
 * 注释：获取录音文件的接口
 */

public class GetVoiceFile {

    private final String fileName; // 文件名字
    private final String filePath; // 文件路径
    private final String time;     // 时间
    /**
     * Held as a String like time, so callers must parse it if they need a number.
     */
    private final String mScond;   // 秒

    public GetVoiceFile(String fileName, String filePath, String time, String mScond) {
        this.fileName = fileName;
        this.filePath = filePath;
        this.time = time;
        this.mScond = mScond;
    }

    public String getmScond() {
        return mScond;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getTime() {
        return time;
    }
}
