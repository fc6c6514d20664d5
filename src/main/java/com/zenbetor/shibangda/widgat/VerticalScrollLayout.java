/*
 * A ViewFlipper whose rows come from a BaseAdapter. It rebuilds all rows whenever the adapter is
 * set or reports a change, and auto-flips upwards only while there is more than one row.
 */
package com.zenbetor.shibangda.widgat;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.ViewFlipper;

/**
 * 竖直轮播的消息条：每行由 adapter 给出，多于一行时每隔 FLIP_INTERVAL 向上滚动一行。
 */
public class VerticalScrollLayout extends ViewFlipper {

    /**
     * Time in milliseconds between flips; each slide animation takes 500 ms.
     */
    private static final int FLIP_INTERVAL = 3000;
    private static final int ANIM_DURATION = 500;

    private BaseAdapter adapter;
    /**
     * Both a change and an invalidation rebuild every row from scratch through setupChildren.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            setupChildren();
        }

        @Override
        public void onInvalidated() {
            setupChildren();
        }
    };

    public VerticalScrollLayout(Context context) {
        this(context, null);
    }

    public VerticalScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(FLIP_INTERVAL);
        // The incoming row slides from one own-height below into place, while the outgoing row
        // moves one height up, which makes the upward scroll.
        setInAnimation(createAnim(1f, 0f));
        setOutAnimation(createAnim(0f, -1f));
    }

    private static Animation createAnim(float fromY, float toY) {
        TranslateAnimation anim = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        anim.setDuration(ANIM_DURATION);
        return anim;
    }

    /**
     * 设置数据源；adapter 数据变化（notifyDataSetChanged）后重新生成各行。
     */
    public void setAdapter(BaseAdapter adapter) {
        // The previous adapter is unregistered so its later notifications no longer rebuild this
        // view.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        // Rows are built immediately, including clearing them all when the adapter is null.
        setupChildren();
    }

    private void setupChildren() {
        // Flipping stops before the children are removed, so the flipper never animates views that
        // are being replaced.
        stopFlipping();
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each row is created with a null convertView, so no view is reused across rebuilds.
            addView(adapter.getView(i, null, this));
        }
        // With zero or one row the layout stays still.
        if (adapter.getCount() > 1) {
            startFlipping();
        }
    }
}
