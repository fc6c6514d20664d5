package com.zenbetor.shibangda.widgat;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class CardTransformer implements ViewPager.PageTransformer {

    private static final float MAX_SCALE = 1.1f;//最大的缩放比例
    private static final float MIN_SCALE = 0.9f;//最小的缩放比例


    @Override
    public void transformPage(View page, float position) {

        if(position >= -1f && position <= 1f){
            // 利用当前左右滑动的那一个view举例 ， 伪代码里的position变化范围为 -1到1
            // 当向右滑时，第1页的position由 -1---> 0   第2页的position由 1--->0
            // 当向左滑时，第2页的position由 0 ---> -1  第3页的position由 0--->1

            float scale = MIN_SCALE + (1 - Math.abs(position)) * (MAX_SCALE - MIN_SCALE);

            page.setScaleX( scale);
            if(position > 0){
                page.setTranslationX(-scale * 2);
            }else if(position < 0){
                page.setTranslationX(scale * 2);
            }
            page.setScaleY( scale);

        }else{ // (-Infinity,-1) or (1,+Infinity)
            // This page is way off-screen to the left or right.
            page.setScaleX( MIN_SCALE);
            page.setScaleY( MIN_SCALE);
        }
    }
}
