/*
 * Posts Android status-bar notifications for app upgrade downloads, file downloads and incoming
 * chat messages through one lazily created instance. init fetches the system NotificationManager
 * and creates a shared builder. On Android O and later it also registers a low-importance channel.
 * The upgrade-progress, file-progress and message methods all reuse that shared builder, so fields
 * set by one call remain on it for the next. The download-done, install and byte-count progress
 * methods build their own. Fixed notification ids let a later post replace an earlier one, for
 * example the install prompt replacing the byte-count progress bar.
 */
package com.bellavan.b2b.qifuyun_android.app.manager;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.application.App;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.im.IMMessage;
import com.bellavan.b2b.qifuyun_android.app.im.activity.ChatActivity;
import com.bellavan.b2b.qifuyun_android.app.utils.UIUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.IntentFileUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;

import java.io.File;

/**
 * 通知管理器
 */
public class NotifyManager {

    public NotificationManager notificationManager;
    /**
     * Last percent seen by updateFileProgress; a new post is made only when the percent rises
     * above it.
     */
    private int fileProgress = 0;
    private static NotifyManager instance = null;
    /**
     * Shared builder reused by the start, update and message methods; every value set on it stays
     * there between posts.
     */
    NotificationCompat.Builder builder ;
    String channelId=  "1";
    String channelName= "channel_name";
    /**
     * Last percent seen by updateApkProgress, used the same way as fileProgress.
     */
    private int apkProgress=0;
    private static final int MESSAGE_NOTIFY_ID = 99;//消息通知id
    /**
     * Shared by showDownloadProgress and showInstallNotification, so the install prompt takes the
     * place of the progress bar.
     */
    private static final int APK_DONE_NOTIFY_ID = 3;//升级包下载完成通知id
    private static final int UPGRADE_NOTIFY_ID = 6;//升级包下载通知id
    private static final int FILE_NOTIFY_ID = 11;//文件下载通知id


    //获取单例
    public static NotifyManager getInstance() {
        if (instance == null) {
            instance = new NotifyManager();
        }
        return instance;
    }

    private NotifyManager(){
        init();
    }
    private void init(){
        // Several methods rerun init when either this manager or the builder is null, so both
        // exist before they call notify.
        notificationManager = (NotificationManager) App.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        builder  = new NotificationCompat.Builder(App.getContext());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from API 26, so older devices skip this and post without a
            // channel; the channel uses id "1" at low importance.
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(notificationChannel);
            builder.setChannelId(channelId);
        }
    }

    public PendingIntent createPendingIntent(int flasg) {
        Intent completeIntent = new Intent();
        // Wraps an empty Intent with request code 1 and whatever flags the caller passes.
        return PendingIntent.getActivity(UIUtils.getContext(), 1, completeIntent, flasg);
    }

    /**
     * 当系包下载时,更新进度条
     */
    public void updateUpgradeProgress(int notifyId, int percent) {
        // Unlike updateApkProgress, this posts on every call under the caller's notifyId, whatever
        // the previous percent was.
        builder
                .setProgress(100, percent, false)
                .setContentTitle("升级包下载中……(" + percent + "%)");
        notificationManager.notify(notifyId, builder.build());
    }

    /**
     * 显示升级包下载进度
     */
    public void showDownloadProgress(long done, long total) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(App.getContext());
        builder
                .setAutoCancel(false)
                .setShowWhen(false)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(App.getContext().getResources().getString(R.string.app_name))
                .setChannelId(channelId)
                .setProgress((int) total / 1000, (int) done / 1000, false);

        Notification n = builder.build();
        n.defaults = Notification.DEFAULT_SOUND;
        // FLAG_NO_CLEAR stops the user from swiping it away. FLAG_ONLY_ALERT_ONCE limits the sound
        // to the first post, because the notification is reposted on each progress update.
        n.flags = Notification.FLAG_NO_CLEAR | Notification.FLAG_ONLY_ALERT_ONCE;
        notificationManager.notify(APK_DONE_NOTIFY_ID, n);
    }

    /**
     * 通知去安装应用
     * @param file : 下载的升级包
     */
    public void showInstallNotification(final File file) {
        // A null or missing file posts nothing and leaves the upgrade notification in place.
        if (file != null && file.exists()) {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            // The package-archive MIME type makes ACTION_VIEW hand the file to the system
            // installer.
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");

            NotificationCompat.Builder builder = new NotificationCompat.Builder(App.getContext());
            builder
                    .setAutoCancel(false)
                    .setShowWhen(true)
                    .setLargeIcon(BitmapFactory.decodeResource(App.getContext().getResources(), R.mipmap.ic_launcher))
                    .setSmallIcon(R.drawable.umeng_push_notification_default_small_icon)
                    .setContentTitle(App.getContext().getResources().getString(R.string.app_name))
                    .setChannelId(channelId)
                    .setContentText("示例应用 下载完成,点击安装");

            PendingIntent pendingIntent = PendingIntent.getActivity(App.getContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentIntent(pendingIntent);

            Notification notification = builder.build();
            notification.defaults = Notification.DEFAULT_SOUND;
            // Without FLAG_NO_CLEAR this notice can be swiped away, unlike the progress
            // notification it replaces.
            notification.flags = Notification.FLAG_ONLY_ALERT_ONCE;
            notificationManager.notify(APK_DONE_NOTIFY_ID, notification);
            // Removes the percentage bar posted by showUpgradeStart and updateApkProgress now that
            // the file is ready.
            cancelNotification(UPGRADE_NOTIFY_ID);
        }
    }

    public void showUpgradeStart() {
        if(builder==null||notificationManager==null){
            init();
        }
        builder
                .setLargeIcon(BitmapFactory.decodeResource(App.getContext().getResources(), R.mipmap.ic_launcher))
                .setSmallIcon(R.drawable.umeng_push_notification_default_small_icon)
                .setContentText("0%")
                .setContentTitle( "示例应用正在下载新版本")
                .setProgress(100, 0, false)
        ;
        // Starts at 0% under UPGRADE_NOTIFY_ID; updateApkProgress then changes the same builder
        // and reposts under the same id.
        notificationManager.notify(UPGRADE_NOTIFY_ID, builder.build());
    }

    public void updateApkProgress(long percent) {
        // Posts only when the percent grows past the stored value, so repeats are skipped; e.g.
        // with 40 stored, 40 posts nothing and 41 posts. The value is stored either way, so a
        // lower percent, such as a new download at 0, lowers the threshold.
        if(apkProgress<(int)percent){
            builder
                    .setContentText(percent + "%")
                    .setProgress(100, (int) percent, false)
            ;
            notificationManager.notify(UPGRADE_NOTIFY_ID, builder.build());
        }
        apkProgress = (int)percent;
    }

    /**
     * 取消通知
     * @param notifyId : 通知ID
     */
    public void cancelNotification(int notifyId) {
        if(notificationManager!=null) {
            notificationManager.cancel(notifyId);
        }
    }

    /**
     * 取消所有通知
     */
    public void cancelAll() {
        if(notificationManager!=null) {
            notificationManager.cancelAll();
        }
    }

    /**
     * 显示消息通知
     */
    public void showMessageNotification(IMMessage message) {
        int extensionType=message.getExtensionType();
        CharSequence ticker = "";

        // Type 0 shows the message_image string resource, type 1 shows message_voice, and any
        // other type shows the message content.
        if (extensionType == 0) {
            ticker = App.getContext().getResources().getString(R.string.message_image);
        } else if (extensionType == 1) {
            ticker = App.getContext().getResources().getString(R.string.message_voice);
        } else {
            ticker = message.getContent();
        }

        String title="有新消息到达";
        if(!StringUtils.isEmpty(message.getFromSubJid())){
            // The title uses the part of the sender id before "@"; e.g. "abc@server" gives "abc".
            int endIndex = message.getFromSubJid().indexOf("@");
            String fromSubjidNew= message.getFromSubJid().substring(0,endIndex);
            title="有新消息来自:"+fromSubjidNew;
        }

        if(builder==null||notificationManager==null){
            init();
        }
        // Auto-cancel removes the notice when tapped. This flag, the sound and the content intent
        // set below all stay on the shared builder for later progress posts.
        builder.setAutoCancel(true)
                .setShowWhen(true)
                .setLargeIcon(BitmapFactory.decodeResource(App.getContext().getResources(), R.mipmap.ic_launcher))
                .setSmallIcon(R.drawable.umeng_push_notification_default_small_icon)
                .setContentTitle(title)
                .setContentText(ticker);
        Intent intent = new Intent(App.getContext(), ChatActivity.class);
        intent.putExtra("to", message.getFromSubJid());
        // Opens ChatActivity with the sender id under "to" and "type" set to "1".
        intent.putExtra("type", "1");
        //利用PendingIntent来包装我们的intent对象,使其延迟跳转
        PendingIntent pi = PendingIntent.getActivity(App.getContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pi);
        Uri ringUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        builder.setSound(ringUri);
        Notification notification = builder.build();
        // Because the id is fixed, each new message replaces the previous notice, so only the
        // latest message is shown.
        notificationManager.notify(MESSAGE_NOTIFY_ID, notification);
    }

    public void showDownloadStart(CharSequence title){

        // Nothing is posted when the title is empty.
        if(StringUtils.isEmptyText(title)){
            return;
        }
        if(builder==null||notificationManager==null){
            init();
        }

        builder
                .setLargeIcon(BitmapFactory.decodeResource(App.getContext().getResources(), R.mipmap.ic_launcher))
                .setSmallIcon(R.drawable.umeng_push_notification_default_small_icon)
                .setContentText("0%")
                .setContentTitle(title)
                .setProgress(100, 0, false)
        ;
        // Shares FILE_NOTIFY_ID with updateFileProgress and showFileDownloadDone, so the done
        // notice replaces the bar.
        notificationManager.notify(FILE_NOTIFY_ID, builder.build());
    }

    public void updateFileProgress(long percent) {
        // Same rise-only rule as updateApkProgress, tracked separately in fileProgress.
        if(fileProgress<(int)percent){
            builder
                    .setContentText(percent + "%")
                    .setProgress(100, (int) percent, false)
            ;
            notificationManager.notify(FILE_NOTIFY_ID, builder.build());
        }
        fileProgress = (int)percent;
    }

    /**
     * 文件下载完成通知
     */
    public void showFileDownloadDone(final File file, CharSequence fileName) {
        // Returns without posting for a null or missing file or an empty name.
        if (file  == null || !file.exists()||StringUtils.isEmptyText(fileName)) {
            return;
        }
        Intent intent  = IntentFileUtils.getOpenFileIntent(file.getAbsolutePath());

        NotificationCompat.Builder builder = new NotificationCompat.Builder(App.getContext());
        builder
                .setAutoCancel(false)
                .setShowWhen(true)
                .setLargeIcon(BitmapFactory.decodeResource(App.getContext().getResources(), R.mipmap.ic_launcher))
                .setSmallIcon(R.drawable.umeng_push_notification_default_small_icon)
                .setContentTitle(App.getContext().getResources().getString(R.string.app_name))
                .setChannelId(channelId)
                .setContentText("文件下载成功,点击查看 " + fileName);
        // FLAG_CANCEL_CURRENT discards any existing matching PendingIntent and creates a new one
        // holding this file's intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(App.getContext(), 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        builder.setContentIntent(pendingIntent);

        Notification notification = builder.build();
        notification.defaults = Notification.DEFAULT_SOUND;
        notificationManager.notify(FILE_NOTIFY_ID, notification);
    }
}
