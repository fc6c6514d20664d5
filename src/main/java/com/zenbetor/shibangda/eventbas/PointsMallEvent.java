/*
 * Carries the balance as ready-made text, not as a number. post() sends it on the default
 * EventBus.
 */
package com.zenbetor.shibangda.eventbas;

import org.greenrobot.eventbus.EventBus;

/**
 * 获取到用户信息后发出，带最新的积分余额文本。
 */
public class PointsMallEvent {

    private final String pointsMall;

    public PointsMallEvent(String pointsMall) {
        this.pointsMall = pointsMall;
    }

    public String getPointsMall() {
        return pointsMall;
    }

    public void post() {
        EventBus.getDefault().post(this);
    }
}
