/*
 * Declares an empty public class in the payment package, with no members.
 */
package com.bellavan.b2b.qifuyun_android.app.pay;

public class PackageInfo {
}
