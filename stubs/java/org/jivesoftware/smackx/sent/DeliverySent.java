/*
 * Stand-in for the smackx sent-receipt extension (org.jivesoftware.smackx.sent), not the real SDK:
 * no registry serves it, so it is written here. The receipt <snt xmlns="urn:syt:snt"> that the chat
 * server sends back for a message it took, its key the packet id of that message.
 */
package org.jivesoftware.smackx.sent;

import java.io.ByteArrayInputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.jivesoftware.smack.packet.PacketExtension;
import org.jivesoftware.smack.util.StringUtils;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class DeliverySent implements PacketExtension {

    public static final String ELEMENT_NAME = "snt";
    public static final String NAMESPACE = "urn:syt:snt";

    private final String id;

    public DeliverySent(String id) {
        this.id = id;
    }

    /** The packet id of the message this receipt confirms. */
    public String getId() {
        return id;
    }

    public String getElementName() {
        return ELEMENT_NAME;
    }

    public String getNamespace() {
        return NAMESPACE;
    }

    public String toXML() {
        return "<" + ELEMENT_NAME + " xmlns=\"" + NAMESPACE + "\"><key>" + StringUtils.escapeForXML(id)
                + "</key></" + ELEMENT_NAME + ">";
    }

    /**
     * Reads the key child of a snt element; null when the XML does not parse. A receipt without a
     * key has a null id.
     */
    public static DeliverySent parse(String xml) {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            NodeList nodes = factory.newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes("UTF-8")))
                    .getDocumentElement().getChildNodes();
            String key = null;
            for (int i = 0; i < nodes.getLength(); i++) {
                Node node = nodes.item(i);
                if ("key".equals(node.getNodeName())) {
                    key = node.getTextContent();
                }
            }
            return new DeliverySent(key);
        } catch (Exception e) {
            return null;
        }
    }
}
