/*
 * Carries one result code, fixed at construction. post() sends it on the default EventBus for
 * receivers to check.
 */
package com.zenbetor.shibangda.eventbas;

import org.greenrobot.eventbus.EventBus;

/**
 * 积分兑换结果，200 为兑换成功。
 */
public class PointsOrderPayEvent {

    private final int type;

    public PointsOrderPayEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void post() {
        EventBus.getDefault().post(this);
    }
}
