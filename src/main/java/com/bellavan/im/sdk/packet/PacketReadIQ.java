/*
 * Wraps a PacketReadExtension in an IQ whose child XML is the extension's own XML, and supplies a
 * Provider that builds one from an incoming "read" element. The constructor both stores the
 * extension and attaches it to the packet, so getPacketExtension and the packet's extension list
 * hold the same object.
 */
package com.bellavan.im.sdk.packet;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;

public class PacketReadIQ extends IQ {

  private static final long serialVersionUID = -1111075639103530292L;
  public static final String TAG = PacketReadIQ.class.getSimpleName();

  private final PacketReadExtension data;

  public PacketReadIQ(PacketReadExtension data) {
    if (data == null) {
      throw new IllegalArgumentException("Data must not be null");
    }
    this.data = data;
    // Attaching it here as well as keeping the field lets code that looks up extensions on the
    // packet find it.
    this.addExtension(data);
  }

  public PacketReadExtension getPacketExtension() { return this.data; }

  public String getChildElementXML() {
    return this.data != null ? this.data.toXML() : null;
  }

  public static class Provider implements IQProvider {

    public IQ parseIQ(XmlPullParser parser) throws Exception {
      boolean done = false;
      String key = null;

      // Reads until the closing "read" tag, and only text under "key" is kept.
      while(!done) {
        int eventType = parser.next();
        if (eventType == XmlPullParser.START_TAG) {
          if (parser.getName().equals("key")) {
            key = parser.nextText();
          }
        } else if (eventType == XmlPullParser.END_TAG && parser.getName().equals("read")) {
          done = true;
        }
      }

      // A read element with no "key" child yields null instead of an IQ.
      return key != null
          ? new PacketReadIQ(new PacketReadExtension(key))
          : null;
    }

  }
}
