/*
 * Reacts to the "demand_details_download_file_enclosure" broadcast by opening ShowFileActivity
 * with the file name and path taken from the intent extras. Any other action is ignored.
 */
package com.bellavan.b2b.qifuyun_android.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bellavan.b2b.qifuyun_android.app.demand.activity.ShowFileActivity;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ui.JumpUtils;

public class DownLoadFileNotifyReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if(StringUtils.equals(action, "demand_details_download_file_enclosure")){
            String fileName = intent.getStringExtra("fileName");
            String filePath = intent.getStringExtra("filePath");
            // Only the path is checked, so a missing fileName is passed on as null.
            if(!StringUtils.isEmpty(filePath)){
                Bundle bundle = new Bundle();
                bundle.putString("fileName", fileName);
                bundle.putString("filePath", filePath);
                // FLAG_ACTIVITY_NEW_TASK is required because a receiver's context is not an
                // activity.
                JumpUtils.startActivity(context, ShowFileActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK, bundle);
            }
        }
    }

}
