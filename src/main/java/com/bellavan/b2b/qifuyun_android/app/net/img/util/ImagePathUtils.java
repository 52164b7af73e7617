/*
 * Converts between the image paths the server returns, which are relative to
 * NetworkConfig.imageBaseUrl, and full URLs. getImageUrl joins a path to the base, and getPath
 * strips the base back off. The seven other methods all forward to getImageUrl unchanged. Nothing
 * is cached; the base is read on every call.
 */
package com.bellavan.b2b.qifuyun_android.app.net.img.util;

import com.bellavan.b2b.qifuyun_android.app.api.NetworkConfig;

/**
 * 图片地址工具：服务器返回的图片路径是相对NetworkConfig.imageBaseUrl的，显示前补全为完整地址。
 * 已经是完整地址（http/https）的原样返回，空路径返回""。
 */
public class ImagePathUtils {

    /**
     * 相对路径补全为完整地址
     */
    public static String getImageUrl(String path) {
        // A null or empty path both give "", so this method never returns null.
        if (path == null || path.length() == 0) {
            return "";
        }
        // Absolute URLs pass through unchanged, even when they point at a different host.
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        // imageBaseUrl ends with "/", so a leading "/" of the path is dropped.
        return NetworkConfig.imageBaseUrl + (path.startsWith("/") ? path.substring(1) : path);
    }

    /**
     * 完整地址去掉NetworkConfig.imageBaseUrl，得到服务器上的相对路径；不在图片服务器下的原样返回
     */
    public static String getPath(String url) {
        // For example, imageBaseUrl + "goods/a.jpg" gives "goods/a.jpg", so
        // getImageUrl(getPath(url)) returns the same url. A null url comes back as null.
        if (url != null && url.startsWith(NetworkConfig.imageBaseUrl)) {
            return url.substring(NetworkConfig.imageBaseUrl.length());
        }
        return url;
    }

    /** 同getImageUrl */
    public static String getImagePath(String path) {
        return getImageUrl(path);
    }

    /** 同getImageUrl */
    public static String getFullPath(String path) {
        return getImageUrl(path);
    }

    /** 同getImageUrl */
    public static String getFullImagePath(String path) {
        return getImageUrl(path);
    }

    /** 同getImageUrl */
    public static String getFullUrl(String path) {
        return getImageUrl(path);
    }

    /** 同getImageUrl */
    public static String buildPath(String path) {
        return getImageUrl(path);
    }

    /** 同getImageUrl */
    public static String resolveImageUrl(String path) {
        return getImageUrl(path);
    }

    /** 同getImageUrl */
    public static String toImageUrl(String path) {
        return getImageUrl(path);
    }
}
