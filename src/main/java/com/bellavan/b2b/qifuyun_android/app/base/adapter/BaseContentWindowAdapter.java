/*
 * Same rows and behavior as BaseContentAdapter, starting from an empty list; only the type
 * differs.
 */
package com.bellavan.b2b.qifuyun_android.app.base.adapter;

import android.content.Context;

/**
 * 下拉弹框(AlertListWindow)的选项适配器：每行一个选项文字，与 BaseContentAdapter 同样显示。
 */
public class BaseContentWindowAdapter extends BaseContentAdapter {

    public BaseContentWindowAdapter(Context context) {
        super(context);
    }
}
