/*
 * Stand-in for the ACCS SDK's ACCSManager (the channel under Umeng push), written here: not the
 * real SDK. The app reads only mContext, the application context the real SDK keeps once it has
 * started; the stand-in takes the running application's context when the class is first used.
 */
package com.taobao.accs;

import android.app.ActivityThread;
import android.content.Context;

public class ACCSManager {

    public static Context mContext = ActivityThread.currentApplication();
}
