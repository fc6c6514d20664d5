/*
 * Callbacks for an order confirmation screen. Each one delivers a status code with its own bean:
 * the order summary, the default address, the usable coupons, the submitted order result and the
 * payment status.
 */
package com.zenbetor.shibangda.surface.mvp.view;

import com.dm.lib.core.mvp.MvpView;
import com.zenbetor.shibangda.surface.mvp.model.bean.AddressListBean;
import com.zenbetor.shibangda.surface.mvp.model.bean.ChooseCouponBean;
import com.zenbetor.shibangda.surface.mvp.model.bean.ConfirmOrderBean;
import com.zenbetor.shibangda.surface.mvp.model.bean.ConfirmOrderSubmitBean;
import com.zenbetor.shibangda.surface.mvp.model.bean.PayStatusBean;

public interface ConfirmOrderView extends MvpView {
    //获取确认订单信息
    void getConfirmOrderSuccess(int code, ConfirmOrderBean bean);
    //获取默认地址
    void getAddressDefaultSuccess(int code, AddressListBean bean);
    //获取可用优惠券
    void getChooseCouponSuccess(int code, ChooseCouponBean bean);
    //获取确认订单id
    void getConfirmOrderSubmitSuccess(int code, ConfirmOrderSubmitBean bean);
    //获取支付状态
    void getPayStatusSuccess(int code, PayStatusBean bean);
}
