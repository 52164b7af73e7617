/*
 * Holds fixed XMPP connection defaults, preference keys and small numeric constants, and builds
 * the user's full JID from ChatDataManager values.
 */
package com.bellavan.im.sdk;

import com.bellavan.im.sdk.utils.StringUtils;

/**
 * 配置类
 * 
 * 
 */
public class ImConfig {
	/**
	 * xmpp port
	 */
	public static final int PORT = 5222;
	/**
	 * xmpp host
	 */
	public static final String IM_HOST ="chat.service.example";
	/**
	 * xmpp domain
	 */
	public static final String HDC_HOST ="domain.service.example";
	/**
	 * app
	 */
	public static final String APP_NAME = "app";

	/*
	 * chat
	 */
	public static final String TIME_KEY = "immessage.time";
	public static final int VALUE_ONE = 1;
	public static final int VALUE_TWO = 2;
	public static final int VALUE_THREE = 3;
	public static final int VALUE_FOUR = 4;
	public static final int VALUE_FIVE = 5;
	public static final String USER_MOBILE_KEY = "USER_MOBILE";
	public static final Integer INTEGER_TWO = 2;
	public static final Integer INTEGER_THREE = 3;
	public static final Integer INTEGER_NINETY_NINE = 99;
	
	private static String cachedJid  = null;
	/**
	 * 获取jid
	 * @return jid
	 */
	public static String getJid() {
		// Rebuilt as user@service/resource on every call, and the cache is overwritten whenever it
		// differs, so the current value is returned. For example, u1, chat and phone give
		// u1@chat/phone; a null part appears as the text null.
		String jid = ChatDataManager.getInstance().getUserName() + "@"
				+ ChatDataManager.getInstance().getService() + "/"
				+ ChatDataManager.getInstance().getResource();
		if(StringUtils.isEmpty(cachedJid) || !cachedJid.equals(jid)){
			cachedJid = jid;
		}
		return cachedJid;
	}
	
}
