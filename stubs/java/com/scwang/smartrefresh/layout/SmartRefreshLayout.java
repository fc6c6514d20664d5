// Stands in for SmartRefreshLayout 1.x's com.scwang.smartrefresh.layout.SmartRefreshLayout
// (com.scwang.smartrefresh.layout, not served): a pull-to-refresh and load-more layout around one
// content view, with a plain text header and footer. Only the members that the app calls.
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Wraps one content view (e.g. a RecyclerView). Pulling down while the content is at its top shows
 * a header and, released far enough, refreshes: the header stays open and the OnRefreshListener is
 * told until finishRefresh. Pulling up while the content is at its end, or scrolling the content to
 * its end by touch, loads more the same way with a footer, until finishLoadMore.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int IDLE = 0;
    private static final int PULLING_DOWN = 1;
    private static final int PULLING_UP = 2;
    private static final int REFRESHING = 3;
    private static final int LOADING = 4;
    private static final int CLOSING = 5;

    /** Content moves by this share of the finger's way while pulled. */
    private static final float DRAG_RATE = 0.5f;
    private static final long ANIM_DURATION = 250;

    private final TextView header;
    private final TextView footer;
    private final int headerHeight;
    private final int footerHeight;
    private final int touchSlop;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore = true;

    private int state = IDLE;
    private float offset;
    private float downY;
    private float dragStartY;
    private boolean dragging;
    /**
     * Set by a touch move that began before the content's end, cleared when a load-more starts:
     * only the user's scrolling towards the end (a drag, or the fling after it) loads more.
     */
    private boolean userScrolled;
    private boolean endAtDown;
    private ValueAnimator animator;

    private final ViewTreeObserver.OnScrollChangedListener scrollWatcher =
            new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    checkReachedEnd();
                }
            };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerHeight = dp(60);
        footerHeight = dp(50);
        header = makeLabel(context, "下拉可以刷新");
        footer = makeLabel(context, "上拉加载更多");
        addView(header, new MarginLayoutParams(LayoutParams.MATCH_PARENT, headerHeight));
        addView(footer, new MarginLayoutParams(LayoutParams.MATCH_PARENT, footerHeight));
    }

    private TextView makeLabel(Context context, String text) {
        TextView label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        label.setTextColor(Color.parseColor("#999999"));
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        label.setText(text);
        return label;
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }

    /** The wrapped view: the first child that is not the header or the footer. */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- RefreshLayout

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        if (state == REFRESHING) {
            header.setText(success ? "刷新完成" : "刷新失败");
            // The stub starts closing the header at once. The real layout first keeps it open,
            // showing the result, for the delay that its header's onFinish returns.
            close();
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        if (state == LOADING) {
            footer.setText(success ? "加载完成" : "加载失败");
            // The stub starts closing the footer at once. The real layout first keeps it open for
            // the delay that its footer's onFinish returns.
            close();
        }
        return this;
    }

    // ---------------------------------------------------------------- states

    private boolean canPullDown() {
        return state == IDLE && isEnabled() && refreshListener != null;
    }

    private boolean canPullUp() {
        return state == IDLE && isEnabled() && enableLoadMore && loadMoreListener != null;
    }

    private void startRefresh() {
        state = REFRESHING;
        header.setText("正在刷新...");
        animateOffset(headerHeight, null);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        } else {
            finishRefresh(true);
        }
    }

    private void startLoadMore() {
        state = LOADING;
        userScrolled = false;
        footer.setText("正在加载...");
        animateOffset(-footerHeight, null);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        } else {
            finishLoadMore(true);
        }
    }

    private void close() {
        state = CLOSING;
        animateOffset(0, new Runnable() {
            @Override
            public void run() {
                state = IDLE;
                header.setText("下拉可以刷新");
                footer.setText("上拉加载更多");
            }
        });
    }

    /** Loads more when the user has scrolled a scrollable content to its end. */
    private void checkReachedEnd() {
        View content = content();
        if (userScrolled && canPullUp() && content != null && content.isShown()
                && content.canScrollVertically(-1) && !content.canScrollVertically(1)) {
            startLoadMore();
        }
    }

    private void setOffset(float value) {
        offset = value;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(value);
        }
    }

    private void animateOffset(float target, final Runnable end) {
        if (animator != null) {
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
            animator = null;
        }
        if (offset == target) {
            if (end != null) {
                end.run();
            }
            return;
        }
        final ValueAnimator anim = ValueAnimator.ofFloat(offset, target);
        anim.setDuration(ANIM_DURATION);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Float) animation.getAnimatedValue());
            }
        });
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (animator == anim) {
                    animator = null;
                }
                if (end != null) {
                    end.run();
                }
            }
        });
        animator = anim;
        anim.start();
    }

    // ---------------------------------------------------------------- touch

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            View content = content();
            endAtDown = content == null || !content.canScrollVertically(1);
        } else if (action == MotionEvent.ACTION_MOVE && !endAtDown) {
            userScrolled = true;
        }
        boolean handled = super.dispatchTouchEvent(ev);
        if (action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            checkReachedEnd();
        }
        return handled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    startDragIfPulled(ev.getY());
                }
                return dragging;
            default:
                return dragging;
        }
    }

    /** Starts a pull when the finger has gone past the slop towards an edge the content is at. */
    private void startDragIfPulled(float y) {
        View content = content();
        if (content == null) {
            return;
        }
        float dy = y - downY;
        if (dy > touchSlop && canPullDown() && !content.canScrollVertically(-1)) {
            dragging = true;
            state = PULLING_DOWN;
        } else if (dy < -touchSlop && canPullUp() && !content.canScrollVertically(1)) {
            dragging = true;
            state = PULLING_UP;
        }
        if (dragging) {
            dragStartY = y;
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = y;
                dragging = false;
                return isEnabled();
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    startDragIfPulled(y);
                }
                if (dragging) {
                    drag((y - dragStartY) * DRAG_RATE);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release();
                }
                return true;
            default:
                return true;
        }
    }

    private void drag(float value) {
        if (state == PULLING_DOWN) {
            float v = Math.max(0, Math.min(value, headerHeight * 2.5f));
            header.setText(v >= headerHeight ? "释放立即刷新" : "下拉可以刷新");
            setOffset(v);
        } else if (state == PULLING_UP) {
            float v = Math.min(0, Math.max(value, -footerHeight * 2.5f));
            footer.setText(-v >= footerHeight ? "释放立即加载" : "上拉加载更多");
            setOffset(v);
        }
    }

    private void release() {
        if (state == PULLING_DOWN && offset >= headerHeight) {
            startRefresh();
        } else if (state == PULLING_UP && -offset >= footerHeight) {
            startLoadMore();
        } else if (state == PULLING_DOWN || state == PULLING_UP) {
            close();
        }
    }

    // ---------------------------------------------------------------- window

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollWatcher);
        if (animator != null) {
            animator.end();
        }
        super.onDetachedFromWindow();
    }

    // ---------------------------------------------------------------- measure and layout

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = content();
        int width = getPaddingLeft() + getPaddingRight();
        int height = getPaddingTop() + getPaddingBottom();
        if (content != null && content.getVisibility() != GONE) {
            measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            width += content.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            height += content.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        width = resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec);
        height = resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec);
        setMeasuredDimension(width, height);
        int innerWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        header.measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(headerHeight, MeasureSpec.EXACTLY));
        footer.measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(footerHeight, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        View content = content();
        if (content != null && content.getVisibility() != GONE) {
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            int cl = left + lp.leftMargin;
            int ct = top + lp.topMargin;
            content.layout(cl, ct, cl + content.getMeasuredWidth(), ct + content.getMeasuredHeight());
        }
        header.layout(left, top - headerHeight, left + header.getMeasuredWidth(), top);
        int bottom = b - t - getPaddingBottom();
        footer.layout(left, bottom, left + footer.getMeasuredWidth(), bottom + footerHeight);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setTranslationY(offset);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams
                ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }
}
