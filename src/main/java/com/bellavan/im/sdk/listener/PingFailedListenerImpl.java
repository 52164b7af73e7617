/*
 * Handles a failed keep-alive ping by writing one debug log line; it does not change connection
 * state or call any callback.
 */
package com.bellavan.im.sdk.listener;

import com.bellavan.im.sdk.keepalive.PingFailedListener;
import com.bellavan.im.sdk.utils.LogHelper;

public class PingFailedListenerImpl implements PingFailedListener {

	@Override
	public void onPingFailed() {
		LogHelper.debug(">>>>>>>  ping failed error    <<<<<<<<<");
	}

}
