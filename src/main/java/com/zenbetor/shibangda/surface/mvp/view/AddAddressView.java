/*
 * Callbacks for the results of adding a new address and saving an edited one, each with a status
 * code and untyped data.
 */
package com.zenbetor.shibangda.surface.mvp.view;

import com.dm.lib.core.mvp.MvpView;

public interface AddAddressView extends MvpView {
    //保存地址
    void AddAddressSuccess(int code ,Object data);
    //保存修改地址
    void SaveAddressSuccess(int code ,Object data);
}
