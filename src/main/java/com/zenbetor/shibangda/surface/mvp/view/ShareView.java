/*
 * A single callback delivering the inviter info bean together with a status code.
 */
package com.zenbetor.shibangda.surface.mvp.view;

import com.dm.lib.core.mvp.MvpView;
import com.zenbetor.shibangda.surface.mvp.model.bean.InviterInfoBean;

public interface ShareView extends MvpView {
    //邀请人信息
    void getInviterInfoSuccess(int code, InviterInfoBean bean);
}
