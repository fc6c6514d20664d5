package com.zenbetor.shibangda.surface.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import com.zenbetor.shibangda.JobTestBase;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowToast;

/** What the job tests do as a user: tap, read, find a dialog layer's view, pull a list. */
public final class Taps {

    private Taps() {
    }

    /** Taps a view (a second tap needs a new looper turn: ButterKnife's debouncing). */
    public static void tap(View v) {
        ShadowLooper.idleMainLooper();
        assertTrue(v.performClick());
        ShadowLooper.idleMainLooper();
    }

    /** Waits until the latest toast says this, then clears the toasts. */
    public static void toast(String text) {
        until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
    }

    /** Runs the main looper while requests answer on their threads, until done (10 s at most). */
    public static void until(BooleanSupplier done) {
        JobTestBase.runUntil(done);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The view with this id in the dialog layer around the anchor (the screen has the same ids). */
    public static <V extends View> V inLayer(View anchor, int id) {
        View v = anchor;
        while (((View) v.getParent()).findViewById(id) == null) v = (View) v.getParent();
        return ((View) v.getParent()).findViewById(id);
    }

    /** Shows or hides the soft keyboard: the window's visible frame (the display here) loses or regains 300 px. */
    public static void keyboard(Activity activity, boolean shown) {
        final Display display = ShadowDisplay.getDefaultDisplay();
        final Rect frame = new Rect();
        display.getRectSize(frame);
        shadowOf(display).setHeight(frame.height() + (shown ? -300 : 300));
        activity.getWindow().getDecorView().getViewTreeObserver().dispatchOnGlobalLayout();
        ShadowLooper.idleMainLooper();
    }

    /** Pulls the refresh layout down (refresh) or up (load more) with the finger, until it has loaded. */
    public static void pull(View layout, boolean up) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        final long t = SystemClock.uptimeMillis();
        final float y0 = up ? layout.getHeight() - 5 : 5, step = up ? -40 : 40;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y0, 0));
        for (int i = 1; i <= 30; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, y0 + i * step, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, 100, y0 + 30 * step, 0));
        final TextView label = (TextView) ((ViewGroup) layout).getChildAt(up ? 1 : 0);
        final String loading = up ? "正在加载..." : "正在刷新...";
        assertEquals(loading, label.getText().toString());
        until(() -> !label.getText().toString().equals(loading));
    }
}
