/*
 * Base for banner image loaders: it gives each banner slot a RoundedImageView with corner radius
 * 16 and leaves displayImage to subclasses such as BannerImageLoader.
 */
package com.zenbetor.shibangda.utils;

import android.content.Context;

import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.loader.ImageLoaderInterface;

public abstract  class ImageLoaderEx implements ImageLoaderInterface<RoundedImageView>
{


    @Override
    public RoundedImageView createImageView(Context context) {
        RoundedImageView roundedImageView = new RoundedImageView(context);
        roundedImageView.setCornerRadius(16.0F);
        return roundedImageView;
    }
}
