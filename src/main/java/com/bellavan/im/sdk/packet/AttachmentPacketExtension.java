/*
 * Holds the fields of one attachment and converts them to and from an att element in the
 * urn:syt:ape namespace. toXML writes key, name, code, duration, type, content and remark in a
 * fixed order, and writes an empty tag for each null string. parseXML reads a serialized string
 * back with a DOM parser, and AttachmentPacketProvider reads the same element from Smack's pull
 * parser. extraInfo is not written by toXML or read by parseXML, so it exists only in memory.
 */
package com.bellavan.im.sdk.packet;

import com.bellavan.im.sdk.utils.LogHelper;

import java.io.ByteArrayInputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.jivesoftware.smack.packet.PacketExtension;
import org.jivesoftware.smack.util.StringUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class AttachmentPacketExtension implements PacketExtension {

	public static final String NAMESPACE = "urn:syt:ape";
	public static final String ELEMENT_NAME = "att";
	
	/**
	 * 附件类型取值
	 */
	public static final short VALUE_0 = 0;
	/**
	 * setType and both parsers accept any int for type, not only these named values.
	 */
	public static final short VALUE_1 = 1;
	public static final short VALUE_10 = 10;
	public static final short VALUE_20 = 20;
	public static final short VALUE_30 = 30;
	public static final short VALUE_40 = 40;
	public static final short VALUE_50 = 50;
	public static final short VALUE_60 = 60;
	public static final short VALUE_999 = 999;

	private String key = null;
	/**
	 * -1 means no type was set; an extension built with the no-argument constructor serializes it
	 * as <type>-1</type>.
	 */
	private int type = -1;
	private String code = null;
	private String name = null;
	private String content = null;
	private String remark = null;
	/**
	 * duration starts as null, which toXML writes as <duration/>.
	 */
	private String duration;
	private String extraInfo = null;

	@Override
	public String getElementName() {
		return ELEMENT_NAME;
	}

	@Override
	public String getNamespace() {
		return NAMESPACE;
	}

	public int getType() {
		return type;
	}

	public String getRemark() {
		return remark;
	}

	public String getKey() {
		return key;
	}

	public String getCode() {
		return code;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getName() {
		return name;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
	
	public String getDuration() {
		return duration;
	}

	public void setDuration(String duration) {
		// Caps the value at 59: "75" is stored as "59", while "30" is kept as "30". The string is
		// parsed as a decimal int, so a non-numeric value throws NumberFormatException; null is
		// stored unchanged.
		this.duration = duration != null && Integer.parseInt(duration) > 59 ? "59" : duration;
	}

	public String getExtraInfo() {
		return extraInfo;
	}

	public void setExtraInfo(String extraInfo) {
		this.extraInfo = extraInfo;
	}
	
	/**
	 * Only type and content are set; every other string field stays null and is serialized as an
	 * empty tag.
	 */
	public static AttachmentPacketExtension createWithContent(int type,String content){
		AttachmentPacketExtension attPacketExtension = new AttachmentPacketExtension();
		attPacketExtension.type = type;
		attPacketExtension.content = content;
		return attPacketExtension;
	}
	
	/**
	 * duration and extraInfo stay null; key, name, code, type, content and remark are assigned
	 * directly.
	 */
	public static AttachmentPacketExtension createFull(String key,String name,String code,int type,String content,String remark){
		AttachmentPacketExtension attPacketExtension = new AttachmentPacketExtension();
		attPacketExtension.name = name;
		attPacketExtension.key = key;
		attPacketExtension.code = code;
		attPacketExtension.type = type;
		attPacketExtension.remark = remark;
		attPacketExtension.content = content;
		return attPacketExtension;
	}

	@Override
	public String toXML() {
		StringBuffer buf = new StringBuffer();
		// Children are written in this order: key, name, code, duration, type, content, remark.
		// AttachmentPacketProvider.parseAttachmentFields reads its six fields by position and has
		// no duration step.
		buf.append("<").append(ELEMENT_NAME).append(" xmlns=\"").append(NAMESPACE).append("\">");
		if(key!=null){
			buf.append("<key>").append(StringUtils.escapeForXML(key)).append("</key>");
		} else {
			// A null field becomes a self-closing tag, so the element is present even when empty.
			buf.append("<key/>");
		}
		if(name!=null){
			buf.append("<name>").append(StringUtils.escapeForXML(name)).append("</name>");
		} else {
			buf.append("<name/>");
		}
		if(code!=null){
			buf.append("<code>").append(StringUtils.escapeForXML(code)).append("</code>");
		} else {
			buf.append("<code/>");
		}
		if(duration!=null){
			buf.append("<duration>").append(StringUtils.escapeForXML(duration)).append("</duration>");
		} else {
			buf.append("<duration/>");
		}
		
		// type is always written, as a plain integer with no escaping.
		buf.append("<type>").append(type).append("</type>");
		// content always gets an open and close pair; a null content gives <content></content>
		// rather than <content/>.
		buf.append("<content>").append(content == null ? "" : StringUtils.escapeForXML(content)).append("</content>");
		if(remark!=null){
			buf.append("<remark>").append(StringUtils.escapeForXML(remark)).append("</remark>");
		} else {
			buf.append("<remark/>");
		}
		
		buf.append("</").append(ELEMENT_NAME).append(">");
		return buf.toString();
	}

	@Override
	public String toString() {
		return toXML();
	}

	public static AttachmentPacketExtension parseXML(String xml) {
		LogHelper.debug("parse  start ---- ");
		AttachmentPacketExtension field = new AttachmentPacketExtension();
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		try {
			// 禁止DOCTYPE, 防止外部实体注入
			dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		} catch (ParserConfigurationException e) {
			// 解析器不支持该特性时照常解析
		}
		try {
			// 构建和解析xml文档
			Document document = dbf.newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes()));
			Element root = document.getDocumentElement();
			// 获取root的子节点
			NodeList rsList = root.getChildNodes();
			int len = rsList.getLength();
			// 遍历子节点
			for (int k = 0; k < len; k++) {
				Node node = rsList.item(k);
				String nodeName = node.getNodeName();
				// Whitespace text nodes between elements have names such as "#text", match no
				// branch and are ignored. If a tag repeats, the last one wins.
				String text = node.getTextContent();
				if (nodeName.equals("key")) {
					field.key = text;
				} else if (nodeName.equals("name")) {
					field.name = text;
				} else if (nodeName.equals("code")) {
					field.code = text;
				} else if(nodeName.equals("type")){
					// A non-numeric type throws NumberFormatException, which the catch turns into
					// a null result for the whole parse.
					field.type = Integer.valueOf(text);
				}else if(nodeName.equals("content")){
					field.content = text;
				}else if (nodeName.equals("remark")) {
					field.remark = text;
				}else if (nodeName.equals("duration")) {
					// The field is assigned directly, so the 59 cap in setDuration is not applied
					// to parsed values.
					field.duration = text;
				}
			}
		} catch (Exception e) {
			// Any failure discards the partly filled object and returns null.
			e.printStackTrace();
			return null;
		}
		LogHelper.debug("parse  end ---- ");
		return field;
	}
	
}
