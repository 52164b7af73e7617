/*
 * Holds a single int type, which is 0 until setType is called.
 */
package com.bellavan.b2b.qifuyun_android.app.home.event;

public class SelectTypeEvent {

    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
