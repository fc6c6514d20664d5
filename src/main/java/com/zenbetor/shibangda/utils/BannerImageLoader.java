/*
 * Fills each banner slot's rounded view, made by ImageLoaderEx, through Glide from whatever path
 * object the banner supplies, falling back to the launcher icon if loading fails.
 */
package com.zenbetor.shibangda.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zenbetor.shibangda.R;

public class BannerImageLoader extends ImageLoaderEx{

    @Override
    public void displayImage(Context context, Object path,RoundedImageView imageView) {
        //Glide 加载图片简单用法
         Glide.with(context).load(path).apply( RequestOptions.errorOf(R.mipmap.ic_launcher) ).into(imageView);
    }

}
