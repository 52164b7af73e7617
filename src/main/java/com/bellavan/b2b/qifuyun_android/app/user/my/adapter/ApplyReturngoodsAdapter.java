/*
 * Backs a photo grid from a list of file paths, adding a trailing "add photo" cell while fewer
 * than maxCount paths exist. Photo cells load the file and show a delete icon that removes that
 * path; the add cell calls the registered OnSelectorPicListener, and the caller is expected to
 * append the picked path and call setPicPaths or notify. The path list is shared by reference with
 * the caller, so removals here change the caller's list. release() clears that shared list and
 * drops the context.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.net.img.DisplayImageView;

import java.io.File;
import java.util.ArrayList;

public class ApplyReturngoodsAdapter extends BaseAdapter{
    private Activity context;
    private ArrayList<String> picPaths;
    private final int layoutId;
    /**
     * Upper limit on photos; once the list holds this many the add cell disappears. Defaults to 4.
     */
    private int maxCount = 4;

    public ApplyReturngoodsAdapter(Activity context, int layoutId, ArrayList<String> picPaths) {
        this.layoutId = layoutId;
        this.context = context;
        this.picPaths = picPaths;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public ArrayList<String> getPicPaths() {
        // Triggers a redraw as a side effect before handing back the live list, not a copy.
        notifyDataSetChanged();
        return picPaths;
    }

    @Override
    public int getCount() {
        // Example with maxCount 4: two paths give 3 cells (two photos plus add), four paths give 4
        // cells with no add, and a null or empty list gives the single add cell.
        return (null != picPaths && picPaths.size() > 0) ? (picPaths.size() >= maxCount ? picPaths.size() : picPaths.size() + 1) : 1;
    }

    @Override
    public Object getItem(int position) {
        return getPicPath(position);
    }

    public String getPicPath(int position) {
        return picPaths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, layoutId, null);
            holder.ivPhoto = (ImageView) convertView.findViewById(R.id.iv_photo);
            holder.ivPhotoDelete = (ImageView) convertView.findViewById(R.id.iv_photo_delete);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Content and listeners are set only when position equals the number of children the
        // parent already holds; on any other call the view is returned unchanged.
        if (parent.getChildCount() == position) {
            if (null != picPaths && picPaths.size() > 0) {
                // List is full, so every position is a photo and no add cell exists.
                if (picPaths.size() >= maxCount) {
                    File file = new File(getPicPath(position));
                    DisplayImageView.displayFile(context, file, holder.ivPhoto);
                    holder.ivPhoto.setOnClickListener(null);
                    // 点击删除照片
                    holder.ivPhotoDelete.setVisibility(View.VISIBLE);
                    holder.ivPhotoDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Removes the position captured when this cell was bound;
                            // notifyDataSetChanged then recomputes getCount, so dropping below
                            // maxCount brings the add cell back.
                            picPaths.remove(position);
                            notifyDataSetChanged();
                        }
                    });
                } else {
                    // With fewer than maxCount paths, the index one past the last photo is the add
                    // cell; for example, 2 paths make position 2 the add cell.
                    if (position == picPaths.size()) {
                        holder.ivPhoto.setImageResource(R.drawable.icon_add_photo);
                        holder.ivPhotoDelete.setVisibility(View.GONE);
                        holder.ivPhoto.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (null != listener) {
                                    listener.onSelectPic();
                                }
                            }
                        });
                    } else {
                        File file = new File(getPicPath(position));
                        DisplayImageView.displayFile(context, file, holder.ivPhoto);
                        holder.ivPhoto.setOnClickListener(null);
                        // 点击删除照片
                        holder.ivPhotoDelete.setVisibility(View.VISIBLE);
                        holder.ivPhotoDelete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                picPaths.remove(position);
                                notifyDataSetChanged();
                            }
                        });
                    }
                }
            } else {
                // No paths at all: the single cell is the add cell.
                holder.ivPhoto.setImageResource(R.drawable.icon_add_photo);
                holder.ivPhotoDelete.setVisibility(View.GONE);
                holder.ivPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != listener) {
                            listener.onSelectPic();
                        }
                    }
                });
            }
        }
        return convertView;
    }

    class ViewHolder {
        ImageView ivPhoto;
        ImageView ivPhotoDelete;
    }

    /**
     * 释放资源
     */
    public void release() {
        // Clearing the list also empties the caller's list, since the same instance is shared;
        // afterwards getCount reports just the add cell.
        context = null;
        if (null != picPaths) {
            picPaths.clear();
            picPaths = null;
        }
    }


    public void setPicPaths(ArrayList<String> picPaths) {
        // Stores the given list itself, so later changes by the caller show up after the next
        // notify.
        this.picPaths = picPaths;
        this.notifyDataSetChanged();
    }

    /**
     * 选择照片接口
     */
    public interface OnSelectorPicListener {
        void onSelectPic();
    }

    /**
     * May stay null; the add cell's click then does nothing.
     */
    private OnSelectorPicListener listener;

    public void setOnSelectorPicListener(OnSelectorPicListener listener) {
        this.listener = listener;
    }

}
