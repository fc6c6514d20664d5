/*
 * Carries no data. The event's class alone tells subscribers what happened.
 */
package com.zenbetor.shibangda.eventbas;

import org.greenrobot.eventbus.EventBus;

/**
 * 领取优惠券或修改资料后发出，我的页面收到后重新获取用户信息。
 */
public class DrawCouponEvent {

    public void post() {
        EventBus.getDefault().post(this);
    }
}
