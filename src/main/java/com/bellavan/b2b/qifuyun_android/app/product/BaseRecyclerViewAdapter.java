/*
 * Base for RecyclerView adapters that keeps the constructing Context and builds one LayoutInflater
 * from it, so subclasses inflate item layouts through getInflater instead of creating an inflater
 * per view.
 */
package com.bellavan.b2b.qifuyun_android.app.product;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

/**
 * RecyclerView 适配器的基类
 */
public abstract class BaseRecyclerViewAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private LayoutInflater inflater;

    public LayoutInflater getInflater() {
        return inflater;
    }

    /**
     * Package-private, so adapters in this package read it directly.
     */
    Context context;
    public BaseRecyclerViewAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }
}
