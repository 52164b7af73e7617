package com.bellavan.b2b.qifuyun_android.widget.utils;

/**
 * 富文本(商品详情HTML)在WebView里的显示处理：页面按屏宽排版，图片不超出屏宽
 */
public class RichText {

    private static final String HEAD = "<head>"
            + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
            + "<style>img{max-width:100%;height:auto;}body{margin:0;padding:0;word-wrap:break-word;}</style>"
            + "</head>";

    private RichText() {
    }

    /**
     * Wraps a fragment as a page with the head above. A null text gives an empty page.
     */
    public static String format(String html) {
        return "<html>" + HEAD + "<body>" + (html == null ? "" : html) + "</body></html>";
    }
}
