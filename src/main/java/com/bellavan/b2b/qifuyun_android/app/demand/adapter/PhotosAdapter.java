/*
 * Feeds an adapter view with picked photo file paths plus an add cell, with the number of photos
 * capped at maxCount. getCount reserves one extra cell for adding while there are fewer than
 * maxCount photos. getView fills each cell either as a photo with a delete button or as the add
 * button, and reports taps to the OnSelectorPictureListener with the cell position. Deleting
 * removes the path from the shared list and refreshes the view. setPhotos replaces the list, and
 * release drops the activity and empties the list.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.net.img.DisplayImageView;

import java.io.File;
import java.util.ArrayList;

public class PhotosAdapter extends BaseAdapter {
    private final int layoutId;
    private Activity activity;
    private ArrayList<String> photos;

    /**
     * Public and also settable through setListener; while it is null, taps are ignored.
     */
    public OnSelectorPictureListener listener;

    private int maxCount = 4;

    public PhotosAdapter(Activity activity, int layoutId, ArrayList<String> photos) {
        this.layoutId = layoutId;
        this.activity = activity;
        this.photos = photos;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    /**
     * Returns the live list, not a copy, after first requesting a redraw.
     */
    public ArrayList<String> getPhotos() {
        notifyDataSetChanged();
        return photos;
    }

    @Override
    public int getCount() {
        // With maxCount 4: no photos gives 1 cell (the add cell), 2 photos give 3 cells, and 4 or
        // more give exactly the photo count, so the add cell disappears once the cap is reached.
        return (photos != null && photos.size() > 0) ? (photos.size() >= maxCount ? photos.size() : photos.size() + 1) : 1;
    }

    @Override
    public Object getItem(int position) {
        return getPhoto(position);
    }

    public String getPhoto(int position) {
        // Valid only for positions below the photo count, because the add cell has no path.
        return photos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A holder is created with a new view and kept in the view's tag; a recycled view gives
        // its holder back from that tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(activity, layoutId, null);
            holder.ivPhoto = (ImageView) convertView.findViewById(R.id.iv_photo);
            holder.ivDelete = (ImageView) convertView.findViewById(R.id.iv_photo_delete);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Content and listeners are set only when the parent currently holds exactly position
        // children; otherwise the view is returned showing whatever it last showed.
        if (parent.getChildCount() == position) {
            if (photos != null && photos.size() > 0) {
                // At the cap, every cell is a photo with a visible delete button.
                if (photos.size() >= maxCount) {
                    File photoFile = new File(getPhoto(position));
                    DisplayImageView.displayFile(activity,photoFile,holder.ivPhoto);
                    holder.ivPhoto.setOnClickListener(null);

                    holder.ivDelete.setVisibility(View.VISIBLE);
                    holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The index captured at bind time is removed, and the refresh rebinds
                            // all cells so their captured positions line up again.
                            photos.remove(position);
                            notifyDataSetChanged();
                        }
                    });

                    holder.ivPhoto.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (listener != null)
                                listener.onPictureClick(position);
                        }
                    });

                } else if (position == photos.size()) {
                    // Below the cap, the cell whose position equals the photo count is the add
                    // cell. Its tap passes that position, which no photo has.
                    holder.ivPhoto.setImageResource(R.drawable.icon_add_photo);//添加图片。。。
                    holder.ivDelete.setVisibility(View.GONE);
                    holder.ivPhoto.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (listener != null)
                                listener.onPictureClick(position);
                        }
                    });
                } else {
                    File photoFile = new File(getPhoto(position));
                    DisplayImageView.displayFile(activity,photoFile,holder.ivPhoto);
                    holder.ivDelete.setVisibility(View.VISIBLE);
                    holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            photos.remove(position);
                            notifyDataSetChanged();
                        }
                    });
                    holder.ivPhoto.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (listener != null)
                                listener.onPictureClick(position);
                        }
                    });
                }
            } else {
                // With no photos, the single cell is the add cell, using the other add icon and
                // position 0.
                holder.ivPhoto.setImageResource(R.drawable.icon_add_img);//添加图片。。。
                holder.ivDelete.setVisibility(View.GONE);
                holder.ivPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null)
                            listener.onPictureClick(position);
                    }
                });
            }
        }

        return convertView;
    }

    class ViewHolder {
        ImageView ivPhoto;
        ImageView ivDelete;
    }

    public void setPhotos(ArrayList<String> photos) {
        this.photos = photos;
        notifyDataSetChanged();
    }

    /**
     * 图片选择监听
     */
    public void setListener(OnSelectorPictureListener listenerAddBtn) {
        listener = listenerAddBtn;
    }

    public interface OnSelectorPictureListener {
        void onPictureClick(int position);
    }

    public void release() {
        activity = null;
        // Clearing also empties the list the caller passed in; afterwards getCount reports just
        // the add cell.
        if (photos != null) {
            photos.clear();
            photos = null;
        }
    }

}
