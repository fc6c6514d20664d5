/*
 * Callbacks for registration: the binding check, the register call and the SMS code request, each
 * with untyped data.
 */
package com.zenbetor.shibangda.surface.mvp.view;

import com.dm.lib.core.mvp.MvpView;

public interface RegisterView extends MvpView {
    //检验绑定
    void getVerifySuccess(int code,Object data);

    //注册
    void getRegisterSuccess(int code,Object data);
    //短信验证码
    void getSmsVerifySuccess(int code,Object data);

}
