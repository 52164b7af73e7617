/*
 * Reacts to IM connection state changes. Closing, errors, reconnect attempts and reconnect results
 * are only logged. onConflict, raised when the same account signs in elsewhere, clears the push
 * alias, logs the user out, shows a toast on the UI thread and opens the login screen.
 */
package com.bellavan.b2b.qifuyun_android.app.im.imlistener;

import android.content.Intent;
import android.os.Bundle;

import com.bellavan.b2b.qifuyun_android.app.application.App;
import com.bellavan.b2b.qifuyun_android.app.push.PushManager;
import com.bellavan.b2b.qifuyun_android.app.user.login.activity.LoginActivity;
import com.bellavan.b2b.qifuyun_android.app.user.utils.LoginUtils;
import com.bellavan.b2b.qifuyun_android.app.utils.UIUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ui.JumpUtils;
import com.bellavan.im.sdk.listener.callback.ImConnectionCallBack;
import com.orhanobut.logger.Logger;

/**
 * im连接监听服务.
 *
 */
public class ImConnectionListener implements ImConnectionCallBack {


    @Override
    public void onConnectionClosed() {
        Logger.w("----connectionClosed------");
    }

    @Override
    public void onConnectionError(Exception e) {
        Logger.w("----connectionClosedOnError------" + e);
    }

    @Override
    public void onReconnecting(int seconds) {
        Logger.w("----reconnectingIn------" + seconds);
    }

    @Override
    public void onReconnected() {
        Logger.w("----reconnectionSuccessful------");
    }

    @Override
    public void onReconnectFailed(Exception e) {
        Logger.w("----reconnectionSuccessful------" + e);
    }

    @Override
    public void onConflict() {
        // The push alias is removed before logout, so this device stops receiving pushes addressed
        // to the account.
        PushManager.removeAlias(App.getContext());
        LoginUtils.logout();
        // The callback may arrive off the main thread, so the toast is posted to the UI thread;
        // the activity launch below does not need that.
        UIUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UIUtils.showToast("您的账号已在另一台设备上登录，请重新登录");
            }
        });
        Bundle bundle = new Bundle();
        bundle.putInt("login_type", 1);
        // FLAG_ACTIVITY_NEW_TASK is required because the application context is not an Activity.
        // login_type 1 is passed to LoginActivity as-is.
        JumpUtils.startActivity(App.getContext(), LoginActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK, bundle);
    }

}
