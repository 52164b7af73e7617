/*
 * Models an event made of a type string and an event string under the "e" element in namespace
 * "urn:syt:e". toXML writes both values as escaped child elements, and fromXML reads that layout
 * back through a DOM parser, so the two methods round-trip the same shape. The no-argument
 * constructor lets fromXML fill the private fields directly.
 */
package com.bellavan.im.sdk.packet;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.jivesoftware.smack.packet.PacketExtension;
import org.jivesoftware.smack.util.StringUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class SimpleEventExtension implements PacketExtension {

  public static final String ELEMENT_NAME = "e";
  public static final String NAMESPACE = "urn:syt:e";

  private String type;
  private String event;

  public SimpleEventExtension() {
    // for building object while parse xml string
  }

  public SimpleEventExtension(String type, String event) {
    this.type = type;
    this.event = event;
  }

  public String getType() {
    return type;
  }

  public String getEvent() {
    return event;
  }

  public String getElementName() {
    return ELEMENT_NAME;
  }

  public String getNamespace() {
    return NAMESPACE;
  }

  /**
   * Values are escaped for XML; a null field is still written as the text "null".
   */
  public String toXML() {
    StringBuffer xml = new StringBuffer();

    xml.append("<").append(ELEMENT_NAME).append(" xmlns=\"").append(NAMESPACE).append("\">");
    xml.append("<type>").append(StringUtils.escapeForXML(type)).append("</type>");
    xml.append("<event>").append(StringUtils.escapeForXML(event)).append("</event>");
    xml.append("</").append(ELEMENT_NAME).append(">");

    return xml.toString();
  }

  /**
   * Only direct children of the root named "type" or "event" are copied. The root's own name is
   * not checked, and a missing child leaves its field null. Any parse failure is printed and
   * returns null instead of throwing.
   */
  public static SimpleEventExtension fromXML(String xmlString) {
    SimpleEventExtension simpleEventExtension = new SimpleEventExtension();

    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    // refuse DOCTYPE declarations and entity expansion to keep external entities out
    try {
      factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
    } catch (ParserConfigurationException ignored) {
      // parser does not know this feature
    }
    factory.setExpandEntityReferences(false);
    try {
      DocumentBuilder builder = factory.newDocumentBuilder();
      // The string is turned into bytes with the platform default charset before it is parsed.
      InputStream inputStream = new ByteArrayInputStream(xmlString.getBytes());
      Document document = builder.parse(inputStream);
      NodeList nodes = document.getDocumentElement().getChildNodes();
      int numbers = nodes.getLength();
      for (int i = 0; i < numbers; i++) {
        Node node = nodes.item(i);
        String nodeName = node.getNodeName();
        // getTextContent joins all text below the node, so a child with nested elements yields
        // their texts concatenated. Whitespace text nodes between children also pass through the
        // loop but match neither name.
        String content = node.getTextContent();
        if (nodeName.equals("type")) {
          simpleEventExtension.type = content;
        } else if (nodeName.equals("event")) {
          simpleEventExtension.event = content;
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
      simpleEventExtension = null;
    }

    return simpleEventExtension;
  }
}
