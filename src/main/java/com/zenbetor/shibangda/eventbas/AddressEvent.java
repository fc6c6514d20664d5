/*
 * Carries one address to subscribers. post() hands this instance to the default EventBus, reaching
 * only those registered at that moment.
 */
package com.zenbetor.shibangda.eventbas;

import com.zenbetor.shibangda.surface.mvp.model.bean.AddressListBean;

import org.greenrobot.eventbus.EventBus;

/**
 * 地址列表中选中一个地址后发出，确认订单和积分兑换页面收到后显示该地址。
 */
public class AddressEvent {

    /**
     * Passed on as given, null included.
     */
    private final AddressListBean addressListBean;

    public AddressEvent(AddressListBean addressListBean) {
        this.addressListBean = addressListBean;
    }

    public AddressListBean getAddressListBean() {
        return addressListBean;
    }

    public void post() {
        EventBus.getDefault().post(this);
    }
}
