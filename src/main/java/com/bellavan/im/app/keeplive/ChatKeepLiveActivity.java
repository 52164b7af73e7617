package com.bellavan.im.app.keeplive;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.bellavan.b2b.qifuyun_android.widget.ui.ActivityManager;
import com.bellavan.im.sdk.utils.LogHelper;

/**
 * 一像素保活界面: a 1x1 window in the top left corner that KeepLiveManager opens when the screen
 * turns off, so the process counts as foreground, and closes on unlock.
 */
public class ChatKeepLiveActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setGravity(Gravity.START | Gravity.TOP);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = 0;
        params.width = 1;
        params.height = 1;
        window.setAttributes(params);
        ActivityManager.getInstance().addActivity(this);
        LogHelper.debug("keep live activity create");
    }

    @Override
    protected void onDestroy() {
        ActivityManager.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
