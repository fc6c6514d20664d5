/*
 * Fetches the SignRedBean for a city and receives one of its entries, reporting both to SignView.
 * Each request shows the loading indicator in onStart, hides it in onFinish and toasts onFailed
 * messages; results reach the view only while it is attached. getReceiveSignRed takes an entry of
 * the SignRedBean type that getSignRed delivers.
 */
package com.zenbetor.shibangda.surface.mvp.presenter;

import com.dm.lib.core.mvp.MvpPresenter;
import com.dm.lib.utils.ToastMaker;
import com.zenbetor.shibangda.http.RequestBackListener;
import com.zenbetor.shibangda.surface.mvp.model.MainRequest;
import com.zenbetor.shibangda.surface.mvp.model.bean.SignRedBean;
import com.zenbetor.shibangda.surface.mvp.view.SignView;

public class SignPresenter extends MvpPresenter<SignView> {
    public void getSignRed(String citycode) {
        addToRxLife(MainRequest.getSignRed(citycode, new RequestBackListener<SignRedBean>() {
            @Override
            public void onSuccess(int code, SignRedBean signRedBean) {
                if (isAttachView()) {
                    getBaseView().getSignRedSuccess(code, signRedBean);
                }
            }

            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastMaker.showShort(msg);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onFinish() {
                dismissLoading();
            }

            @Override
            public void onNoNet() {

            }
        }));
    }

    /**
     * data must not be null, since its getSignredId() is read before the request is made; only
     * that id is sent.
     */
    public void getReceiveSignRed(SignRedBean.DataDTO data) {
        addToRxLife(MainRequest.getReceiveSignRed(data.getSignredId(), new RequestBackListener<Object>() {
            @Override
            public void onSuccess(int code, Object o) {
                if (isAttachView()) {
                    // Passes back the same data entry the caller gave rather than the server's
                    // response, so the view knows which entry was received.
                    getBaseView().getReceiveSignRedSuccess(code, data);
                }
            }

            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastMaker.showShort(msg);

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onFinish() {
                dismissLoading();
            }

            @Override
            public void onNoNet() {

            }
        }));
    }
}
