/*
 * Submits a password reset for UpDataPasswordView, showing the loading indicator from onStart to
 * onFinish and passing a success on to the view while it is attached.
 */
package com.zenbetor.shibangda.surface.mvp.presenter;

import com.dm.lib.core.mvp.MvpPresenter;
import com.dm.lib.utils.ToastMaker;
import com.zenbetor.shibangda.http.RequestBackListener;
import com.zenbetor.shibangda.surface.mvp.model.MainRequest;
import com.zenbetor.shibangda.surface.mvp.view.UpDataPasswordView;

public class UpDataPasswordPresenter extends MvpPresenter<UpDataPasswordView> {
    /**
     * Sends the phone number, the new password and the SMS code as given, with no local checks.
     * The server's failure message is shown as a toast.
     */
    public void getResetPwd(String phone, String password, String code) {
        addToRxLife(MainRequest.getResetPwd(phone, password, code, new RequestBackListener<Object>() {
            // This code parameter is the response code and shadows the SMS code passed to
            // getResetPwd; inside the listener the SMS code cannot be reached by that name.
            @Override
            public void onSuccess(int code, Object o) {
                // The raw response object goes to getResetPwdSuccess unchanged.
                if (isAttachView()) {
                    getBaseView().getResetPwdSuccess(code, o);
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
