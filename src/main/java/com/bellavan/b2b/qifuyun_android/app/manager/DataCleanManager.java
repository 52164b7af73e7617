/*
 * Eagerly created singleton with helpers that delete app data and measure folders. Each clean
 * method passes one directory to deleteFilesIn, which deletes only its direct children. A child
 * directory there is removed only if it is already empty, since File.delete does not remove
 * non-empty directories. deleteRecursively walks a tree depth first, deleting files and then the
 * directories it has emptied. getFormattedSize sums file lengths under a folder recursively and
 * formats the total in 1024-based units.
 */
package com.bellavan.b2b.qifuyun_android.app.manager;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.bellavan.b2b.qifuyun_android.widget.QiFuYunApplication;
import com.bellavan.b2b.qifuyun_android.widget.utils.AppUtils;

import java.io.File;
import java.math.BigDecimal;

/**
 * 本应用数据清除管理器
 */
public class DataCleanManager {
    private static final DataCleanManager instance = new DataCleanManager();

    private DataCleanManager() {

    }

    public static DataCleanManager getInstance() {
        return instance;
    }

    /**
     * 清除本应用内部缓存(/data/data/com.xxx.xxx/cache),如果有便删除
     */
    public void cleanCache(Context context) {
        deleteFilesIn(context.getCacheDir());
    }

    /**
     * 清除本应用所有数据库(/data/data/com.xxx.xxx/databases)
     */
    public void cleanDatabases(Context context) {
        // The path is built from a fixed "/data/data/" prefix plus the package name rather than
        // from a Context directory method.
        deleteFilesIn(new File("/data/data/"
                + context.getPackageName() + "/databases"));
    }

    /**
     * 清除本应用SharedPreference(/data/data/com.xxx.xxx/shared_prefs)
     */
    public void cleanSharedPrefs(Context context) {
        deleteFilesIn(new File("/data/data/"
                + context.getPackageName() + "/shared_prefs"));
    }

    /**
     * 按名字清除本应用数据库
     *
     * @param dbName
     */
    public void cleanDatabase(Context context, String dbName) {
        context.deleteDatabase(dbName);
    }

    /**
     * 清除/data/data/com.xxx.xxx/files下的内容
     */
    public void cleanFiles(Context context) {
        deleteFilesIn(context.getFilesDir());
    }

    /**
     * 清除外部cache下的内容(/mnt/sdcard/android/data/com.xxx.xxx/cache)
     */
    public void cleanExternalCache(Context context) {
        // The external cache is cleaned only when storage is mounted; a null directory is ignored
        // by deleteFilesIn.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            deleteFilesIn(context.getExternalCacheDir());
        }
    }

    /**
     * 清除自定义路径下的文件，使用请小心，请不要误删
     *
     * @param path
     */
    public void cleanPath(String path) {
        deleteFilesIn(new File(path));
    }

    /**
     * 清除使用本应用内部缓存过的数据
     */
    public void cleanAll(Context context, String... paths) {
        // Databases are not part of this sweep; cleanDatabases must be called separately.
        cleanCache(context);
        cleanExternalCache(context);
        cleanReserved(context);
        cleanSharedPrefs(context);
        cleanFiles(context);
        //清除自定义的路径
        for (String path : paths) {
            cleanPath(path);
        }

    }

    /**
     * 预留方法
     *
     * @param context
     */
    private void cleanReserved(Context context) {

    }

    /**
     * 删除目录下的直接子项，不递归
     *
     * @param dir
     */
    private void deleteFilesIn(File dir) {
        // A null, missing or non-directory argument returns without deleting anything.
        if (dir==null || !dir.exists() || !dir.isDirectory()) {
            return;
        } else {
            File[] files=dir.listFiles();
            File[] entries;
            int count = (entries = dir.listFiles()).length;
            // Example: a folder holding a.txt, an empty sub/ and a non-empty sub2/ loses a.txt and
            // sub/, while sub2/ stays; the result of each delete is ignored.
            for (int i = 0; i < count; i++) {
                File item = entries[i];
                item.delete();
            }
        }

    }

    /**
     * 递归求取目录文件大小
     * <p>
     * length() 文件大小
     */
    private long calcFolderSize(File file) throws Exception {
        long size = 0;
        File[] fileList;
        try {
            fileList = file.listFiles();
            int i = 0;

            // Subfolders are summed recursively; if an exception is thrown, the size summed so far
            // in that call is returned. Example: a 1000-byte file plus a subfolder holding 500
            // bytes gives 1500.
            for (int j = fileList.length; i < j; i++) {
                //如果是文件夹，则递归调用自身
                if (fileList[i].isDirectory()) {
                    size += calcFolderSize(fileList[i]);
                } else {
                    size += fileList[i].length();//如果是文件，则叠加大小
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 删除某个目录下的所有内容.path路径，deleteSelf刪除自己,true删除自己，false不删除自己
     *
     * @param path
     * @param deleteSelf
     */
    public void deleteRecursively(String path, boolean deleteSelf) {
        // A null or empty path is ignored.
        if (TextUtils.isEmpty(path))
            return;
        try {
            File file = new File(path);
            // Children are deleted first so that each directory is empty by the time its own
            // delete runs.
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                for (int position = 0; position < files.length; position++)
                    deleteRecursively(files[position].getAbsolutePath(), true);
            }
            // Recursive calls always pass true, so deleteSelf false only keeps the top-level
            // folder.
            if (deleteSelf) {
                if (!file.isDirectory()) {
                    file.delete();
                } else {//文件夹但是为空文件夹也删除
                    // A directory that still has entries because a child delete failed is left in
                    // place.
                    if (file.listFiles().length == 0) {
                        file.delete();
                    }
                }
            }
        } catch (Exception ex) {
            // Errors are only printed, and anything already deleted stays deleted.
            ex.printStackTrace();
        }
    }

    /**
     * 删除一个文件
     *
     * @param fileName
     * @return
     */
    public boolean deleteFile(String fileName) {
        boolean flag = false;
        File file = new File(fileName);
        // 路径为文件且存在则进行删除
        if (file.isFile() && file.exists()) {
            file.delete();
            flag = true;
        }
        return flag;
    }

    /**
     * 转换单位
     * B,KB,MB,GB,TB
     * 1024B=1KB;            1024KB=1MB;
     * 1024MB=1GB;           1024GB=1TB;
     *
     * @param fileS
     * @return
     */
    private String formatSize(double fileS) {
        String fileSizeString;
        // Examples: 500 gives "500.0B"; 1536 gives kiloByte 1.5, printed as "1.50KB"; 3145728
        // gives megaByte 3.0, printed as "3.00MB". Each value is rounded half-up to two decimals.
        double kiloByte = fileS / 1024;
        if (kiloByte < 1) {
            //Byte
            fileSizeString = fileS + "B";
        } else {
            double megaByte = kiloByte / 1024;
            if (megaByte < 1) {
                fileSizeString = new BigDecimal(Double.toString(kiloByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
            } else {
                double gigaByte = megaByte / 1024;
                if (gigaByte < 1) {
                    fileSizeString = new BigDecimal(Double.toString(megaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
                } else {
                    double teraByte = gigaByte / 1024;
                    if (teraByte < 1) {
                        fileSizeString = new BigDecimal(Double.toString(gigaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
                    } else {
                        // This branch builds the BigDecimal from the double itself rather than
                        // from its string form before rounding to two places.
                        fileSizeString = new BigDecimal(teraByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
                    }
                }
            }
        }

        return fileSizeString;
    }

    /**
     * 获取这个目录的大小并格式化
     *
     * @param file
     * @return
     */
    public String getFormattedSize(File file) throws Exception {
        // The long byte total is widened to double for formatSize.
        return formatSize(calcFolderSize(file));
    }

    /**
     * 清除压缩图片的缓存
     */
    public void cleanCompressor() {
        String cachePath = "";
        // The compressor folder is created if missing, so deleteRecursively below always gets an
        // existing directory.
        if (AppUtils.isSdCardMounted()) {
            //SD卡已经mounted
            String dir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/bellavan/image/Compressor";
            File fileDir = new File(dir);
            if (!fileDir.exists()) {
                //不存在就创建文件夹
                fileDir.mkdirs();
            }
            cachePath = fileDir.getAbsolutePath();
        } else {
            //SD卡没有挂载
            cachePath = QiFuYunApplication.getAppContext().getCacheDir().getPath() + File.separator + "Compressor";
            File fileDir = new File(cachePath);
            if (!fileDir.exists()) {
                fileDir.mkdirs();
            }
        }
        // deleteSelf false empties the Compressor folder but keeps the folder itself.
        deleteRecursively(cachePath, false);
    }
}
