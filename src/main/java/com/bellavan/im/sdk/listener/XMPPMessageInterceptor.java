/*
 * Smack packet interceptor whose hook returns without reading or changing the outgoing packet.
 */
package com.bellavan.im.sdk.listener;

import org.jivesoftware.smack.PacketInterceptor;
import org.jivesoftware.smack.packet.Packet;

public class XMPPMessageInterceptor implements PacketInterceptor{

	@Override
	public void interceptPacket(Packet packet) {
	}

}
