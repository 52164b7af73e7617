/*
 * An empty package-private class with no members or behaviour.
 */
package com.bellavan.im.sdk;

class PackageInfo {
}
