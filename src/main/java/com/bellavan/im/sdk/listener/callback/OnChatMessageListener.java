/*
 * XMPPIQListener calls this for sent receipts, error messages and every other incoming message.
 */
package com.bellavan.im.sdk.listener.callback;

import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Packet;

public interface OnChatMessageListener {

	void onMessageSent(String packetID);

	void onErrorMessage(Message message);

	void onIncomingPacket(Packet packet);

}
