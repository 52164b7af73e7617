/*
 * Carries a SimpleEventExtension inside an IQ and serialises the child element with the
 * extension's toXML. Its Provider rebuilds one from the "type" and "event" text inside an "e"
 * element, and creates an IQ only when both values were read.
 */
package com.bellavan.im.sdk.packet;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;

public class SimpleEventIQ extends IQ {

  private static final long serialVersionUID = -1111075639103530292L;
  public static final String TAG = SimpleEventIQ.class.getSimpleName();
  private final SimpleEventExtension data;

  public SimpleEventIQ(SimpleEventExtension data) {
    if (data == null) {
      throw new IllegalArgumentException("Data must not be null");
    }
    this.data = data;
    this.addExtension(data);
  }

  public SimpleEventExtension getPacketExtension() { return this.data; }

  public String getChildElementXML() {
    return this.data != null ? this.data.toXML() : null;
  }

  public static class Provider implements IQProvider {

    public IQ parseIQ(XmlPullParser parser) throws Exception {
      boolean done = false;
      String event = null;
      String type = null;
      // Advances one pull event at a time and stops at the closing "e" tag. Nested tags with other
      // names are stepped over without being read.
      while (!done) {
        int eventType = parser.next();
        if (eventType == XmlPullParser.START_TAG) {
          if (parser.getName().equals("type")) {
            type = parser.nextText();
          } else if (parser.getName().equals("event")) {
            event = parser.nextText();
          }
        } else if (eventType == XmlPullParser.END_TAG) {
          if (parser.getName().equals(SimpleEventExtension.ELEMENT_NAME)) {
            done = true;
          }
        }
      }

      // If either child is absent, for example an "e" that holds only "type", the provider returns
      // null.
      if (null != type && null != event) {
        return new SimpleEventIQ(new SimpleEventExtension(type, event));
      } else {
        return null;
      }
    }

  }
}
