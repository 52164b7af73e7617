/*
 * Row holder for RecyclerView and for adapters that recycle a convertView; it caches child views
 * by id and offers chainable setters for text, images, colors, visibility, progress, rating, tags,
 * checked state and listeners. obtain either inflates the layout and builds a new holder, or
 * recovers the holder that the constructor stored in the view's tag and updates its bound
 * position. Every setter finds its child through findView, which looks each child up once and then
 * serves it from viewCache. Each setter casts the found view to the widget type it needs, so the
 * id must name a view of that type.
 */
package com.bellavan.b2b.qifuyun_android.widget.baseadapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.util.Linkify;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

public class ViewHolder extends RecyclerView.ViewHolder {
    /**
     * Maps a view id to the child found under convertView; the map lives as long as the holder, so
     * a recycled row reuses earlier lookups.
     */
    private SparseArray<View> viewCache;
    private View convertView;
    private Context context;
    private int bindPosition;//外部传入的position，不随recyclerView中item的添加或删除而变化
    /**
     * Set only when obtain inflates a new view; a holder built directly with the constructor keeps
     * 0.
     */
    private int layoutId;

    public ViewHolder(Context context, View convertView, ViewGroup parent, int bindPosition) {
        super(convertView);
        this.context = context;
        this.convertView = convertView;
        this.bindPosition = bindPosition;

        this.viewCache = new SparseArray<View>();
        // obtain depends on this tag to recover the holder from a recycled view, so nothing else
        // may overwrite the root view's tag.
        this.convertView.setTag(this);
    }

    /**
     *
     * @param context
     * @param convertView
     * @param parent
     * @param layoutId
     * @param position ViewHolder获取的是创建时候的position。如果创建后，增加或者删除数据，当前item的position改变，但是这个获取的还是创建的时候的position。
     * @return
     */
    public static ViewHolder obtain(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        ViewHolder holder;
        if (convertView == null) {
            // attachToRoot is false, so the parent's layout params apply while the adapter or
            // RecyclerView adds the view itself.
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            holder = new ViewHolder(context, convertView, parent, position);
            holder.layoutId = layoutId;
        } else {
            // A recycled view keeps the layoutId and cached children from its first inflation, so
            // callers must pass a convertView inflated from the same layout; a view whose tag is
            // not a holder makes this cast fail.
            holder = (ViewHolder) convertView.getTag();
            holder.bindPosition = position;
        }
        return holder;
    }

    public int getBindPosition() {
        return bindPosition;
    }

    /**
     * 通过viewId获取控件
     *
     * @param viewId viewId
     * @return T
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int viewId) {
        View view = viewCache.get(viewId);
        // A lookup that finds nothing stores null, which reads as a miss, so a missing id is
        // searched again on every call.
        if (view == null) {
            view = convertView.findViewById(viewId);
            viewCache.put(viewId, view);
        }
        // The cast is unchecked, so a type mismatch shows up as ClassCastException where the
        // caller assigns the result.
        return (T) view;
    }


    public View getItemView() {
        return convertView;
    }

    /**
     * @param viewId viewId
     * @param text   text
     * @return ViewHolder
     */
    public ViewHolder setText(int viewId, CharSequence text) {
        TextView tv = findView(viewId);
        tv.setText(text);
        return this;
    }

    /**
     * Set Text On Left  viewHolder
     *
     * @param viewId     Left viewId
     * @param resourceId Left resourceId
     * @return ViewHolder
     */
    public ViewHolder setLeftDrawable(int viewId, int resourceId) {
        TextView tv = findView(viewId);
        Drawable drawable = ContextCompat.getDrawable(context, resourceId);
        // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set to its
        // minimum size first; the other three sides are cleared.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv.setCompoundDrawables(drawable, null, null, null);
        return this;
    }


    public ViewHolder setImageResource(int viewId, int resId) {
        ImageView view = findView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public ViewHolder setImageBitmap(int viewId, Bitmap bitmap) {
        ImageView view = findView(viewId);
        view.setImageBitmap(bitmap);
        return this;
    }

    public ViewHolder setImageDrawable(int viewId, Drawable drawable) {
        ImageView view = findView(viewId);
        view.setImageDrawable(drawable);
        return this;
    }


    public ViewHolder setBackgroundColor(int viewId, int color) {
        View view = findView(viewId);
        view.setBackgroundColor(color);
        return this;
    }

    public ViewHolder setBackgroundResource(int viewId, int resId) {
        View view = findView(viewId);
        view.setBackgroundResource(resId);
        return this;
    }

    public ViewHolder setTextColor(int viewId, int textColor) {
        TextView view = findView(viewId);
        view.setTextColor(textColor);
        return this;
    }

    public ViewHolder setTextColorRes(int viewId, int textColorRes) {
        TextView view = findView(viewId);
        // Takes a color resource id, while setTextColor takes a color value.
        view.setTextColor(context.getResources().getColor(textColorRes));
        return this;
    }

    @SuppressLint("NewApi")
    public ViewHolder setAlphaCompat(int viewId, float value) {
        // View.setAlpha exists from Honeycomb on; older versions get the same effect from a
        // zero-length AlphaAnimation whose fillAfter keeps the alpha applied after it ends.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            findView(viewId).setAlpha(value);
        } else {
            AlphaAnimation alpha = new AlphaAnimation(value, value);
            alpha.setDuration(0);
            alpha.setFillAfter(true);
            findView(viewId).startAnimation(alpha);
        }
        return this;
    }

    /**
     * Set View Visibility
     */
    public ViewHolder setVisible(int viewId, boolean visible) {
        View view = findView(viewId);
        // A hidden view uses GONE, so it also gives up its layout space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }


    /**
     * to linkify a textview
     */
    public ViewHolder linkify(int viewId) {
        TextView tv = findView(viewId);
        Linkify.addLinks(tv, Linkify.ALL);//Linkfy 匹配  电话号码，Web URL，电子邮件地址，地图地址
        return this;
    }

    /**
     * to set typeface
     */
    public ViewHolder setTypefaceForViews(Typeface tf, int... viewsId) {
        for (int viewId : viewsId) {
            TextView text = findView(viewId);
            text.setTypeface(tf);
            // OR keeps the existing paint flags and adds subpixel text positioning; an empty
            // viewsId changes nothing.
            text.setPaintFlags(text.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        }
        return this;
    }


    /**
     * @param viewId   viewId
     * @param progress progress
     * @return ViewHolder
     */
    public ViewHolder setProgress(int viewId, int progress) {
        ProgressBar pb = findView(viewId);
        pb.setProgress(progress);
        return this;
    }


    /**
     * 同时设置max和progress
     *
     * @param viewId   viewId
     * @param progress progress
     * @param max      max
     * @return ViewHolder
     */
    public ViewHolder setProgressWithMax(int viewId, int progress, int max) {
        ProgressBar pb = findView(viewId);
        // The max is set before the progress because ProgressBar clamps progress to the current
        // max.
        pb.setMax(max);
        pb.setProgress(progress);
        return this;
    }


    /**
     * 设置progressBar的max
     */
    public ViewHolder setMax(int viewId, int max) {
        ProgressBar pb = findView(viewId);
        pb.setMax(max);
        return this;
    }



    /**
     * @param viewId viewId
     * @param rating rating
     * @return ViewHolder
     */
    public ViewHolder setRating(int viewId, float rating) {
        RatingBar ratingBar = findView(viewId);
        ratingBar.setRating(rating);
        return this;
    }

    /**
     * @param viewId viewId
     * @param rating rating
     * @param max    max
     * @return ViewHolder
     */
    public ViewHolder setRatingWithMax(int viewId, float rating, int max) {
        RatingBar ratingBar = findView(viewId);
        // The max is applied before the rating, so the rating is set against the new range.
        ratingBar.setMax(max);
        ratingBar.setRating(rating);
        return this;
    }

    /**
     * @param viewId viewId
     * @param tag    tag
     * @return ViewHolder
     */
    public ViewHolder setTag(int viewId, Object tag) {
        // If viewId is the root view's own id, findViewById returns the root, and this call would
        // replace the holder tag that obtain reads back.
        View view = findView(viewId);
        view.setTag(tag);
        return this;
    }

    public ViewHolder setTagWithKey(int viewId, int key, Object tag) {
        View view = findView(viewId);
        // View.setTag(int, Object) requires key to be an application resource id and throws
        // IllegalArgumentException otherwise.
        view.setTag(key, tag);
        return this;
    }

    /**
     * @param viewId  viewId
     * @param checked checked
     * @return ViewHolder
     */
    public ViewHolder setChecked(int viewId, boolean checked) {
        // The view must implement Checkable, as a CheckBox does, or the assignment throws
        // ClassCastException.
        Checkable cb = findView(viewId);
        cb.setChecked(checked);
        return this;
    }

    /**
     * @param viewId   viewId
     * @param listener listener
     * @return ViewHolder
     */
    public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = findView(viewId);
        view.setOnClickListener(listener);
        return this;
    }

    /**
     * @param viewId   viewId
     * @param listener listener
     * @return ViewHolder
     */
    public ViewHolder setOnTouchListener(int viewId, View.OnTouchListener listener) {
        View view = findView(viewId);
        view.setOnTouchListener(listener);
        return this;
    }


    /**
     * @param viewId   viewId
     * @param listener listener
     * @return ViewHolder
     */
    public ViewHolder setOnLongClickListener(int viewId, View.OnLongClickListener listener) {
        View view = findView(viewId);
        view.setOnLongClickListener(listener);
        return this;
    }

    public void setBindPosition(int bindPosition) {
        // This is the same field that obtain overwrites on reuse; it does not move when items are
        // inserted or removed.
        this.bindPosition = bindPosition;
    }

    public int getLayoutId() {
        return layoutId;
    }
}
