/*
 * A named, selectable record for a choice list; setters return this, so a row can be built as new
 * BuyQualification().setName(n).setSelect(true).
 */
package com.bellavan.b2b.qifuyun_android.app.bean.entity.user;

/**
 * 注释：选择记录
 */

public class BuyQualification {

    /**
     * Defaults to false, so new records start unselected.
     */
    private boolean isSelect; // 是否选中
    private String name; // 名称

    public boolean isSelect() {
        return isSelect;
    }

    public BuyQualification setSelect(boolean select) {
        isSelect = select;
        return this;
    }

    @Override
    public String toString() {
        return "BuyQualification{" +
                "isSelect=" + isSelect +
                ", name='" + name + '\'' +
                '}';
    }

    public String getName() {
        return name;
    }

    public BuyQualification setName(String name) {
        this.name = name;
        return this;
    }
}
