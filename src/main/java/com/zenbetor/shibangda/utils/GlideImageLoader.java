/*
 * Fills each plain ImageView banner slot from a bundled resource obtained through ResUtils, so no
 * Glide or network request is made.
 */
package com.zenbetor.shibangda.utils;

import android.content.Context;
import android.widget.ImageView;

import com.dm.lib.utils.ResUtils;
import com.zenbetor.shibangda.R;

public class GlideImageLoader extends com.youth.banner.loader.ImageLoader {

    @Override
    public void displayImage(Context context, Object path,ImageView imageView) {
        // 始终显示固定的本地图片，忽略 path
        imageView.setImageDrawable(ResUtils.getDrawable( R.mipmap.text4 ));
    }

}
