/*
 * Stand-in for the WeChat SDK's WXWebpageObject, written here: not the real SDK. The web page of a
 * share; nothing reads it, as sharing goes nowhere.
 */
package com.tencent.mm.sdk.modelmsg;

public class WXWebpageObject {

    public String webpageUrl;
}
