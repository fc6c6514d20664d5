/*
 * Callbacks for an address list screen: the list arrives typed as AddressListBean, while the
 * delete and save results arrive as untyped data, each with a status code.
 */
package com.zenbetor.shibangda.surface.mvp.view;

import com.dm.lib.core.mvp.MvpView;
import com.zenbetor.shibangda.surface.mvp.model.bean.AddressListBean;

import java.util.List;

public interface AddressView extends MvpView {
    //地址列表
    void getAddressSuccess(int code , List<AddressListBean> beanList);
    //删除地址
    void DelAddressSuccess(int code ,Object data);
    //保存地址
    void SaveAddressSuccess(int code ,Object data);
}
