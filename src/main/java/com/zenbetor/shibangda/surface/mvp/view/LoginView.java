/*
 * Callbacks for login, which returns a UserInfoBean, and for requesting an SMS code, which returns
 * untyped data.
 */
package com.zenbetor.shibangda.surface.mvp.view;

import com.dm.lib.core.mvp.MvpView;
import com.zenbetor.shibangda.utils.UserInfoBean;

public interface LoginView extends MvpView {
    //登录
    void getLoginSuccess(int code, UserInfoBean bean);

    //获取短信验证码
    void getSmsVerifySuccess(int code, Object data);
}
