package com.bellavan.b2b.qifuyun_android;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.bellavan.b2b.qifuyun_android";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 36;
  public static final String VERSION_NAME = "1.5.1";
  public static final boolean logEnabled = false;
  public static final String apiBaseUrl = "http://api.shop.example/";
  public static final String imageBaseUrl = "http://images.shop.example/img/";
  public static final String uploadBaseUrl = "http://upload.shop.example/";
  public static final int imPort = 5222;
  public static final String imHost = "chat.shop.example";
  public static final String imServer = "chat.shop.example";
}
