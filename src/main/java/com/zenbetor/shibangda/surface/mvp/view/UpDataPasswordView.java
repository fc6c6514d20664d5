/*
 * A single callback for the password reset result, with untyped data.
 */
package com.zenbetor.shibangda.surface.mvp.view;

import com.dm.lib.core.mvp.MvpView;

public interface UpDataPasswordView extends MvpView {
    //修改登录密码
    void getResetPwdSuccess(int code,Object data);
}
