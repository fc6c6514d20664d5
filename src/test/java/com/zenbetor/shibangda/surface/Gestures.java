package com.zenbetor.shibangda.surface;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.shadows.ShadowLooper;

/** A finger's drag over a view, as the system delivers it: down, moves, up. */
public final class Gestures {

    private Gestures() {
    }

    /** Drags vertically by dy (negative: up) across the middle of the view. */
    public static void drag(View view, float dy) {
        final long t = SystemClock.uptimeMillis();
        final float x = view.getWidth() / 2f;
        final float y = dy < 0 ? view.getHeight() - 1 : 1;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 550, MotionEvent.ACTION_UP, x, y + dy, 0));
        ShadowLooper.idleMainLooper();
    }
}
