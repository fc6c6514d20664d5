/*
 * Hides the soft keyboard through the system InputMethodManager, using the window token of the
 * given view.
 */
package com.dm.lib.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Soft keyboard.
 */
public class InputMethodUtils {

    private InputMethodUtils() {
    }

    /**
     * Hides the soft keyboard of the view's window.
     */
    public static void hide(View view) {
        // The manager comes from the view's own context, not the application one.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
