/*
 * Callbacks for a profile screen that loads user info and sign-in info. User info has a separate
 * failure callback.
 */
package com.zenbetor.shibangda.surface.mvp.view;

import com.dm.lib.core.mvp.MvpView;
import com.zenbetor.shibangda.surface.mvp.model.bean.MyInfoBean;
import com.zenbetor.shibangda.surface.mvp.model.bean.UserSignBean;

public interface MyFragmentView extends MvpView {
    //获取个人信息
    void getUserInfoSuccess(int code, MyInfoBean bean);

    /**
     * Unlike the success callback, it carries no status code.
     */
    void getUserInfoFailed();

    //获取签到
    void getUserSignSuccess(int code, UserSignBean bean);
}
