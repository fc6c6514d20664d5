/*
 * A single callback with the same signature as the promotion callback in MainView.
 */
package com.zenbetor.shibangda.surface.mvp.view;

import com.dm.lib.core.mvp.MvpView;
import com.zenbetor.shibangda.surface.mvp.model.bean.StartBean;

public interface StartView extends MvpView {
    //首次推广
    void getIndexPicSuccess(int code, StartBean beans);
}
