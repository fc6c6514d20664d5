/*
 * Carries no data. post() sends it on the default EventBus to whoever is registered then.
 */
package com.zenbetor.shibangda.eventbas;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录状态变化后发出，主页面收到后已登录时回到首页。
 */
public class LoginStateChangeEvent {

    public void post() {
        EventBus.getDefault().post(this);
    }
}
