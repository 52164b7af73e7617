/*
 * Push channels RomUtil chooses among, with UMENG as the fallback for other systems.
 */
package com.bellavan.b2b.qifuyun_android.push_library.utils;

/**
 * 推送通道：小米(MIUI)、华为(EMUI)、魅族(FLYME)，其他系统走友盟(UMENG)。
 */
public enum Target {
    MIUI,
    EMUI,
    FLYME,
    UMENG
}
