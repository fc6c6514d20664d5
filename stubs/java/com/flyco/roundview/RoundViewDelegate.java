// Stands in for FlycoRoundView's com.flyco.roundview.RoundViewDelegate (com.flyco.roundview, not
// served): paints a round view's background as a rounded solid shape. Only the members that the
// app calls.
package com.flyco.roundview;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Keeps a view's background colour and paints it as a shape with rounded corners: either a fixed
 * radius or half the view's height (a pill, or a circle for a square view). A plain colour set as
 * android:background in a layout is taken over and rounded the same way.
 */
public class RoundViewDelegate {

    private final View view;
    private final boolean radiusHalfHeight;
    private final float cornerRadius;
    private GradientDrawable shape;

    RoundViewDelegate(View view, boolean radiusHalfHeight, float cornerRadius) {
        this.view = view;
        this.radiusHalfHeight = radiusHalfHeight;
        this.cornerRadius = cornerRadius;
        if (view.getBackground() instanceof ColorDrawable) {
            setBackgroundColor(((ColorDrawable) view.getBackground()).getColor());
        }
    }

    /** Paints the background in this colour, with the rounded corners. */
    public void setBackgroundColor(int color) {
        if (shape == null) {
            shape = new GradientDrawable();
            shape.setShape(GradientDrawable.RECTANGLE);
            updateRadius();
            view.setBackground(shape);
        }
        shape.setColor(color);
        view.invalidate();
    }

    /** Called by the view when its size changes. */
    void updateRadius() {
        if (shape != null) {
            shape.setCornerRadius(radiusHalfHeight ? view.getHeight() / 2f : cornerRadius);
        }
    }
}
