/*
 * Drives registration through two MainRequest calls: one asks for an SMS code for a mobile number,
 * and one registers with that mobile, a password and the received code. Both calls use the same
 * listener. It shows loading on start and dismisses it on finish, forwards a success to the
 * attached view, and toasts the server message on failure. getSmsVerify here sends the same
 * request as PhoneVerificationPresenter's.
 */
package com.zenbetor.shibangda.surface.mvp.presenter;

import com.dm.lib.core.mvp.MvpPresenter;
import com.dm.lib.utils.ToastMaker;
import com.zenbetor.shibangda.http.RequestBackListener;
import com.zenbetor.shibangda.surface.mvp.model.MainRequest;
import com.zenbetor.shibangda.surface.mvp.view.RegisterView;

/**
 * Presenter for registration: the SMS code request and the register call.
 */
public class RegisterPresenter extends MvpPresenter<RegisterView> {

    //注册
    public void getRegister(String mobile, String password, String smsCode) {
        // Mobile, password and SMS code go out in one request exactly as the screen passes them;
        // no format or length check is made here.
        addToRxLife(MainRequest.getRegister(mobile, password, smsCode, new RequestBackListener<Object>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(int code, Object o) {
                if (isAttachView()) {
                    // Only the response code and the raw object reach the view; the presenter does
                    // not keep the login state.
                    getBaseView().getRegisterSuccess(code, o);
                }
            }

            @Override
            public void onNoNet() {

            }

            @Override
            public void onFailed(int code, String message) {
                ToastMaker.showShort(message);
            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onFinish() {
                dismissLoading();
            }
        }));
    }

    //获取短信验证码
    public void getSmsVerify(String mobile, String type, String verify) {
        // type and verify are passed to MainRequest unchanged alongside the mobile.
        addToRxLife(MainRequest.getSmsVerify(mobile, type, verify, new RequestBackListener<Object>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(int code, Object o) {
                if (isAttachView()) {
                    getBaseView().getSmsVerifySuccess(code, o);
                }
            }

            @Override
            public void onNoNet() {

            }

            @Override
            public void onFailed(int code, String message) {
                // No retry is made; the user sees the server message and can request again from
                // the screen.
                ToastMaker.showShort(message);
            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onFinish() {
                dismissLoading();
            }
        }));
    }
}
