/*
 * Holds base URLs, host names, a port and a platform code as public static fields that are not
 * final, so any code can reassign them while the app runs; nothing here reads them.
 */
package com.bellavan.b2b.qifuyun_android.app.api;

/**
 * 网络配置
 */
public class NetworkConfig {
    public static String uploadBaseUrl = "http://upload.shop.example/"; //上传
    public static String imageBaseUrl = "http://images.shop.example/img/"; //看图
    /**
     * ApiManager compares this with its cached base URL, so reassigning it makes the next lookup
     * build a new service.
     */
    public static String apiBaseUrl = "http://api.shop.example/"; //主站数据
    public static String vinBaseUrl = "http://vin.example/"; //VIN解析
public static String imHost = "chat.shop.example";
    /**
     * IM聊天用到的域名
     */
    public static String imChatHost = "chat.shop.example";

    /**
     * 拉取放好友列表域名
     */
        public static String imServerHost = "chat.shop.example";
    public static String platformCode = "01"; //平台类型
    public static int imPort = 5222;
}
