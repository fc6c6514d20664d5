/*
 * Callbacks for the main screen: a StartBean promotion result and a VersionBean version result,
 * each with a status code.
 */
package com.zenbetor.shibangda.surface.mvp.view;

import com.dm.lib.core.mvp.MvpView;
import com.zenbetor.shibangda.http.model.VersionBean;
import com.zenbetor.shibangda.surface.mvp.model.bean.StartBean;

public interface MainView extends MvpView {

    //首次推广
    void getIndexPicSuccess(int code, StartBean beans);
    //更新版本
    /**
     * 获取版本信息
     */
    void getAppVersionSuccess(int code, VersionBean beans);

}
