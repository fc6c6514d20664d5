package com.dm.lib.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * The app's cache folders.
 */
public class CacheUtils {

    private CacheUtils() {
    }

    /**
     * Deletes everything in the internal cache folder and, when mounted, the external one. The
     * folders themselves stay. Runs on the calling thread.
     */
    public static void clearAllCache() {
        Context context = Utils.getAppContext();
        deleteContents(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteContents(child);
            }
            child.delete();
        }
    }
}
