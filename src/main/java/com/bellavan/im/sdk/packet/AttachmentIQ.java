/*
 * Wraps an AttachmentPacketExtension in a SET IQ whose child element is that extension's XML; the
 * constructor rejects a null extension.
 */
package com.bellavan.im.sdk.packet;

import org.jivesoftware.smack.packet.IQ;

public class AttachmentIQ extends IQ {

	private static final long serialVersionUID = -1111075639103530292L;

	private final AttachmentPacketExtension data;

	public AttachmentIQ(AttachmentPacketExtension data) {
		if (data == null)
			throw new IllegalArgumentException("Data must not be null");

		this.data = data;
		addExtension(data);

		setType(Type.SET);
	}

	public AttachmentPacketExtension getAttachmentPacketExtension() {
		return data;
	}

	@Override
	public String getChildElementXML() {
		// The child XML is rebuilt from the same extension object on every call, so changes made
		// later through its setters show up in the IQ.
		return data.toXML();
	}
}
