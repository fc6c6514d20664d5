package com.zenbetor.shibangda.surface.mvp.view;

import com.dm.lib.core.mvp.MvpView;
import com.zenbetor.shibangda.http.model.VersionBean;

public interface SetUpView extends MvpView {
    /**
     * 获取版本信息
     */
    void getAppVersionSuccess(int code,VersionBean beans);

    /**
     * Hands back, with the code, the push switch state that was sent.
     */
    void updateRegistrationIdSuccess(int code, boolean status);
}
