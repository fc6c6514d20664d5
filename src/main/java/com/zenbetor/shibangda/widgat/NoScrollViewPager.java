/*
 * A ViewPager that ignores every touch, so pages change only through code, and a one-argument
 * setCurrentItem jumps there without the slide animation.
 */
package com.zenbetor.shibangda.widgat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 不能手势滑动的 ViewPager，只能用 setCurrentItem 切页，切页时没有滑动动画。
 */
public class NoScrollViewPager extends ViewPager {

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false means the pager never consumes a drag, so there is no swipe paging.
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The pager never intercepts, so child views such as lists inside a page still get their
        // touches.
        return false;
    }

    @Override
    public void setCurrentItem(int item) {
        // The two-argument setCurrentItem with smooth animation still works; only this overload is
        // forced to jump.
        super.setCurrentItem(item, false);
    }
}
