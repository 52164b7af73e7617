package com.bellavan.b2b.qifuyun_android.app.bean.event;

/**
 * Describe 再次购买：子商品勾选状态
 */

public class SelectChildOrderEvent {

    /**
     * position is the row's index in the order's detail list; check is its checked state.
     */
    private int position;
    private boolean check;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
