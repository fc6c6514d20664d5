// Stands in for FlycoRoundView's com.flyco.roundview.RoundTextView (com.flyco.roundview, not
// served): a TextView with a rounded solid background. Only the members that the app calls.
package com.flyco.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView whose background colour (android:background="#rrggbb" or
 * getDelegate().setBackgroundColor) is painted with corners of half its height: a pill, or a
 * circle when the view is square (e.g. a count badge).
 */
public class RoundTextView extends TextView {

    private final RoundViewDelegate delegate;

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public RoundTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        delegate = new RoundViewDelegate(this, true, 0);
    }

    public RoundViewDelegate getDelegate() {
        return delegate;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        delegate.updateRadius();
    }
}
