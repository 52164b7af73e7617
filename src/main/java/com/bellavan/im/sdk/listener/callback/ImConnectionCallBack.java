/*
 * Receives connection-state events; XMPPConnectionListener reports closes whose message contains
 * "conflict" as onConflict.
 */
package com.bellavan.im.sdk.listener.callback;

public interface ImConnectionCallBack {

	void onConnectionClosed();

	void onReconnecting(int seconds);

	void onConnectionError(Exception e);

	void onReconnected();

	void onReconnectFailed(Exception e);
	
	void onConflict();

}
