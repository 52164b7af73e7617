/*
 * Restarts the keep-alive service from each job-service callback it handles: when a scheduled job
 * starts, when the system stops it, and when the app's task is removed. All three paths go through
 * startKeepLiveService, and no job is left running or rescheduled.
 */
package com.bellavan.im.app.keeplive;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;

/**
 * 5.0以上使用JobService：任务执行、停止或被移除时启动保活服务
 */

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class KeepLiveJobService extends JobService {

    @Override
    public boolean onStartJob(JobParameters params) {
        // The work is one synchronous startService call, so the job is reported finished at once
        // and returning false tells the scheduler nothing is still pending.
        startKeepLiveService();
        jobFinished(params, false);
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Returning false asks the scheduler not to reschedule the stopped job.
        startKeepLiveService();
        return false;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        startKeepLiveService();
    }

    public void startKeepLiveService(){
        startService(KeepLiveService.createIntent(this));
    }

}
