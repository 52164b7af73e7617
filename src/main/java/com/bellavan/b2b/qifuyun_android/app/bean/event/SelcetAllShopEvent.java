/*
 * Event carrying one select-all flag.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.event;

/**
 * 注释：自定义事件  选中所有商品的事件
 */

public class SelcetAllShopEvent {
    public SelcetAllShopEvent(boolean isSelectorAll) {
        this.isSelectorAll = isSelectorAll;
    }

    /**
     * Package-private and settable after construction, so a receiver sees whatever value was set
     * last.
     */
    boolean isSelectorAll;

    public boolean isSelectorAll() {
        return isSelectorAll;
    }

    public void setSelectorAll(boolean selectorAll) {
        isSelectorAll = selectorAll;
    }

}
