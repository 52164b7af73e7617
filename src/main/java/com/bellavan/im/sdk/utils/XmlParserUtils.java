/*
 * Builds a new ChatMessage without reading the given parser, logs its XML form, and returns it as
 * a Packet.
 */
package com.bellavan.im.sdk.utils;

import android.util.Log;

import com.bellavan.im.sdk.packet.ChatMessage;

import org.jivesoftware.smack.packet.Packet;
import org.xmlpull.v1.XmlPullParser;

public class XmlParserUtils {

	public static Packet parseChatMessage(XmlPullParser parser) throws Exception {
		
		// The parser is never read or advanced, so its position is left as the caller passed it.
		ChatMessage msg = new ChatMessage();
		
		Log.d("PacketParserUtils", " parse message------------->" + msg.toXML());
		
		return msg;
	}
}
