/*
 * Base broadcast receiver that, for each broadcast, first reports any connectivity change and then
 * passes the intent to the subclass's onChatMessage. Subclasses supply both callbacks, and
 * onNetworkChanged fires only for connectivity-change broadcasts.
 */
package com.bellavan.im.sdk.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.bellavan.im.sdk.utils.LogHelper;

public abstract class BaseChatMessageReceiver extends BroadcastReceiver {

  @Override
  public void onReceive(Context context, Intent intent) {
    checkNetwork(context, intent);

    // Called for every broadcast, connectivity changes included, so subclasses must filter by
    // action themselves.
    onChatMessage(context, intent);
  }

  private void checkNetwork(Context context, Intent intent) {
    LogHelper.debug(" > registerNetWorkReceiver");
    if (context == null || intent == null || !intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
      return;
    }

    LogHelper.debug("net is change ");
    ConnectivityManager connectivityManager = (ConnectivityManager) context
        .getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
    // Availability is judged from the active network alone: having no active network counts as
    // unavailable.
    if (networkInfo != null && networkInfo.isAvailable()) {
      LogHelper.debug("network name = " + networkInfo.getTypeName());
      onNetworkChanged(true);
    } else {
      LogHelper.debug("chat sdk 没有可用网络");
      onNetworkChanged(false);
    }
  }

  protected abstract void onChatMessage(Context context, Intent intent);

  public abstract void onNetworkChanged(boolean available);

}
