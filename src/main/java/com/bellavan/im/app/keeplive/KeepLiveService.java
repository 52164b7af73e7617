package com.bellavan.im.app.keeplive;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.bellavan.im.sdk.ConnectionManager;
import com.bellavan.im.sdk.utils.LogHelper;

/**
 * 保活服务: a sticky service that keeps the process, and with it the IM connection, running. Each
 * start reconnects the IM connection if it was lost.
 */
public class KeepLiveService extends Service {

    public static Intent createIntent(Context context) {
        return new Intent(context, KeepLiveService.class);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogHelper.debug("keep live service start");
        ConnectionManager.getInstance().syncConnection();
        return START_STICKY;
    }
}
