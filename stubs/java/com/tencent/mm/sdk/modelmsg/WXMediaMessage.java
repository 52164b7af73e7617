/*
 * Stand-in for the WeChat SDK's WXMediaMessage, written here: not the real SDK. The shared message
 * (a web page, its title, description and thumbnail); nothing reads it, as sharing goes nowhere.
 */
package com.tencent.mm.sdk.modelmsg;

public class WXMediaMessage {

    public WXWebpageObject mediaObject;
    public String title;
    public String description;
    public byte[] thumbData;

    public WXMediaMessage(WXWebpageObject mediaObject) {
        this.mediaObject = mediaObject;
    }
}
