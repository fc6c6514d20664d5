package com.dm.lib.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Toasts with the application context. A new toast from showShort replaces the one still shown.
 */
public class ToastMaker {

    private static Toast toast;

    private ToastMaker() {
    }

    /**
     * Shows the text for a short time; empty text shows nothing. Safe from any thread.
     */
    public static void showShort(final CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    showShort(text);
                }
            });
            return;
        }
        if (toast != null) {
            toast.cancel();
        }
        toast = make(text);
        toast.show();
    }

    /**
     * A short toast with the text, not yet shown. Call on the main thread.
     */
    public static Toast make(CharSequence text) {
        return Toast.makeText(Utils.getAppContext(), text, Toast.LENGTH_SHORT);
    }
}
