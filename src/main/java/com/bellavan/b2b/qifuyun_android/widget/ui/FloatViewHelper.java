package com.bellavan.b2b.qifuyun_android.widget.ui;

/**
 * 悬浮客服图标的状态。Screens hide their own customer-service icon while the floating one is on
 * screen. The floating view is not part of this app, so both flags stay false and the screens
 * always show their icon.
 */
public class FloatViewHelper {

    /**
     * Whether the floating customer-service view is showing.
     */
    public static boolean isShowing = false;

    /**
     * Read by PublishPartsActivity with the same meaning as isShowing.
     */
    public static boolean isShown = false;

    private FloatViewHelper() {
    }
}
