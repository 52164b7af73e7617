/*
 * Packet that carries one chat item's fields as direct children of a chat_message element instead
 * of as extensions. Constructors set the version and, optionally, the recipient and chat type;
 * setters fill in the item fields. toXML writes the header attributes, then the fields, then the
 * XMPPError, but the error only for the error type. equals checks Packet's own equality plus
 * language and chat type, and hashCode uses those two fields.
 */
package com.bellavan.im.sdk.packet;

import com.bellavan.im.sdk.utils.LogHelper;

import org.jivesoftware.smack.packet.Packet;
import org.jivesoftware.smack.packet.XMPPError;
import org.jivesoftware.smack.util.StringUtils;

/**
 * Custom packet serialized as <chat_message>. Every constructor stamps version 101; the jive
 * properties namespace is its xmlns.
 */
public class ChatMessage extends Packet {
    /**
     * Default XML namespace for the "jive:properties" extension.
     */
    private static final String DEFAULT_XMLNS = "http://www.jivesoftware.com/xmlns/xmpp/properties";
    /**
     * Written as version="101" by toXML.
     */
    private static final Integer VERSION_CODE = 101;
    
    /**
     * 文本/表情
     */
	public static final int TYPE_TEXT = 1;
	/**
	 * 图片
	 */
	public static final int TYPE_IMAGE = 3;
	/**
	 * Gif
	 */
	public static final int TYPE_GIF = 5;
	/**
	 * 语音
	 */
	public static final int TYPE_VOICE = 7;
	/**
	 * 视频
	 */
	public static final int TYPE_VIDEO = 9;
	/**
	 * 位置
	 */
	public static final int TYPE_LOCATIon = 11;
	/**
	 * 文件
	 */
	public static final int TYPE_FILE = 13;
	/**
	 * 网页&网址 链接
	 */
	public static final int TYPE_LINK = 15;
	/**
	 * JSON
	 */
	public static final int TYPE_JSON = 17;
	
	/**
	 * 自定义命令消息
	 */
	public static final int TYPE_CMD = 19;
	
	
	public enum Type {
        normal, chat, groupchat, headline, cmd, error;
        /**
         * Lookup is case-sensitive, so "chat" gives chat while "Chat" gives normal. A null or
         * unknown string also gives normal, because valueOf's exception is caught.
         */
        public static Type fromString(String s) {
            try {
                return Type.valueOf(s);
            }
            catch (Exception e) {
                return normal;
            }
        }
    }
	
	/**
	 * normal is the default and is never written as a type attribute.
	 */
	private Type chatType = Type.normal;
    private String language;
    
    private String key = null;
	/**
	 * -1 means no content type was set; it is still serialized as <content_type>-1</content_type>.
	 */
	private int contentType = -1;
	private String code = null;
	private String name = null;
	private String content = null;
	private String remark = null;
	/**
	 * duration, like localFile, is held in memory only; toXML writes neither.
	 */
	private int duration = 0;
	
	/**
	 * 附件的本地文件
	 */
	private String localFile = null;

	/**
	 * Every constructor sets this to "101", and the setter is private, so callers cannot change
	 * it.
	 */
	private String version;

	private void setVersion(String version) {
		this.version = version;
	}

	private String getVersion() {
		return version;
	}

	/**
	 * Smack 3.2.1's Packet.setDefaultXmlns is static and would give every later packet this
	 * namespace, so the namespace is this packet's own.
	 */
	@Override
	public String getXmlns() {
		return DEFAULT_XMLNS;
	}

    public ChatMessage() {
    	setVersion(String.valueOf(VERSION_CODE));
    }

    public ChatMessage(String to) {
    	setVersion(String.valueOf(VERSION_CODE));
        setTo(to);
    }

    public ChatMessage(String to, Type type) {
    	setVersion(String.valueOf(VERSION_CODE));
        setTo(to);
        this.chatType = type;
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
	
	public void setCode(String code) {
		this.code = code;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	public void setRemark(String remark) {
		this.remark = remark;
	}
	
	public int getDuration() {
		return duration;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public String getLocalFile() {
		return localFile;
	}

	public void setLocalFile(String localFile) {
		this.localFile = localFile;
	}

	public int getContentType() {
		return contentType;
	}

	public void setContentType(int contentType) {
		this.contentType = contentType;
	}
    
    public Type getType() {
        return chatType;
    }
    
    public void setType(Type type) {
        // Null is rejected here so that toXML and equals always have a type to compare.
        if (type == null) {
            throw new IllegalArgumentException("Type cannot be null.");
        }
        this.chatType = type;
    }
    
    public String getLanguage() {
        return language;
    }
    
    public void setLanguage(String language) {
        this.language = language;
    }


	private String determineLanguage(String lang) {
        lang = "".equals(lang)? null: lang;
        if (lang == null && this.language != null) {
            lang = this.language;
        }
        else if (lang == null) {
            lang = getDefaultLanguage();
        }
        return lang;
    }

	@Override
    public String toXML() {
		LogHelper.debug("chat message xml start");
        StringBuilder buf = new StringBuilder();
        buf.append("<chat_message");
        // getXmlns always returns the properties namespace here, so the xmlns attribute is always
        // written.
        if (getXmlns() != null) {
            buf.append(" xmlns=\"").append(getXmlns()).append("\"");
        }
        if (this.language != null){
        	buf.append(" xml:lang=\"").append(StringUtils.escapeForXML(getLanguage())).append("\"");
        }
        if (getPacketID() != null){
        	buf.append(" id=\"").append(StringUtils.escapeForXML(getPacketID())).append("\"");
        }
        if (getTo() != null) {
            buf.append(" to=\"").append(StringUtils.escapeForXML(getTo())).append("\"");
        }
        if (getFrom() != null) {
            buf.append(" from=\"").append(StringUtils.escapeForXML(getFrom())).append("\"");
        }
        // For example, chat produces type="chat", while normal adds no attribute.
        if (this.chatType != Type.normal) {
            buf.append(" type=\"").append(this.chatType).append("\"");
        }
        if(getVersion() != null){
        	buf.append(" version=\"").append(getVersion()).append("\"");
        }
        buf.append(">");
        
        // A null key, name, code or remark is left out entirely, unlike AttachmentPacketExtension,
        // which writes empty tags.
        if(key!=null){
			buf.append("<key>").append(StringUtils.escapeForXML(key)).append("</key>");
		}
		if(name!=null){
			buf.append("<name>").append(StringUtils.escapeForXML(name)).append("</name>");
		}
		if(code!=null){
			buf.append("<code>").append(StringUtils.escapeForXML(code)).append("</code>");
		}
		
		// content_type and content are always present; a null content becomes <content></content>.
		buf.append("<content_type>").append(contentType).append("</content_type>");
		buf.append("<content>").append(content == null ? "" : StringUtils.escapeForXML(content)).append("</content>");
		if(remark!=null){
			buf.append("<remark>").append(StringUtils.escapeForXML(remark)).append("</remark>");
		}
		
        // The error is appended only when the type is error and an XMPPError is set; in any other
        // case a set error is not serialized.
        if (this.chatType == Type.error) {
            XMPPError error = getError();
            if (error != null) {
                buf.append(error.toXML());
            }
        }
        
        buf.append("</chat_message>");
        // The full XML, including message content, goes to the debug log on every serialization.
        LogHelper.debug("chat message xml = " + buf.toString());
        LogHelper.debug("chat message xml end");
        return buf.toString();
    }

	@Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        if (!super.equals(object)) {
            return false;
        }

        ChatMessage that = (ChatMessage) object;

        // The comparison is null-safe: two null languages are equal, while null and a value are
        // not.
        if (language != null ? !language.equals(that.language) : that.language != null) {
            return false;
        }
        return chatType == that.chatType;

    }

	@Override
    public int hashCode() {
        // Messages that are equal share chatType and language, so hashing only these keeps
        // hashCode consistent with equals.
        int result = chatType != null ? chatType.hashCode() : 0;
        result = 31 * result + (language != null ? language.hashCode() : 0);
        return result;
    }
}
