/*
 * Event for login and login-state changes, pairing an int tag with an untyped payload.
 */
package com.bellavan.b2b.qifuyun_android.app.bean.event;

/**
 * Describe 登录及登录信息修改的
 */
public class OnUserEvent {

    // 关闭登录页面
    public static final int FINISH_SET_ACTIVITY = 3;
    /**
     * The -1 initializer is always replaced because the only constructor assigns tag; obj must be
     * cast by the receiver according to tag.
     */
    private int tag = -1; // 0、第一次登录成功，1、已经登录状态的用户登录，2、非法token过期,请重新登录
    private Object obj;

    public OnUserEvent(int tag, Object obj) {
        this.tag = tag;
        this.obj = obj;
    }

    public int getTag() {
        return tag;
    }

    public Object getObj() {
        return obj;
    }

    @Override
    public String toString() {
        return "OnUserEvent{" +
                "tag=" + tag +
                ", obj=" + obj +
                '}';
    }
}
