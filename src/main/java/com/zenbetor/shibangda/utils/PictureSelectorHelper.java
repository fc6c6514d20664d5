/*
 * Builds and launches a PictureSelector gallery for images, with a camera entry. The chosen files
 * go back to the activity under the given request code. Callers chain with(activity, requestCode),
 * optionally call maxSelectNum, and then call selectPhoto; nothing is launched before selectPhoto.
 * The nested GlideEngine is the one image loader that the gallery is given for previews, folder
 * covers and grid thumbnails.
 */
package com.zenbetor.shibangda.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * 打开 PictureSelector 相册选图，结果在 activity 的 onActivityResult(requestCode) 里用
 * PictureSelector.obtainMultipleResult 取出。
 */
public class PictureSelectorHelper {

    private final Activity activity;
    /**
     * The same code the activity must check in onActivityResult to tell this selection apart from
     * other results.
     */
    private final int requestCode;
    /**
     * Defaults to 1, which makes selectPhoto use single selection unless maxSelectNum is called
     * with a larger value.
     */
    private int maxSelectNum = 1;

    private PictureSelectorHelper(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    public static PictureSelectorHelper with(Activity activity, int requestCode) {
        return new PictureSelectorHelper(activity, requestCode);
    }

    public PictureSelectorHelper maxSelectNum(int maxSelectNum) {
        // Zero or negative counts become 1, so the selector is never asked for fewer than one
        // image.
        this.maxSelectNum = Math.max(1, maxSelectNum);
        return this;
    }

    /**
     * 只选图片，可拍照；最多 maxSelectNum 张，1 张时单选。
     */
    public void selectPhoto() {
        // With maxSelectNum 3 the mode is MULTIPLE and up to 3 images can be picked; with 1 it is
        // SINGLE. The request code travels with Android's fade in and fade out animations.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.INSTANCE)
                .selectionMode(maxSelectNum > 1 ? PictureConfig.MULTIPLE : PictureConfig.SINGLE)
                .maxSelectNum(maxSelectNum)
                .isCamera(true)
                // forResult(int) 的重载里有 ActivityResultLauncher（androidx.activity 1.2+），这里没有那个版本
                .forResult(requestCode, android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * 相册里的图片用 Glide 加载。
     */
    private static class GlideEngine implements ImageEngine {

        /**
         * One shared instance serves every selectPhoto call; it holds no per-call state.
         */
        private static final GlideEngine INSTANCE = new GlideEngine();

        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(Context context, String url, ImageView imageView,
                              SubsamplingScaleImageView longImageView, final OnImageCompleteCallback callback) {
            // The callback may be null; loading is shown before the request and hidden whether the
            // load fails or succeeds.
            if (callback != null) {
                callback.onShowLoading();
            }
            Glide.with(context).load(url).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    if (callback != null) {
                        callback.onHideLoading();
                    }
                    // Returning false lets Glide carry on with its normal handling of the target
                    // after a failure.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    if (callback != null) {
                        callback.onHideLoading();
                    }
                    // false again, so Glide itself sets the loaded drawable on imageView.
                    return false;
                }
            }).into(imageView);
        }

        @Override
        public void loadFolderImage(Context context, String url, ImageView imageView) {
            // centerCrop fills the folder cover's view and crops the overflow while keeping the
            // aspect ratio.
            Glide.with(context).load(url).centerCrop().into(imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            // Grid thumbnails are cropped the same way, so cells of one size line up whatever the
            // photo's shape.
            Glide.with(context).load(url).centerCrop().into(imageView);
        }
    }
}
