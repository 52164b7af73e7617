/*
 * Callback whose single method is handed one Packet by its caller.
 */
package com.bellavan.im.sdk.listener.callback;

import org.jivesoftware.smack.packet.Packet;

public interface XMPPMessageInterceptorListener {

	void onInterceptPacket(Packet packet);
	
}
