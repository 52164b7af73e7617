/*
 * Opens and closes the keep-alive activity for callers such as the screen receiver, each time only
 * if AppChatManager reports keep-alive enabled. A lazily created singleton holds the context, and
 * the first getInstance call fixes it, falling back to the chat manager's context when given null.
 */
package com.bellavan.im.app.keeplive;

import android.content.Context;
import android.content.Intent;

import com.bellavan.im.app.manager.ImActivityManager;
import com.bellavan.im.sdk.AppChatManager;
import com.bellavan.im.sdk.utils.LogHelper;

/**
 * KeepLive mAliveManager
 */

public class KeepLiveManager {

    private static KeepLiveManager instance;

    private Context context;

    /**
     * The context argument matters only on the first call; later calls return the existing
     * instance and ignore it.
     */
    public static KeepLiveManager getInstance(Context context) {

        if (instance == null) {
            instance = new KeepLiveManager(context);
        }

        return instance;
    }

    private KeepLiveManager(Context context) {
        // The fallback context may itself be null if AppChatManager.init has not run yet, which is
        // why openKeepLiveActivity checks context before use.
        if (context == null) {
            this.context = AppChatManager.getInstance().getContext();
        } else {
            this.context = context;
        }
    }

    public void openKeepLiveActivity() {
        if (AppChatManager.getInstance().isKeepLiveEnabled() && context != null) {
            Intent intent = new Intent();
            intent.setClass(context, ChatKeepLiveActivity.class);
            // NEW_TASK is required because the stored context may be a receiver's or the
            // application's rather than an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            LogHelper.debug("open keeplive activity");
        }
    }

    public void closeKeepLiveActivity() {
        // Closing needs no context, since the activity manager finishes the activity by class.
        if (AppChatManager.getInstance().isKeepLiveEnabled()) {
            ImActivityManager.getInstance().finishActivity(ChatKeepLiveActivity.class);
            LogHelper.debug("close keepLive activity");
        }
    }
}
