/*
 * Keeps the login state as one Gson-encoded UserInfoBean under a single key of the "user_info"
 * preferences, with login, logout and reads working on that key. Whether a user is logged in
 * depends only on a non-empty session. login and logout write first and then post
 * LoginStateChangeEvent, so listeners that read back see the new state. doIfLogin lets callers
 * gate an action and sends a logged-out user to the login screen.
 */
package com.zenbetor.shibangda.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dm.lib.utils.SPUtils;
import com.google.gson.Gson;
import com.zenbetor.shibangda.eventbas.LoginStateChangeEvent;

/**
 * 保存的登录信息：登录接口返回的 UserInfoBean 以 JSON 存在 SharedPreferences 中，session 即用户标识。
 * 每次都从 SharedPreferences 读，不在内存里另存一份。
 */
public class UserUtils {

    private static final String SP_NAME = "user_info";
    private static final String KEY_USER = "user";
    private static final String LOGIN_ACTIVITY = "com.zenbetor.shibangda.surface.activity.LoginActivity";

    /**
     * Created lazily by getInstance; the instance holds no fields, so every call reads the
     * preferences.
     */
    private static UserUtils INSTANCE = null;

    private UserUtils() {
    }

    public static UserUtils getInstance() {
        if (INSTANCE == null) {
            synchronized (UserUtils.class) {
                if (INSTANCE == null) {
                    INSTANCE = new UserUtils();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Each read and write opens the "user_info" preferences through SPUtils again, rather than
     * keeping a handle.
     */
    private SPUtils sp() {
        return SPUtils.newInstance(SP_NAME);
    }

    /**
     * 保存的登录结果，未登录时为 null。
     */
    private UserInfoBean getUserInfo() {
        // A missing key reads as "", which is treated as logged out.
        String json = sp().get(KEY_USER, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, UserInfoBean.class);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 当前登录的 session，未登录时为空字符串（请求参数里不会出现 null）。
     */
    public String getUserId() {
        UserInfoBean userInfo = getUserInfo();
        // A saved bean with no session counts as logged out, and "" is returned instead of null.
        if (userInfo == null || userInfo.getSession() == null) {
            return "";
        }
        return userInfo.getSession();
    }

    public boolean isLogin() {
        return !TextUtils.isEmpty(getUserId());
    }

    /**
     * 保存登录结果并发出 LoginStateChangeEvent。
     */
    public void login(UserInfoBean bean) {
        // Passing null clears the saved login, like logout, and still posts the event.
        if (bean == null) {
            sp().remove(KEY_USER);
        } else {
            sp().save(KEY_USER, new Gson().toJson(bean));
        }
        // Posted after the write, so handlers that call isLogin see the new value.
        new LoginStateChangeEvent().post();
    }

    /**
     * 清除保存的登录信息并发出 LoginStateChangeEvent。
     */
    public void logout() {
        sp().remove(KEY_USER);
        new LoginStateChangeEvent().post();
    }

    /**
     * 已登录返回 true；未登录时打开登录页并返回 false。
     */
    public boolean doIfLogin(Context context) {
        if (isLogin()) {
            return true;
        }
        // With a null context nothing opens, and the result is still false.
        if (context != null) {
            // 按类名打开登录页，这样这个类不依赖 LoginActivity 的编译
            Intent intent = new Intent().setClassName(context, LOGIN_ACTIVITY);
            // Starting an activity from a non-Activity context such as the Application needs a new
            // task, or Android throws.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
        return false;
    }
}
