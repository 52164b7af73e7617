/*
 * Installs a process-wide handler for uncaught exceptions that writes a crash report to a
 * timestamped text file and then passes the crash on. The report holds the time, the app and
 * device details, and the stack trace. The Builder collects the settings and build() copies them
 * into a new instance, but nothing takes effect until install() is called. install() also
 * remembers the previous default handler. On a crash the report is written on a separate thread
 * while the crashing thread waits, then control goes to the remembered handler or, if there was
 * none, to AppExitManager.
 */
package com.bellavan.b2b.qifuyun_android.app.exception;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import com.bellavan.b2b.qifuyun_android.app.manager.AppExitManager;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AppCrash implements Thread.UncaughtExceptionHandler {

    /**
     * When true, the stack trace is also printed to standard error after the file is written; the
     * Builder defaults it to false.
     */
    private boolean printStackTrace;
    private Context context;
    private String message;

    /**
     * 默认日志文件前缀
     */
    private static final String defaultPrefix = "app_crash";
    private String filePrefix;

    /**
     * 默认日志文件后缀
     */
    private static final String defaultSuffix = ".txt";
    private String fileSuffix;

    /**
     * 默认日志文件路径
     */
    private String logDirectory;
    /**
     * The default handler that was in place when install() ran, or null if there was none; it
     * receives every crash after the report is saved.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;
    /**
     * 构造方法
     */
    private AppCrash(final Builder builder) {
        // Copies every Builder field, so calling Builder setters after build() does not change
        // this instance.
        printStackTrace = builder.printStackTrace;
        context = builder.context;
        this.message = builder.message;
        this.filePrefix = builder.filePrefix;
        this.logDirectory = builder.logDirectory;
        this.fileSuffix = builder.fileSuffix;
    }

    /**
     * 包装对象
     */
    public static class Builder {
        private boolean printStackTrace;
        private Context context;
        private String message;
        private String filePrefix;
        private String logDirectory;
        private String fileSuffix;

        public Builder(Context context) {
            this.context = context;
            printStackTrace = false;
            message = "程序出错,正在退出!请稍后重启";
            // The directory is concatenated straight after the storage root and straight before
            // the prefix, which is why the default starts and ends with a slash.
            logDirectory = "/bellavan/crash/";
            filePrefix = defaultPrefix;
            fileSuffix = defaultSuffix;
        }

        public Builder setPrintStackTrace(boolean printStackTrace) {
            this.printStackTrace = printStackTrace;
            return Builder.this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return Builder.this;
        }
        /**
         * All three parts are replaced together; the directory needs leading and trailing
         * separators for the same concatenation reason as the default.
         */
        public Builder setLogPath(String logDirectory, String filePrefix, String fileSuffix) {
            this.logDirectory = logDirectory;
            this.filePrefix = filePrefix;
            this.fileSuffix = fileSuffix;
            return Builder.this;
        }

        public AppCrash build() {
            return new AppCrash(this);
        }
    }

    public void install() {
        // Must read the old handler before replacing it, otherwise the saved handler would be this
        // object and delegation would call itself.
        defaultHandler=Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    public void reset(){
    }

    @Override
    public void uncaughtException(Thread thread, final Throwable throwable) {
        Logger.d("出错信息" +throwable.getMessage());

        //开始保存出错日志
        Thread saver = new Thread(new Runnable() {
            @Override
            public void run() {
                saveCrashLog(throwable);
            }
        });
        // join() blocks the crashing thread until the file is written, so the process is not torn
        // down mid-write; an interrupt restores the flag and carries on to delegation.
        saver.start();
        try {
            saver.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }

        beforeExit();

        if (printStackTrace) {
            throwable.printStackTrace();
        }

        // Delegating keeps the platform's normal crash behaviour; only without a previous handler
        // does the app exit through AppExitManager.
        if(defaultHandler!=null){
            defaultHandler.uncaughtException(thread,throwable);
        } else {
            AppExitManager.getInstance().exitApp();
        }
    }
    /**
     * 退出前的一些操作
     */
    private void beforeExit() {
    }


    private void saveCrashLog(Throwable throwable) {
        if (throwable == null) {
            return;
        }
        File logFile = new File(createLogFilePath());
        PrintWriter pWriter = null;
        try {
            // PrintWriter(File) creates or truncates the file and throws FileNotFoundException if
            // it cannot be opened, in which case nothing is written.
            pWriter = new PrintWriter(logFile);
            final long current = System.currentTimeMillis();
            final Date date = new Date(current);
            final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            pWriter.println("出错时间:" + sdf.format(date));
            // A package lookup failure here skips the stack trace, but the time line already
            // written is kept because close() in finally flushes it.
            writeDeviceInfo(pWriter);
            pWriter.println("错误Log:");
            throwable.printStackTrace(pWriter);
            pWriter.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (pWriter != null) {
                pWriter.close();
            }
        }
    }

    /**
     * 输出手机信息
     */
    private void writeDeviceInfo(PrintWriter pWriter) throws PackageManager.NameNotFoundException {
        // The version line reads name, underscore, code; for example versionName "1.2.0" with
        // versionCode 12 gives "App Version: 1.2.0_12".
        final PackageInfo packageInfo = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
        pWriter.print("App Version: ");
        pWriter.print(packageInfo.versionName);
        pWriter.print('_');
        pWriter.println(packageInfo.versionCode);

        pWriter.print("OS Version: ");
        pWriter.print(Build.VERSION.RELEASE);
        pWriter.print("_");
        pWriter.println(Build.VERSION.SDK_INT);

        pWriter.print("Vendor: ");
        pWriter.println(Build.MANUFACTURER);

        pWriter.print("Model: ");
        pWriter.println(Build.MODEL);

        pWriter.print("CPU ABI: ");
        pWriter.println(Build.CPU_ABI);

    }


    /**
     * 重启App
     */
    private void restartApp() {
        final String packageName = context.getPackageName();
        final Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    private String createLogFilePath() {
        final String logFilePath;
        if (isSdCardMounted()) {
            // With the defaults this is the external storage root followed by "/bellavan/crash/";
            // the directories are created before the file is opened.
            String logDir = Environment.getExternalStorageDirectory().getAbsolutePath() + logDirectory;
            File file = new File(logDir);
            if (!file.exists()) {
                file.mkdirs();
            }
            final long current = System.currentTimeMillis();
            final Date date = new Date(current);
            // The pattern goes into the file name. The resolution
            // is one second, so two crashes in the same second give the same path, and the second
            // write truncates the first.
            final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
            String timestamp = sdf.format(date);
            // The path is the external storage root, then the log directory, then the prefix, the
            // timestamp and the suffix. With the defaults that is "app_crash" + timestamp +
            // ".txt".
            logFilePath = logDir + filePrefix + timestamp + fileSuffix;
            Logger.d("path =" + logFilePath);

        } else {
            // File.getPath() drops the trailing slash of logDirectory, so the file name is joined
            // with an explicit File.separator.
            File file = new File(context.getCacheDir() + logDirectory);
            if (!file.exists()) {
                file.mkdirs();
            }
            final long current = System.currentTimeMillis();
            final Date date = new Date(current);
            final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String timestamp = sdf.format(date);
            logFilePath = file.getPath() + File.separator + filePrefix + timestamp + fileSuffix;
            Logger.d("cache path =" + logFilePath);
        }
        return logFilePath;
    }

    /**
     * 判断SDCard是否可用
     */
    private boolean isSdCardMounted() {
        // Only the fully mounted state counts; any other state, read-only included, sends the log
        // to the app cache directory.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

}
