package com.dm.lib.utils;

import android.annotation.SuppressLint;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * An id of this device for the server.
 */
public class DeviceIdUtils {

    private static final String SP_NAME = "device_id";
    private static final String KEY_ID = "id";
    /**
     * The ANDROID_ID that many old devices share, so it identifies nothing.
     */
    private static final String BAD_ANDROID_ID = "9774d56d682e549c";

    private DeviceIdUtils() {
    }

    /**
     * The device's ANDROID_ID; where there is none, a random id made once and kept in the app's
     * preferences. Never empty.
     */
    @SuppressLint("HardwareIds")
    public static String getId() {
        String androidId = Settings.Secure.getString(Utils.getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(androidId) && !BAD_ANDROID_ID.equals(androidId)) {
            return androidId;
        }
        SPUtils sp = SPUtils.newInstance(SP_NAME);
        String id = sp.get(KEY_ID, "");
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString().replace("-", "");
            sp.save(KEY_ID, id);
        }
        return id;
    }
}
