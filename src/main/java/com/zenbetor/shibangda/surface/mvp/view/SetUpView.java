package com.zenbetor.shibangda.surface.mvp.view;

import com.dm.lib.core.mvp.MvpView;
import com.zenbetor.shibangda.http.model.VersionBean;

public interface SetUpView extends MvpView {
    /**
     * 获取版本信息
     */
    void getAppVersionSuccess(int code,VersionBean beans);

    /**
     * Reports the registration id update outcome as a boolean alongside the code.
     */
    void updateRegistrationIdSuccess(int code, boolean isSuccess);
}
