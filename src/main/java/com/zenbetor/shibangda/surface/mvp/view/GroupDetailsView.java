/*
 * Callbacks for a group order details screen. The details come back as an OrderDetailsBean, and
 * step and delete results come back untyped.
 */
package com.zenbetor.shibangda.surface.mvp.view;

import com.dm.lib.core.mvp.MvpView;
import com.zenbetor.shibangda.surface.mvp.model.bean.OrderDetailsBean;
import com.zenbetor.shibangda.surface.mvp.model.bean.PayStatusBean;

public interface GroupDetailsView extends MvpView {
    //获取拼团详情
    void getGroupDetailsSuccess(int code, OrderDetailsBean bean);

    //状态
    void getOrderDetailsStepSuccess(int code,Object data);

    //删除订单
    void getOrderDetailsDelSuccess(int code,Object data);
    //获取支付状态
    void getPayStatusSuccess(int code, PayStatusBean bean);

}
