/*
 * Holds one custom Android permission name as a compile-time string constant.
 */
package com.bellavan.b2b.qifuyun_android;

public final class Manifest {
  public static final class permission {
    public static final String mipushReceivePermission="com.bellavan.b2b.qifuyun_android.permission.MIPUSH_RECEIVE";
  }
}
