/*
 * Hands an image URL or a local File to Glide and loads it into an ImageView, always without the
 * fade-in animation. A few core methods build the Glide request. They differ in the placeholder
 * and error images (resource ids or Drawables), where the context comes from, a fixed decode size,
 * and a progress bar shown while loading. Every other method (display, displayUrl, loadImage,
 * loadImageWithPlaceholder) only forwards to a core method, so a change to a core method reaches
 * all of its aliases. No state is kept between calls.
 */
package com.bellavan.b2b.qifuyun_android.app.net.img;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;

/**
 * 图片显示：网络地址和本地文件都交给Glide加载到ImageView。
 * 网络地址需是完整地址（见ImagePathUtils）。不做渐显动画，圆形头像控件也能直接显示。
 */
public class DisplayImageView {

    /**
     * 显示网络图片
     */
    public static void displayImage(Context context, ImageView imageView, String url) {
        // Glide.with(context) ties the request to the lifecycle Glide derives from that context.
        // This is the core method behind display(Context, ImageView, String), displayUrl and
        // loadImage.
        Glide.with(context).load(url).dontAnimate().into(imageView);
    }

    /**
     * 显示网络图片，带占位图和失败图
     */
    public static void displayImage(Context context, ImageView imageView, String url, int placeholderId, int errorId) {
        // placeholderId is shown while loading and errorId if the load fails. Both are drawable
        // resource ids.
        Glide.with(context).load(url).placeholder(placeholderId).error(errorId).dontAnimate().into(imageView);
    }

    /**
     * 显示网络图片，带占位图和失败图，上下文取自ImageView
     */
    public static void displayImage(String url, ImageView imageView, Drawable placeholder, Drawable error) {
        // The context comes from the view itself, so callers that only hold the view can use it.
        // This is the core method behind display(String, …) and loadImageWithPlaceholder.
        Glide.with(imageView.getContext()).load(url).placeholder(placeholder).error(error).dontAnimate().into(imageView);
    }

    /** 同displayWithProgress */
    public static void displayImage(Context context, String url, ImageView imageView, ProgressBar progressBar) {
        // The arguments come in the order context, url, view, bar. This differs from the other
        // displayImage overloads, which take the view before the url.
        displayWithProgress(context, url, imageView, progressBar);
    }

    /** 同displayImage(Context, ImageView, String) */
    public static void display(Context context, ImageView imageView, String url) {
        displayImage(context, imageView, url);
    }

    /**
     * 显示网络图片，带占位图和失败图
     */
    public static void display(Context context, ImageView imageView, String url, Drawable placeholder, Drawable error) {
        // This builds the same chain as displayImage(String, ImageView, Drawable, Drawable) but
        // with an explicit context instead of the view's.
        Glide.with(context).load(url).placeholder(placeholder).error(error).dontAnimate().into(imageView);
    }

    /** 同displayImage(String, ImageView, Drawable, Drawable) */
    public static void display(String url, ImageView imageView, Drawable placeholder, Drawable error) {
        displayImage(url, imageView, placeholder, error);
    }

    /** 同displayFileResized */
    public static void display(Context context, File file, ImageView imageView, Context dpContext, int widthDp, int heightDp) {
        displayFileResized(context, file, imageView, dpContext, widthDp, heightDp);
    }

    /** 同displayImage(Context, ImageView, String) */
    public static void displayUrl(Context context, ImageView imageView, String url) {
        displayImage(context, imageView, url);
    }

    /** 同displayImage(Context, ImageView, String) */
    public static void loadImage(Context context, ImageView imageView, String url) {
        displayImage(context, imageView, url);
    }

    /** 同displayImage(Context, ImageView, String, int, int) */
    public static void loadImage(Context context, ImageView imageView, String url, int placeholderId, int errorId) {
        displayImage(context, imageView, url, placeholderId, errorId);
    }

    /** 同displayImage(String, ImageView, Drawable, Drawable) */
    public static void loadImageWithPlaceholder(String url, ImageView imageView, Drawable placeholder, Drawable error) {
        displayImage(url, imageView, placeholder, error);
    }

    /**
     * 显示本地图片文件
     */
    public static void displayFile(Context context, File file, ImageView imageView) {
        // load(File) decodes the local file; nothing is fetched over the network.
        Glide.with(context).load(file).dontAnimate().into(imageView);
    }

    /**
     * 显示本地图片文件，解码成给定大小（dp，由dpContext换算成像素），用于缩略图
     */
    public static void displayFileResized(Context context, File file, ImageView imageView, Context dpContext, int widthDp, int heightDp) {
        // Density is pixels per dp and is read from dpContext, not from context. For example, 45
        // dp at density 1.5 is 67.5, which Math.round makes 68 px.
        float density = dpContext.getResources().getDisplayMetrics().density;
        // override makes Glide decode to this pixel size rather than the view's measured size,
        // which keeps thumbnails of large files small in memory.
        Glide.with(context).load(file)
                .override(Math.round(widthDp * density), Math.round(heightDp * density))
                .dontAnimate()
                .into(imageView);
    }

    /**
     * 显示网络图片，加载期间显示进度条，成功或失败后隐藏
     */
    public static void displayWithProgress(Context context, String url, ImageView imageView, final ProgressBar progressBar) {
        // The bar is made visible before the request starts, so whichever listener callback runs
        // afterwards always hides it.
        progressBar.setVisibility(View.VISIBLE);
        Glide.with(context).load(url).dontAnimate()
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        // Returning false means not handled, so Glide still does its normal
                        // failure handling on the target.
                        progressBar.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target,
                                                   boolean isFromMemoryCache, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        // Returning false leaves it to Glide to set the drawable into imageView.
                        return false;
                    }
                })
                .into(imageView);
    }
}
