/*
 * Static helpers that send every image request through Glide, after replacing a null context with
 * the app context and a null url with an empty string. Avatar and start-logo loads decode as
 * bitmaps with fixed placeholder and error images. The general image loads take their options from
 * getOptions. The other helpers report the outcome through a SimpleCallback, fetch a bitmap with
 * no view, or only warm the cache.
 */
package com.zenbetor.shibangda.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.dm.lib.core.listener.SimpleCallback;
import com.dm.lib.utils.Utils;
import com.zenbetor.shibangda.R;

public class ImageLoader {

    /**
     * 显示头像
     */
    public static void userIcon(@Nullable Context context, ImageView imageView, String url) {
        // DiskCacheStrategy.ALL keeps both the original and the transformed data on disk, so
        // repeat avatar loads skip the network.
        Glide.with(checkContext(context)).asBitmap().load(checkUrl(url))
                .apply(new RequestOptions()
                        .error(R.mipmap.ic_launcher)
                        .placeholder(R.mipmap.ic_launcher)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                )
                .into(imageView);
    }

    public static void startIcon(@Nullable Context context, ImageView imageView, String url) {
        Glide.with(checkContext(context)).asBitmap().load(checkUrl(url))
                .apply(new RequestOptions()
                        .error(R.mipmap.start_logo)
                        .placeholder(R.mipmap.start_logo)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                )
                .into(imageView);
    }
    /**
     * 显示图片
     */
    public static void image(@Nullable Context context, ImageView imageView, String path) {
        // getOptions(true, true) gives launcher-icon placeholder and error images plus full disk
        // caching. Unlike userIcon, this loads a Drawable rather than forcing a Bitmap.
        Glide.with(checkContext(context)).load(checkUrl(path)).apply(getOptions(true, true)).into(imageView);
    }

    /**
     * The callback is invoked without a null check, so it must not be null. It receives true when
     * the image is ready and false when the load fails.
     */
    public static void image(@Nullable Context context, ImageView imageView, String path, final SimpleCallback<Boolean> callback) {
        Glide.with(checkContext(context))
                .load(checkUrl(path))
                .apply(getOptions(true, true))
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        callback.onResult(false);
                        // Returning false lets Glide carry on with its default handling, so the
                        // error image is still set on the view.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        callback.onResult(true);
                        // Returning false lets Glide still put the loaded drawable into the view
                        // after the callback runs.
                        return false;
                    }
                })
                .into(imageView);
    }

    /**
     * Loads into a view-less target. Only success reaches the callback, because onLoadFailed is
     * not overridden, so a failed load reports nothing. A null callback is allowed.
     */
    public static void get(@Nullable Context context, final String path, final SimpleCallback<Bitmap> callback) {
        Glide.with(checkContext(context))
                .asBitmap()
                .load(checkUrl(path))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        if (callback != null) {
                            callback.onResult(resource);
                        }
                    }
                });
    }

    /**
     * 预加载图片
     */
    public static void preload(@Nullable Context context, String path) {
        // Fetches into the disk cache with no target, so a later image() or userIcon() call for
        // the same path can be served from cache.
        Glide.with(checkContext(context)).load(checkUrl(path)).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).preload();
    }

    /**
     * With (true, true) the result is launcher-icon placeholder and error images plus ALL disk
     * caching. With useCache false, both the memory and disk caches are bypassed, so every load
     * refetches. Within this class it is only called with (true, true).
     */
    private static RequestOptions getOptions(boolean showPlaceholder, boolean useCache) {
        RequestOptions options = new RequestOptions();
        if (showPlaceholder) {
            options.error(R.mipmap.ic_launcher).placeholder(R.mipmap.ic_launcher);
        }
        if (useCache) {
            options.diskCacheStrategy(DiskCacheStrategy.ALL);
        } else {
            options.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
        }
        return options;
    }

    private static Context checkContext(@Nullable Context context) {
        // Lets callers pass null and still get a usable context for Glide.with.
        return context != null ? context : Utils.getAppContext();
    }

    private static String checkUrl(String url) {
        // Passes Glide a non-null model, so a null url never reaches load().
        return url == null ? "" : url;
    }
}
