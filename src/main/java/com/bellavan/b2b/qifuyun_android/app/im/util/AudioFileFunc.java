/*
 * Finds the newest regular file in the voice-recording directory by last-modified time and returns
 * its absolute path.
 */
package com.bellavan.b2b.qifuyun_android.app.im.util;

import com.bellavan.b2b.qifuyun_android.app.constants.GlobalConstant;

import java.io.File;

/**
 * 聊天录音文件的位置。录音由 CommonUtils 写入 GlobalConstant.VOICE_DIR_PATH，文件名带时间戳。
 */
public class AudioFileFunc {

    /**
     * 最近一次录音的文件路径：录音目录中最后修改的文件。目录为空或不存在时返回 ""。
     */
    public static String getRecordFilePath() {
        // listFiles returns null when the directory is missing or unreadable, and the null check
        // turns that into an empty result.
        File[] files = new File(GlobalConstant.VOICE_DIR_PATH).listFiles();
        File latest = null;
        if (files != null) {
            for (File file : files) {
                // Subdirectories are ignored. The strict > keeps the first of two files with equal
                // times in listFiles order, so times 100, 300, 300 pick the first 300.
                if (file.isFile() && (latest == null || file.lastModified() > latest.lastModified())) {
                    latest = file;
                }
            }
        }
        return latest == null ? "" : latest.getAbsolutePath();
    }
}
