package com.zenbetor.shibangda.surface.mvp.presenter;

import com.dm.lib.core.mvp.MvpPresenter;
import com.dm.lib.utils.ToastMaker;
import com.zenbetor.shibangda.http.RequestBackListener;
import com.zenbetor.shibangda.surface.mvp.model.MainRequest;
import com.zenbetor.shibangda.surface.mvp.view.UpDataPasswordView;

public class UpDataPasswordPresenter extends MvpPresenter<UpDataPasswordView> {
    /**
     * Sends the code, the new password and its confirmation as given, with no local checks. The
     * server's failure message is shown as a toast.
     */
    public void getResetPwd(String code, String password, String confirm) {
        addToRxLife(MainRequest.getResetPwd(code, password, confirm, new RequestBackListener<Object>() {
            @Override
            public void onSuccess(int tag, Object o) {
                if (isAttachView()) {
                    getBaseView().getResetPwdSuccess(tag, o);
                }
            }

            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onFailed(int _status, String _msg) {
                ToastMaker.showShort(_msg);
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
