/*
 * Feeds a ViewPager one full-screen, center-cropped ImageView per drawable id. The pager calls
 * instantiateItem to build a page and add it to the container, isViewFromObject to match the
 * returned object to its view, and destroyItem to remove it again. Each click reports the page
 * index to whatever listener is set at that moment.
 */
package com.zenbetor.shibangda.surface.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

/**
 * 启动页的引导页：每页一张全屏图片，点击图片把页码交给 OnImageViewClickListener。
 */
public class WelcomePagerAdapter extends PagerAdapter {

    private final Context context;
    /**
     * Never null: it starts empty and setImages replaces null with an empty array, so getCount
     * returns 0 instead of throwing.
     */
    private int[] images = new int[0];
    private OnImageViewClickListener onImageViewClickListener = null;

    public WelcomePagerAdapter(Context context) {
        this.context = context;
    }

    /**
     * 图片资源 id，一张一页；设置后刷新页面。
     */
    public void setImages(int[] images) {
        this.images = images == null ? new int[0] : images;
        notifyDataSetChanged();
    }

    public void setOnImageViewClickListener(OnImageViewClickListener listener) {
        this.onImageViewClickListener = listener;
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the view itself as the page key, so an identity check is enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(images[position]);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read on each click, so a listener set after the page was
                // built still gets the call; position is the index captured when the page was
                // created.
                if (onImageViewClickListener != null) {
                    onImageViewClickListener.onClick(position);
                }
            }
        });
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    public interface OnImageViewClickListener {
        void onClick(int position);
    }
}
