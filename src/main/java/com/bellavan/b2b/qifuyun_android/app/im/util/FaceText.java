/*
 * Wraps one emoticon code string listed in FaceTextUtils.
 */
package com.bellavan.b2b.qifuyun_android.app.im.util;

public class FaceText {
    public String text;

    public FaceText(String text) {
        this.text = text;
    }
}
