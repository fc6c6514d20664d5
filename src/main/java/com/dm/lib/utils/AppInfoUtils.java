package com.dm.lib.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Version of the installed app, from its package info (the manifest's versionCode and
 * versionName).
 */
public class AppInfoUtils {

    private AppInfoUtils() {
    }

    /**
     * The versionCode, or 0 if the package info can't be read.
     */
    @SuppressWarnings("deprecation")
    public static int getVersionCode() {
        PackageInfo info = getPackageInfo();
        return info != null ? info.versionCode : 0;
    }

    /**
     * The versionName, or "" if the package info can't be read.
     */
    public static String getVersionName() {
        PackageInfo info = getPackageInfo();
        return info != null && info.versionName != null ? info.versionName : "";
    }

    private static PackageInfo getPackageInfo() {
        Context context = Utils.getAppContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
