/*
 * Holds the title, description and page link that SharePop puts into a WeChat webpage message.
 * Every field starts as null and is set through a plain setter.
 */
package com.bellavan.b2b.qifuyun_android.app.widget.share;

public class ShareObj {
    private String title ;
    private String description ;
    private String url ;

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
