// Stand-in for AMap's map SDK (com.amap.api.maps.model.BitmapDescriptorFactory): makes marker
// images. A null bitmap gives null, and the map then draws its default pin.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return bitmap == null ? null : new BitmapDescriptor(bitmap);
    }
}
