/*
 * Carries one result code. post() sends it on the default EventBus.
 */
package com.zenbetor.shibangda.eventbas;

import org.greenrobot.eventbus.EventBus;

/**
 * 订单支付结果：200 成功，1 取消或失败，2 拒绝，3 其他。
 */
public class OrderPayEvent {

    /**
     * Any int is accepted, and receivers compare it with the codes listed on the class.
     */
    private final int type;

    public OrderPayEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void post() {
        EventBus.getDefault().post(this);
    }
}
