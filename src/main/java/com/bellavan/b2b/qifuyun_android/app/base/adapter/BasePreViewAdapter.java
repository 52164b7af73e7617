/*
 * Shows a fixed array of image URLs, one per cell. ArrayAdapter keeps the array and its count, and
 * getView loads getItem(position) into the cell's iv_preview through DisplayImageView.
 */
package com.bellavan.b2b.qifuyun_android.app.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.net.img.DisplayImageView;

/**
 * 图片缩略图适配器(GridView)：每格显示一张网络图片，点击后由页面打开大图预览。
 * resource 为 0 时用本适配器自带的缩略图布局(布局中需有 iv_preview)。
 */
public class BasePreViewAdapter extends ArrayAdapter<String> {

    private Context context;
    private int resource;

    public BasePreViewAdapter(Context context, int resource, String[] imageUrls) {
        super(context, resource, imageUrls);
        this.context = context;
        // Passing 0 inflates item_base_preview, and any other id is used as given. ArrayAdapter
        // still receives the raw value, but its own getView is overridden.
        this.resource = resource != 0 ? resource : R.layout.item_base_preview;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(resource, parent, false);
            imageView = (ImageView) convertView.findViewById(R.id.iv_preview);
            // The ImageView itself is the tag, so recycled cells skip findViewById.
            convertView.setTag(imageView);
        } else {
            imageView = (ImageView) convertView.getTag();
        }
        DisplayImageView.displayImage(context, imageView, getItem(position));
        return convertView;
    }
}
