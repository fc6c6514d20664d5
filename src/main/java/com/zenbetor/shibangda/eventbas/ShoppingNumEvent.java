/*
 * Carries the new item count, fixed at construction. post() sends it on the default EventBus to
 * every registered receiver.
 */
package com.zenbetor.shibangda.eventbas;

import org.greenrobot.eventbus.EventBus;

/**
 * 购物车商品数量变化后发出，底部栏和商品详情的角标随之更新。
 */
public class ShoppingNumEvent {

    private final int num;

    public ShoppingNumEvent(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }

    public void post() {
        EventBus.getDefault().post(this);
    }
}
