// Stands in for Banner 1.x's com.youth.banner.Banner (com.youth.banner, not served): an
// auto-playing, looping image carousel with dot indicators. Only the members that the app calls.
package com.youth.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderInterface;
import com.youth.banner.view.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the images given to setImages, one page each, through the loader given to setImageLoader,
 * once start() is called. With two or more images the pages loop (a copy of the last page before
 * the first and of the first after the last) and turn by themselves every two seconds while the
 * banner is attached and not touched. A click on a page tells the OnBannerListener its index.
 */
public class Banner extends FrameLayout {

    private static final int DELAY_TIME = 2000;

    private final BannerViewPager viewPager;
    private final LinearLayout indicator;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final List<Object> imageUrls = new ArrayList<>();
    @SuppressWarnings("rawtypes")
    private ImageLoaderInterface imageLoader;
    private OnBannerListener listener;
    /** Number of real images; the pager holds count + 2 pages when count > 1. */
    private int count;
    private boolean started;

    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            if (count > 1) {
                int current = viewPager.getCurrentItem();
                if (current >= count + 1) {
                    // Still on the copy of the first page: go on from the real one.
                    viewPager.setCurrentItem(1, false);
                    current = 1;
                }
                viewPager.setCurrentItem(current + 1, true);
                handler.postDelayed(this, DELAY_TIME);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new BannerViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        indicator.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = dp(8);
        addView(indicator, lp);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(toReal(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Once the pager rests on a copy page, jump to the real page that it copies.
                if (count > 1 && state == ViewPager.SCROLL_STATE_IDLE) {
                    int current = viewPager.getCurrentItem();
                    if (current == 0) {
                        viewPager.setCurrentItem(count, false);
                    } else if (current == count + 1) {
                        viewPager.setCurrentItem(1, false);
                    }
                }
            }
        });
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }

    /** The loader that makes each page's view and shows an image in it. */
    @SuppressWarnings("rawtypes")
    public Banner setImageLoader(ImageLoaderInterface imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    /** The images (whatever the loader accepts: urls, resource ids...), shown from start(). */
    public Banner setImages(List<?> imageUrls) {
        this.imageUrls.clear();
        if (imageUrls != null) {
            this.imageUrls.addAll(imageUrls);
        }
        return this;
    }

    /** Told the index of a clicked page; may be set before or after start(). */
    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    /** Builds the pages from the images and the loader and starts turning them. */
    @SuppressWarnings("unchecked")
    public Banner start() {
        stopAutoPlay();
        count = imageUrls.size();
        List<View> pageViews = new ArrayList<>();
        int pages = count > 1 ? count + 2 : count;
        for (int i = 0; i < pages && imageLoader != null; i++) {
            final int real = toReal(i);
            View view = imageLoader.createImageView(getContext());
            if (view == null) {
                view = new ImageView(getContext());
            }
            if (view instanceof ImageView) {
                ((ImageView) view).setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.OnBannerClick(real);
                    }
                }
            });
            imageLoader.displayImage(getContext(), imageUrls.get(real), view);
            pageViews.add(view);
        }
        viewPager.setAdapter(new PageAdapter(pageViews));
        if (count > 1) {
            viewPager.setCurrentItem(1, false);
        }
        buildDots();
        started = true;
        startAutoPlay();
        return this;
    }

    private int toReal(int page) {
        if (count <= 1) {
            return page;
        }
        return ((page - 1) % count + count) % count;
    }

    private void buildDots() {
        indicator.removeAllViews();
        if (count <= 1) {
            indicator.setVisibility(GONE);
            return;
        }
        indicator.setVisibility(VISIBLE);
        int size = dp(6);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.leftMargin = dp(3);
            lp.rightMargin = dp(3);
            indicator.addView(dot, lp);
        }
        selectDot(toReal(viewPager.getCurrentItem()));
    }

    private void selectDot(int selected) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            d.setColor(i == selected ? 0xFFFFFFFF : 0x88FFFFFF);
            indicator.getChildAt(i).setBackground(d);
        }
    }

    private void startAutoPlay() {
        handler.removeCallbacks(autoPlayTask);
        if (started && count > 1 && isAttachedToWindow()) {
            handler.postDelayed(autoPlayTask, DELAY_TIME);
        }
    }

    private void stopAutoPlay() {
        handler.removeCallbacks(autoPlayTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            stopAutoPlay();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startAutoPlay();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    /** Pages over a fixed list of views, so that a new start() never changes a set adapter. */
    private static class PageAdapter extends PagerAdapter {
        private final List<View> views;

        PageAdapter(List<View> views) {
            this.views = views;
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = views.get(position);
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
