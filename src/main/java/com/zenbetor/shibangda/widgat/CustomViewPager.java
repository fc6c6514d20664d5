/*
 * Subclasses the banner library's BannerViewPager and passes both the code constructor and the
 * XML-inflation constructor straight through.
 */
package com.zenbetor.shibangda.widgat;

import android.content.Context;
import android.util.AttributeSet;

import com.youth.banner.view.BannerViewPager;

public class CustomViewPager extends BannerViewPager {

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
