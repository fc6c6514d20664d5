/*
 * Callbacks for a points exchange screen: the default address arrives as an AddressListBean, and
 * the exchange result arrives as untyped data.
 */
package com.zenbetor.shibangda.surface.mvp.view;

import com.dm.lib.core.mvp.MvpView;
import com.zenbetor.shibangda.surface.mvp.model.bean.AddressListBean;

public interface PointsMallExchangeView extends MvpView {
    //获取默认地址
    void getAddressDefaultSuccess(int code, AddressListBean bean);

    //立即兑换
    void getPointsGoodsSubmitSuccess(int code,Object bean);
}
