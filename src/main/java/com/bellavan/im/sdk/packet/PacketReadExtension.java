/*
 * Carries one key inside a read element in the urn:syt:read namespace. XMPPIQListener builds one
 * from a received message's packet ID and sends it inside a PacketReadIQ. toXML writes the key
 * element, and parseXML reads the key back from a serialized string with a DOM parser.
 */
package com.bellavan.im.sdk.packet;

import java.io.ByteArrayInputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.jivesoftware.smack.packet.PacketExtension;
import org.jivesoftware.smack.util.StringUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class PacketReadExtension implements PacketExtension{

	public static final String NAMESPACE = "urn:syt:read";

	public static final String ELEMENT_NAME = "read";

	public static final String TAG = PacketReadExtension.class.getSimpleName();

	private String key;
	
	/**
	 * Used by parseXML; key stays null until a key child is found.
	 */
	public PacketReadExtension(){
		
	}
	
	public PacketReadExtension(String key){
		this.key = key;
	}

	public String getKey() {
		return key;
	}

	@Override
	public String getElementName() {
		return ELEMENT_NAME;
	}

	@Override
	public String getNamespace() {
		return NAMESPACE;
	}

	@Override
	public String toXML() {
		StringBuffer buf = new StringBuffer();
		buf.append("<").append(ELEMENT_NAME).append(" xmlns=\"").append(NAMESPACE).append("\">");
		buf.append("<key>").append(StringUtils.escapeForXML(key)).append("</key>");
		buf.append("</").append(ELEMENT_NAME).append(">");
		return buf.toString();
	}
	
	public static PacketReadExtension parseXML(String xml){
		PacketReadExtension field = new PacketReadExtension();
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		try {
			// 禁止DOCTYPE, 防止外部实体注入
			dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		} catch (ParserConfigurationException e) {
			// 解析器不支持该特性时照常解析
		}
		try {
			// getBytes uses the platform default charset. A null or malformed xml throws inside
			// this try block, and the method returns null.
			Document document = dbf.newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes()));
			Element root = document.getDocumentElement();
			NodeList rsList = root.getChildNodes();
			int len = rsList.getLength();
			for (int k = 0; k < len; k++) {
				Node node = rsList.item(k);
				String nodeName = node.getNodeName();
				String text = node.getTextContent();
				// Other children are ignored. If there is no key child, key stays null; if several
				// appear, the last one wins.
				if (nodeName.equals("key")) {
					field.key = text;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return field;
	}
}
