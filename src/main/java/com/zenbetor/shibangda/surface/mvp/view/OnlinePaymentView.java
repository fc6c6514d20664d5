/*
 * Success callbacks for one payment step. Each has its own bean type: OnlinePaymentBean,
 * OnlinePaymentUMS, OnlinePaymentZFBBean and AnotherPayBean. No failure callback is declared here.
 */
package com.zenbetor.shibangda.surface.mvp.view;

import com.dm.lib.core.mvp.MvpView;
import com.zenbetor.shibangda.surface.mvp.model.bean.AnotherPayBean;
import com.zenbetor.shibangda.surface.mvp.model.bean.OnlinePaymentBean;
import com.zenbetor.shibangda.surface.mvp.model.bean.OnlinePaymentUMS;
import com.zenbetor.shibangda.surface.mvp.model.bean.OnlinePaymentZFBBean;

public interface OnlinePaymentView extends MvpView {
    /**
     * Receives an OnlinePaymentBean.
     */
    void getConfirmOrderPaySuccess(int code, OnlinePaymentBean bean);
    /**
     * Receives an OnlinePaymentUMS bean.
     */
    void getConfirmOrderPayUMSSuccess(int code, OnlinePaymentUMS bean);
    /**
     * Receives an OnlinePaymentZFBBean.
     */
    void getConfirmOrderPayZFBSuccess(int code, OnlinePaymentZFBBean bean);
    /**
     * Receives an AnotherPayBean.
     */
    void getAnotherPayDataSuccess(int code, AnotherPayBean bean);
}
