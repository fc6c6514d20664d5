// Stands in for Banner 1.x's com.youth.banner.loader.ImageLoaderInterface (com.youth.banner,
// not served): the banner asks it for each page's view and then to show a picture in it.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

/**
 * Makes the view of one banner page and shows a picture in it.
 */
public interface ImageLoaderInterface<T extends View> extends Serializable {

    /**
     * Shows path (a url, a resource id, a file... whatever the loader accepts) in view.
     */
    void displayImage(Context context, Object path, T view);

    T createImageView(Context context);
}
