/*
 * Draws section headers for a grouped RecyclerView. Subclasses map each adapter position to a
 * group name. getItemOffsets reserves headerHeight above the first item of each non-empty group.
 * onDrawOver then paints, for each group that has a visible child, one header above it. The
 * topmost header is pinned at the top of the list until the last item of its group scrolls past.
 * Both passes call getStickyHeaderName for neighbouring positions, so it must answer for any
 * position in range.
 */
package com.zenbetor.shibangda.widgat;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 分组列表的吸顶标题：每组第一项上方留出标题高度并画组名，当前组的标题停在列表顶部，
 * 下一组到顶时把它顶上去。组名由 getStickyHeaderName 给出，相邻位置组名相同即同一组，空组名不画。
 */
public abstract class StickyDecoration extends RecyclerView.ItemDecoration {

    private static final int HEADER_HEIGHT_DP = 30;
    private static final int TEXT_SIZE_SP = 13;
    private static final int PADDING_LEFT_DP = 12;
    private static final int BG_COLOR = 0xFFF5F5F5;
    private static final int TEXT_COLOR = 0xFF666666;

    /**
     * Pixel sizes come from the system display metrics once, when the decoration is built; for
     * example, 30dp at density 3 gives 90px.
     */
    private final int headerHeight;
    private final int paddingLeft;
    private final Paint bgPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect textBounds = new Rect();

    public StickyDecoration() {
        float density = Resources.getSystem().getDisplayMetrics().density;
        float scaledDensity = Resources.getSystem().getDisplayMetrics().scaledDensity;
        headerHeight = (int) (HEADER_HEIGHT_DP * density);
        paddingLeft = (int) (PADDING_LEFT_DP * density);
        bgPaint.setColor(BG_COLOR);
        textPaint.setColor(TEXT_COLOR);
        textPaint.setTextSize(TEXT_SIZE_SP * scaledDensity);
    }

    /**
     * 位置 pos 所在组的组名。
     */
    public abstract String getStickyHeaderName(int pos);

    private boolean isFirstInGroup(int pos) {
        if (pos == 0) {
            return true;
        }
        // Groups are runs of equal names. A name that returns after a different one starts a new
        // group and gets another header.
        return !TextUtils.equals(getStickyHeaderName(pos - 1), getStickyHeaderName(pos));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        if (pos == RecyclerView.NO_POSITION) {
            return;
        }
        // Empty names get no space, matching onDrawOver, which also skips them.
        if (!TextUtils.isEmpty(getStickyHeaderName(pos)) && isFirstInGroup(pos)) {
            outRect.top = headerHeight;
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        // Uses the adapter's item count from the layout state to tell whether pos + 1 exists
        // before asking for its name.
        int itemCount = state.getItemCount();
        // Children are walked top to bottom, so only the first visible child of each group draws
        // its header in this frame.
        String previousName = null;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(child);
            if (pos == RecyclerView.NO_POSITION) {
                continue;
            }
            String name = getStickyHeaderName(pos);
            if (TextUtils.isEmpty(name) || TextUtils.equals(name, previousName)) {
                continue;
            }
            previousName = name;
            // 第一个可见项的组标题停在顶部；组内最后一项离开时随它上移
            int bottom = Math.max(headerHeight, child.getTop());
            // When this child is the last of its group and its bottom is above the pinned line,
            // the header follows it up. For example, with bottom 50 the header is drawn at -40–50
            // as the next group arrives.
            if (pos + 1 < itemCount && !TextUtils.equals(name, getStickyHeaderName(pos + 1))
                    && child.getBottom() < bottom) {
                bottom = child.getBottom();
            }
            int top = bottom - headerHeight;
            c.drawRect(left, top, right, bottom, bgPaint);
            textPaint.getTextBounds(name, 0, name.length(), textBounds);
            // textBounds is measured from the baseline. Centring the text's height in the header
            // and subtracting bounds.bottom puts the glyphs in the middle; for example, a 90px
            // header with bounds of -30..6 (height 36) gives a baseline at top + 63 - 6 = top +
            // 57.
            float baseline = top + (headerHeight + textBounds.height()) / 2f - textBounds.bottom;
            c.drawText(name, left + paddingLeft, baseline, textPaint);
        }
    }
}
