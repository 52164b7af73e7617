/*
 * Callback with one success method and one failure method taking code and message.
 */
package com.bellavan.im.sdk.listener.callback;

public interface OnSendPacketCallBack {

	void onSendSuccess();
	
	void onSendFailed(int errorCode, String msg);
}
