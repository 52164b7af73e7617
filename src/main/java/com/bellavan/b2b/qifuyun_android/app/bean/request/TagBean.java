/*
 * Holds a tag, a name and an isSelect string. Every setter returns this so calls chain, and the
 * four constructors fill different subsets, leaving the others null.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.request;

public class TagBean {
    private String tag;

    public String getTag() {
        return tag;
    }

    public TagBean setTag(String tag) {
        this.tag = tag;
        return this;
    }

    private String name;

    public String getName() {
        return name;
    }

    public TagBean setName(String name) {
        this.name = name;
        return this;
    }

    private String isSelect;

    public String getIsSelect() {
        return isSelect;
    }

    public TagBean setIsSelect(String isSelect) {
        this.isSelect = isSelect;
        return this;
    }


    public TagBean() {
    }

    /**
     * Arguments come as name, isSelect, tag, so new TagBean("a", "b", "c") sets tag to "c".
     */
    public TagBean(String name, String isSelect, String tag) {
        this.name = name;
        this.isSelect = isSelect;
        this.tag = tag;
    }

    public TagBean(String name) {
        this.name = name;
    }

    public TagBean(String name, String isSelect) {
        this.name = name;
        this.isSelect = isSelect;
    }

}
