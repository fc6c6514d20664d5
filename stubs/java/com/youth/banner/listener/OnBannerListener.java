// Stands in for Banner 1.x's com.youth.banner.listener.OnBannerListener (com.youth.banner, not
// served).
package com.youth.banner.listener;

/**
 * Told when a banner page is clicked; position is the index in the list given to setImages.
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
