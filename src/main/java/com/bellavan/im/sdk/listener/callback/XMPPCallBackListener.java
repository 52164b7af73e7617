/*
 * Callback with onSuccess, or onError taking an integer code and a message.
 */
package com.bellavan.im.sdk.listener.callback;

public interface XMPPCallBackListener {
	void onSuccess();
	void onError(int errorCode, String msg);

}
