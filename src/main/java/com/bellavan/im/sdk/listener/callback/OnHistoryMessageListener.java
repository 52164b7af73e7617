/*
 * Receives either a loaded list of history messages or an error code with a message.
 */
package com.bellavan.im.sdk.listener.callback;

import com.bellavan.im.sdk.packet.HistoryMessage;

import java.util.List;

public interface OnHistoryMessageListener {

	void onHistoryLoaded(List<HistoryMessage> historyMessages);

	void onHistoryError(int errorCode, String msg);
}
