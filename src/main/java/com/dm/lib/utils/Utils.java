package com.dm.lib.utils;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application context for the utils of this library (ToastMaker, ResUtils, SPUtils and
 * the others). Call init once from Application.onCreate (App.init() does) before any of them.
 */
public class Utils {

    private static Context appContext;

    private Utils() {
    }

    /**
     * Keeps the application's context. Call once from Application.onCreate.
     */
    public static void init(Application application) {
        appContext = application.getApplicationContext();
    }

    /**
     * The application context given to init.
     *
     * @throws IllegalStateException if init has not been called
     */
    public static Context getAppContext() {
        if (appContext == null) {
            throw new IllegalStateException("Utils.init(Application) has not been called");
        }
        return appContext;
    }
}
