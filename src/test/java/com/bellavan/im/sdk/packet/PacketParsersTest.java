/*
 * Each parser or provider of the IM SDK is handed a pull parser already standing on its element,
 * as Smack does, and the packet or XML it builds is checked. The tests pin down fields that are
 * read, fields that are skipped, and the input that is rejected or gives null.
 */
package com.bellavan.im.sdk.packet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Xml;

import com.bellavan.im.sdk.utils.XmlParserUtils;

import java.io.StringReader;

import org.jivesoftware.smack.packet.Message;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xmlpull.v1.XmlPullParser;

/** The rules of the IM SDK's parsers and providers, each given a parser on its element as Smack does. */
@RunWith(RobolectricTestRunner.class)
public class PacketParsersTest {

    /**
     * Pulls from the start of the document to the first start tag, the spot where Smack calls a
     * provider.
     */
    private static XmlPullParser parserAt(String xml) throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(xml));
        parser.next();
        return parser;
    }

    @Test
    public void parseChatMessageGivesAVersion101ChatMessageAndLeavesOtherPacketsAlone() throws Exception {
        XmlPullParser parser = parserAt("<chat_message><content>hi</content></chat_message>");
        String xml = XmlParserUtils.parseChatMessage(parser).toXML();

        assertTrue(xml, xml.startsWith("<chat_message xmlns=\"http://www.jivesoftware.com/xmlns/xmpp/properties\" id=\""));
        // The content_type is -1 even though the input has a content element, since the element is
        // not read.
        assertTrue(xml, xml.contains(" version=\"101\"><content_type>-1</content_type>"));
        assertEquals("chat_message", parser.getName()); // the parser is not read
        // A new Smack Message still has a null namespace after parseChatMessage has run.
        assertNull(new Message().getXmlns()); // the stream's namespace stays on other packets
    }

    @Test
    public void attachmentProviderReadsItsFieldsInAnyCaseUpToTheClosingAtt() throws Exception {
        // Upper-case KEY is still read as the key.
        AttachmentPacketExtension att = (AttachmentPacketExtension) new AttachmentPacketProvider().parseExtension(
                parserAt("<att xmlns=\"urn:syt:ape\"><KEY>k1</KEY><type>20</type><content>voice/1.amr</content>"
                        + "<duration>75</duration></att>"));

        assertEquals("k1", att.getKey());
        assertEquals(20, att.getType());
        assertEquals("voice/1.amr", att.getContent());
        // The duration element is present in the XML but stays null on the extension.
        assertNull(att.getDuration()); // not read by the provider
    }

    @Test(expected = NumberFormatException.class)
    public void attachmentProviderRejectsATypeThatIsNoNumber() throws Exception {
        // "voice" fails the number parse of the type, and the exception reaches the caller.
        new AttachmentPacketProvider().parseExtension(parserAt("<att xmlns=\"urn:syt:ape\"><type>voice</type></att>"));
    }

    @Test
    public void simpleEventProviderNeedsBothTypeAndEvent() throws Exception {
        SimpleEventIQ iq = (SimpleEventIQ) new SimpleEventIQ.Provider().parseIQ(
                parserAt("<e xmlns=\"urn:syt:e\"><type>order</type><event>paid</event></e>"));

        assertEquals("<e xmlns=\"urn:syt:e\"><type>order</type><event>paid</event></e>", iq.getChildElementXML());
        // Without an event element the provider gives null, not an IQ.
        assertNull(new SimpleEventIQ.Provider().parseIQ(parserAt("<e xmlns=\"urn:syt:e\"><type>order</type></e>")));
    }

    @Test
    public void readProviderKeepsTheKeyAndNeedsOne() throws Exception {
        PacketReadIQ iq = (PacketReadIQ) new PacketReadIQ.Provider().parseIQ(
                parserAt("<read xmlns=\"urn:syt:read\"><key>m1</key></read>"));

        assertEquals("m1", iq.getPacketExtension().getKey());
        // An empty read element, with no key, gives null.
        assertNull(new PacketReadIQ.Provider().parseIQ(parserAt("<read xmlns=\"urn:syt:read\"/>")));
    }
}
