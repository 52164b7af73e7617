package com.bellavan.b2b.qifuyun_android.app.constants;

import android.os.Environment;

/**
 * 全局路径常量
 */
public class GlobalConstant {

    /**
     * 应用在外部存储上的根目录，以"/"结尾
     */
    public static final String APP_BASE_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/bellavan/";

    /**
     * 语音文件目录，以"/"结尾，文件名直接拼接在后面
     */
    public static final String VOICE_DIR_PATH = APP_BASE_DIR + "voice/";
}
