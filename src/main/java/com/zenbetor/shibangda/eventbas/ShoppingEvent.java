/*
 * Carries no data. post() sends this instance on the default EventBus.
 */
package com.zenbetor.shibangda.eventbas;

import org.greenrobot.eventbus.EventBus;

/**
 * 购物车内容变化（加购、支付成功）后发出，购物车页收到后刷新。
 */
public class ShoppingEvent {

    public void post() {
        EventBus.getDefault().post(this);
    }
}
