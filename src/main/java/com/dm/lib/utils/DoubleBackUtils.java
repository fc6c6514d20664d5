package com.dm.lib.utils;

import android.os.SystemClock;
import android.view.KeyEvent;

/**
 * Press back twice to leave: for an activity's onKeyDown.
 */
public class DoubleBackUtils {

    /**
     * The second back press must come within this many milliseconds of the first.
     */
    private static final long INTERVAL = 2000;

    private static long lastBackTime = 0;

    private DoubleBackUtils() {
    }

    /**
     * True when the key should go on to the activity's default handling: any key but back, or a
     * back press within 2 s of the one before. A first back press shows a toast and gives false.
     */
    public static boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK || event.getRepeatCount() > 0) {
            return keyCode != KeyEvent.KEYCODE_BACK;
        }
        long now = SystemClock.elapsedRealtime();
        if (lastBackTime != 0 && now - lastBackTime < INTERVAL) {
            lastBackTime = 0;
            return true;
        }
        lastBackTime = now;
        ToastMaker.showShort(ResUtils.getResources().getString(com.dm.lib.core.R.string.lib_double_back_exit));
        return false;
    }
}
