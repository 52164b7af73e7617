/*
 * Stand-in for the smackx received-receipt extension (org.jivesoftware.smackx.recv), not the real
 * SDK: no registry serves it, so it is written here. <recv xmlns="urn:syt:recv"> with the packet id
 * of the received message as its key; element and namespace follow its twin <snt xmlns="urn:syt:snt">.
 */
package org.jivesoftware.smackx.recv;

import org.jivesoftware.smack.packet.PacketExtension;
import org.jivesoftware.smack.util.StringUtils;

public class DeliveryRecv implements PacketExtension {

    public static final String ELEMENT_NAME = "recv";
    public static final String NAMESPACE = "urn:syt:recv";

    private final String id;

    public DeliveryRecv(String id) {
        this.id = id;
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
}
