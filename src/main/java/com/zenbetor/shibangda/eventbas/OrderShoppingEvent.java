/*
 * Carries no data. post() sends this instance on the default EventBus.
 */
package com.zenbetor.shibangda.eventbas;

import org.greenrobot.eventbus.EventBus;

/**
 * 从商品详情去购物车时发出，主页面收到后切到购物车页。
 */
public class OrderShoppingEvent {

    public void post() {
        EventBus.getDefault().post(this);
    }
}
