package com.bellavan.b2b.qifuyun_android.app.constants;

/**
 * 全局状态常量
 */
public class Constants {

    /**
     * 附件是否正在下载。DownLoadFileService sets it while a download runs; DDUtils reads it so a
     * second download is not started.
     */
    public static boolean IS_DOWNLOADING = false;
}
