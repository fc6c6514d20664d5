/*
 * Carries no data. post() sends this instance to the default EventBus.
 */
package com.zenbetor.shibangda.eventbas;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加或修改地址成功后发出，地址列表收到后重新加载。
 */
public class AddAddressEvent {

    public void post() {
        EventBus.getDefault().post(this);
    }
}
