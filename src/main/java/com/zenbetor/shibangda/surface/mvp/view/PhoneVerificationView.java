/*
 * Callbacks for requesting an SMS code and binding a phone number, each with untyped data.
 */
package com.zenbetor.shibangda.surface.mvp.view;

import com.dm.lib.core.mvp.MvpView;

public interface PhoneVerificationView extends MvpView {
//获取短信验证码
    void getSmsVerifySuccess(int code,Object bean);

    //绑定认证
    void getBoundMobiSuccess(int code,Object bean);
}
