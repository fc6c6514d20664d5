/*
 * Wraps the one authorization code in an immutable event. post() sends it on the default EventBus.
 */
package com.zenbetor.shibangda.eventbas;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信授权成功后由 WXEntryActivity 发出，带授权 code，用于微信登录或绑定微信。
 */
public class LoginStateWX {

    private final String code;

    public LoginStateWX(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void post() {
        EventBus.getDefault().post(this);
    }
}
