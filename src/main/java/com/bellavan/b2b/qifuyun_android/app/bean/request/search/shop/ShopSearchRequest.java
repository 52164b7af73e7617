package com.bellavan.b2b.qifuyun_android.app.bean.request.search.shop;

/**
 * 注释：solr/quickweardata.do 的请求参数
 * Only ApiService.searchQuickWear names this type; nothing in the app builds one, so it carries
 * no members.
 */

public class ShopSearchRequest {
}
