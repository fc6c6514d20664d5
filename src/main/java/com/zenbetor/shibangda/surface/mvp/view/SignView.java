/*
 * Callbacks for sign-in red packets. The fetch receives the whole SignRedBean, while receiving a
 * packet passes only its nested DataDTO.
 */
package com.zenbetor.shibangda.surface.mvp.view;

import com.dm.lib.core.mvp.MvpView;
import com.zenbetor.shibangda.surface.mvp.model.bean.SignRedBean;

public interface SignView extends MvpView {
//领取签到红包
    void getReceiveSignRedSuccess(int code, SignRedBean.DataDTO dataDTO);
    //获取签到红包
    void getSignRedSuccess(int code, SignRedBean bean);
}
