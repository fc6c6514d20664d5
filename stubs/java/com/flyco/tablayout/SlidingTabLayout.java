// Stands in for FlycoTabLayout's com.flyco.tablayout.SlidingTabLayout (com.flyco.tablayout, not
// served): a horizontal tab strip bound to a ViewPager. Only the members that the app calls.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * One text tab per ViewPager page, sharing the strip's width when they fit and scrolling when
 * they don't. The selected tab's text is dark and underlined; clicking a tab selects its page, and
 * paging moves the selection and the underline along.
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    /**
     * Text and indicator colours are fixed here, and the constructor passes attrs on to the
     * superclass only. In the library, tl_ layout attributes such as tl_indicator_color and
     * tl_textSelectColor set these colours. Here those attributes have no effect.
     */
    private static final int TEXT_SELECTED = Color.parseColor("#333333");
    private static final int TEXT_UNSELECTED = Color.parseColor("#999999");
    private static final int INDICATOR_COLOR = Color.parseColor("#333333");

    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int indicatorHeight;

    private ViewPager viewPager;
    private int currentTab;
    private float currentOffset;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorHeight = dp(2);
        indicatorPaint.setColor(INDICATOR_COLOR);
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }

    /**
     * Binds the strip to a ViewPager whose adapter is set; titles name its pages in order and must
     * be as many as the pages.
     */
    public void setViewPager(ViewPager vp, String[] titles) {
        if (vp == null || vp.getAdapter() == null) {
            throw new IllegalStateException("ViewPager or its adapter can not be null");
        }
        if (titles == null || titles.length == 0) {
            throw new IllegalStateException("Titles can not be empty");
        }
        if (titles.length != vp.getAdapter().getCount()) {
            throw new IllegalStateException("Titles length must be the same as the page count");
        }
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = vp;
        vp.addOnPageChangeListener(this);
        tabsContainer.removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setPadding(dp(12), dp(10), dp(12), dp(10));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewPager != null && viewPager.getCurrentItem() != position) {
                        viewPager.setCurrentItem(position);
                    }
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        currentTab = vp.getCurrentItem();
        currentOffset = 0;
        updateTabStyles(currentTab);
        invalidate();
    }

    private void updateTabStyles(int selected) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setTextColor(i == selected ? TEXT_SELECTED : TEXT_UNSELECTED);
            tab.setSelected(i == selected);
        }
    }

    private void scrollToCurrentTab() {
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab == null || getWidth() == 0) {
            return;
        }
        int x = tab.getLeft() + (int) (currentOffset * tab.getWidth());
        scrollTo(Math.max(0, x - (getWidth() - tab.getWidth()) / 2), 0);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        currentTab = position;
        currentOffset = positionOffset;
        scrollToCurrentTab();
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        updateTabStyles(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        scrollToCurrentTab();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        TextView tab = (TextView) tabsContainer.getChildAt(currentTab);
        if (tab == null) {
            return;
        }
        float left = underlineLeft(tab);
        float right = left + underlineWidth(tab);
        TextView next = (TextView) tabsContainer.getChildAt(currentTab + 1);
        if (next != null && currentOffset > 0) {
            float nextLeft = underlineLeft(next);
            float nextRight = nextLeft + underlineWidth(next);
            left += (nextLeft - left) * currentOffset;
            right += (nextRight - right) * currentOffset;
        }
        float bottom = tabsContainer.getBottom();
        canvas.drawRect(left, bottom - indicatorHeight, right, bottom, indicatorPaint);
    }

    private float underlineWidth(TextView tab) {
        return Math.min(tab.getPaint().measureText(tab.getText().toString()), tab.getWidth());
    }

    private float underlineLeft(TextView tab) {
        return tabsContainer.getLeft() + tab.getLeft() + (tab.getWidth() - underlineWidth(tab)) / 2f;
    }
}
