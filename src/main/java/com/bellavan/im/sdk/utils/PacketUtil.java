package com.bellavan.im.sdk.utils;

import com.bellavan.im.sdk.packet.AttachmentPacketExtension;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import org.jivesoftware.smack.packet.Message;

public class PacketUtil {

	/**
	 * Strips the domain from the entire JID. For example, "user@example.com" 
	 * will be converted to "user".
	 *
	 * @return the bare JID with the domain stripped.
	 */
	public static String stripDomain(String jid) {
        if (jid == null) {
            return null;
        }
        // Cuts at the first '@'. A leading '@' or no '@' leaves jid unchanged.
        int atIdx = jid.indexOf("@");
        if (atIdx > 0) {
            jid = jid.substring(0, atIdx);
        }
        return jid;
    }
	
	/**
	 * Strips the resource from the entire JID. For example, "user@example.com/Smack" 
	 * will be converted to "user@example.com".
	 *
	 * @return the bare JID with the resource potion stripped.
	 */
    public static String stripResource(String jid) {
        if (jid == null) {
            return null;
        }
        int slashIdx = jid.indexOf("/");
        if (slashIdx > 0) {
            jid = jid.substring(0, slashIdx);
        }
        return jid;
    }
    
    public static boolean hasContent(Message message, AttachmentPacketExtension attachment) {
        // A null or whitespace-only body counts as content only when an attachment is present.
        // message must not be null.
        return (message.getBody() != null && message.getBody().trim().length() > 0) || attachment != null;
    }
    
    public static String createConversationId(String user, String otherUser, String groupId) {
    	String ret  = null;
    	
    	LogHelper.debug(" > createConversationId "
				+ "user = " + user 
				+ "participant = " + otherUser
				+ "topic =" + groupId);
    	
    	// Without otherUser, no id is built and null is returned.
    	if (otherUser != null) {
    		String[] jids = null;
    		if (StringUtils.isEmpty(groupId)) {
    			jids = new String[] { user, otherUser };
    		} else {
    			jids = new String[] { user, otherUser, groupId };
    		}
    		
    		// Sorting makes the id independent of argument order, so (a, b) and (b, a) give the
    		// same id. A null user makes the sort throw NullPointerException.
    		Arrays.sort(jids);
    		
    		StringBuffer stringBuffer = new StringBuffer();
    		
    		for(String s : jids) {
    			stringBuffer.append(s);
    		}
    		
    		byte[] keyBytes = null;
			try {
				// getBytes() uses the platform default charset. The 16-byte MD5 digest becomes 32
				// lowercase hex chars.
				keyBytes = MessageDigest.getInstance("MD5").digest(stringBuffer.toString().getBytes());
				ret = EncodeUtils.bytesToHex(keyBytes);
			} catch (NoSuchAlgorithmException e) {
				// If MD5 is unavailable, null is returned.
				ret  = null;
				e.printStackTrace();
			}
			
			LogHelper.debug(" > createConversationId "
					+ "result = " + ret);
    	}
    	
    	return ret;
    }
}
