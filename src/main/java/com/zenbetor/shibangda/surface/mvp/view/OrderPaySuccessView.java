/*
 * Callbacks for the screen shown after payment: recommended goods arrive as an OrderPaySuccess
 * bean, and the payment status arrives as a PayStatusBean.
 */
package com.zenbetor.shibangda.surface.mvp.view;

import com.dm.lib.core.mvp.MvpView;
import com.zenbetor.shibangda.surface.mvp.model.bean.OrderPaySuccess;
import com.zenbetor.shibangda.surface.mvp.model.bean.PayStatusBean;

public interface OrderPaySuccessView extends MvpView {
    //订单详情页的推荐商品
    void getOrderDetailsRecommendSuccess(int code, OrderPaySuccess bean);

    //获取支付状态
    void getPayStatusSuccess(int code, PayStatusBean bean);
}
