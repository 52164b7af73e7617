/*
 * Declares an empty package-private class with no members or behavior.
 */
package com.bellavan.im.app;

class PackageInfo {
}
