package com.bellavan.b2b.qifuyun_android.app.bean.js;

/**
 * 用户信息
 * The pay and take-delivery adapters only declare fields of this type and read none of its
 * members, so it has none.
 */

public class UserMessageBean {
}
