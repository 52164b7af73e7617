/*
 * Builds AttachmentPacketExtension objects from Smack's XML pull parser. parseExtension walks the
 * parser events and copies the text of key, name, code, type, content and remark start tags until
 * it reaches the closing att tag. parseIQ wraps that result in an AttachmentIQ.
 * parseAttachmentFields reads the six fields by position instead, and writeToParcel writes the
 * same six fields to an Android Parcel.
 */
package com.bellavan.im.sdk.packet;

import android.os.Parcel;
import android.util.Log;

import com.bellavan.im.sdk.utils.LogHelper;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.PacketExtension;
import org.jivesoftware.smack.provider.PacketExtensionProvider;
import org.xmlpull.v1.XmlPullParser;

public class AttachmentPacketProvider implements PacketExtensionProvider {

	private static final String TAG = AttachmentPacketProvider.class.getSimpleName();

	@Override
	public PacketExtension parseExtension(XmlPullParser parser) throws Exception {

		LogHelper.debug("parseExtension");

		AttachmentPacketExtension ape = new AttachmentPacketExtension();

		boolean done = false;
		while (!done) {
			int eventType = parser.next();
			// getName returns null for text events, but strTag is only used in the START_TAG and
			// END_TAG branches, where it is set.
			String strTag = parser.getName();
			switch (eventType) {
			case XmlPullParser.START_TAG:

				Log.d(TAG, "parser START_TAG name:" + parser.getName());

				// Tag names are matched without regard to case. No branch reads duration, so
				// extensions parsed here keep a null duration.
				if (strTag.equalsIgnoreCase("key")) {
					ape.setKey(parser.nextText());
				} else if (strTag.equalsIgnoreCase("name")) {
					ape.setName(parser.nextText());
				} else if (strTag.equalsIgnoreCase("code")) {
					ape.setCode(parser.nextText());
				} else if (strTag.equalsIgnoreCase("type")) {
					// A non-numeric type throws NumberFormatException, which propagates out of
					// parseExtension to Smack.
					ape.setType(Integer.parseInt(parser.nextText()));
				} else if (strTag.equalsIgnoreCase("content")) {
					ape.setContent(parser.nextText());
				} else if (strTag.equalsIgnoreCase("remark")) {
					ape.setRemark(parser.nextText());
				}

				break;
			case XmlPullParser.END_TAG:
				Log.d(TAG, "parser END_TAG name:" + parser.getName());
				// nextText already consumed the end tags of the child elements, so this
				// case-sensitive check stops the loop at the closing att tag.
				if (AttachmentPacketExtension.ELEMENT_NAME.equals(strTag)) {
					done = true;
				}

				break;
			default:

				break;
			}
		}

		Log.d(TAG, "ape:" + (ape == null ? null : ape.toXML()));

		return ape;
	}
	
	/**
	 * The parser must sit on the key start tag, with exactly key, name, code, type, content and
	 * remark following in that order. Each nextTag moves to the next start tag, and nextText reads
	 * that element's text.
	 */
	public PacketExtension parseAttachmentFields(XmlPullParser parser) throws Exception{
		String key = parser.nextText();
		parser.nextTag();
		String name = parser.nextText();
		parser.nextTag();
		String code = parser.nextText();
		parser.nextTag();
		String type = parser.nextText();
		parser.nextTag();
		String content = parser.nextText();
		parser.nextTag();
		String remark = parser.nextText();
		return AttachmentPacketExtension.createFull(key, name, code, Integer.valueOf(type), content, remark);
	}
	
	/**
	 * Writes key, name, code, type, content and remark in this order, so a reader must read them
	 * back in the same order. duration and extraInfo are not written.
	 */
	public static void writeToParcel(Parcel dest, AttachmentPacketExtension ape){
		dest.writeString(ape.getKey());
		dest.writeString(ape.getName());
		dest.writeString(ape.getCode());
		dest.writeInt(ape.getType());
		dest.writeString(ape.getContent());
		dest.writeString(ape.getRemark());
	}
	
	public IQ parseIQ(XmlPullParser parser) throws Exception {
		// The cast holds because parseExtension always returns a new AttachmentPacketExtension, so
		// the null check in AttachmentIQ never rejects it.
		AttachmentPacketExtension ape = (AttachmentPacketExtension) parseExtension(parser);
        return new AttachmentIQ(ape);
    }

}
