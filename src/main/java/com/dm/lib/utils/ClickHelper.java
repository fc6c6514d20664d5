package com.dm.lib.utils;

import android.os.SystemClock;
import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Guards against repeated clicks.
 */
public class ClickHelper {

    /**
     * A second click on the same view within this many milliseconds is ignored.
     */
    private static final long DELAY = 500;

    private static WeakReference<View> lastView = new WeakReference<>(null);
    private static long lastTime = 0;

    private ClickHelper() {
    }

    /**
     * Calls the callback unless the same view was let through less than 500 ms ago. A click on
     * another view always goes through. Call on the main thread.
     */
    public static void onlyFirstSameView(View view, Callback callback) {
        long now = SystemClock.elapsedRealtime();
        if (lastView.get() == view && now - lastTime < DELAY) {
            return;
        }
        lastView = new WeakReference<>(view);
        lastTime = now;
        callback.onClick(view);
    }

    public interface Callback {
        void onClick(View view);
    }
}
