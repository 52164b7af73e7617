package com.bellavan.b2b.qifuyun_android.app.widget.ptr;

import android.content.Context;

import com.bellavan.b2b.qifuyun_android.app.widget.ptr.header.PtrHeader;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * 类说明：下拉刷新控件的统一样式设置。换上应用的PtrHeader，并设置阻力、触发距离和回弹时间；
 * 刷新时做什么由调用方自己的PtrHandler决定
 */
public class PtrUtils {

    /**
     * @param context the screen; it also keys the "last updated" time the header shows
     * @param frame   the pull-to-refresh layout
     */
    public static void initPtrFrame(Context context, PtrFrameLayout frame) {
        PtrHeader header = new PtrHeader(context);
        header.setLastUpdateTimeRelateObject(context);
        frame.setHeaderView(header);
        frame.addPtrUIHandler(header);
        frame.setResistance(1.7f); // 阻力，越大越难拉
        frame.setRatioOfHeaderHeightToRefresh(1.2f); // 拉过头部高度的1.2倍才触发刷新
        frame.setDurationToClose(200);
        frame.setDurationToCloseHeader(1000);
        // Refresh starts on release, and the header stays in view while it runs.
        frame.setPullToRefresh(false);
        frame.setKeepHeaderWhenRefresh(true);
    }

    /**
     * Same as initPtrFrame.
     */
    public static void init(Context context, PtrFrameLayout frame) {
        initPtrFrame(context, frame);
    }

    /**
     * Same as initPtrFrame.
     */
    public static void setupPtrFrame(Context context, PtrFrameLayout frame) {
        initPtrFrame(context, frame);
    }

    /**
     * Same as initPtrFrame.
     */
    public static void configure(Context context, PtrFrameLayout frame) {
        initPtrFrame(context, frame);
    }
}
