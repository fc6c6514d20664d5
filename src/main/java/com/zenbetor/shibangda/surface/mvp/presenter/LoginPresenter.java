/*
 * Sends the login screen's requests: logging in with the fields of getLogin, logging in with an
 * SMS code, and requesting a verification code. Each method shows the loading state when its
 * MainRequest call starts and dismisses it on finish. Success goes to LoginView only while a view
 * is attached, and a server failure shows the server's message as a toast. onError and onNoNet are
 * empty, so those outcomes show no message and reach no view callback. The calls share no state.
 */
package com.zenbetor.shibangda.surface.mvp.presenter;

import com.dm.lib.core.mvp.MvpPresenter;
import com.dm.lib.utils.ToastMaker;
import com.zenbetor.shibangda.http.RequestBackListener;
import com.zenbetor.shibangda.surface.mvp.model.MainRequest;
import com.zenbetor.shibangda.surface.mvp.view.LoginView;
import com.zenbetor.shibangda.utils.UserInfoBean;

public class LoginPresenter extends MvpPresenter<LoginView> {

    /**
     * 提交登录信息
     */
    public void getLogin(String phone, String password, String lon, String lat, String code, String openid, String access_token, String login_type) {
        // All eight strings are passed through unchanged; this presenter neither checks nor
        // combines them, so the caller must fill them in.
        addToRxLife(MainRequest.getLogin(phone, password, lon, lat, code, openid, access_token, login_type, new RequestBackListener<UserInfoBean>() {

            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(int resultCode, UserInfoBean data) {
                if (isAttachView()) {
                    // The isAttachView check keeps a login response that arrives after the screen
                    // has closed from reaching a detached view.
                    getBaseView().getLoginSuccess(resultCode, data);
                }
            }

            @Override
            public void onFailed(int resultCode, String msg) {
                ToastMaker.showShort(msg);
            }

            @Override
            public void onFinish() {
                dismissLoading();
            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onNoNet() {

            }
        }));
    }

    /**
     * 验证码登录
     */
    public void getCodeLogin(String phone, String code, String lon, String lat) {
        // Like getLogin, this path ends in getLoginSuccess with a UserInfoBean, so the view
        // handles both logins the same way.
        addToRxLife(MainRequest.getCodeLogin(phone, code, lon, lat, new RequestBackListener<UserInfoBean>() {

            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(int resultCode, UserInfoBean data) {
                if (isAttachView()) {
                    getBaseView().getLoginSuccess(resultCode, data);
                }
            }

            @Override
            public void onFailed(int resultCode, String msg) {
                ToastMaker.showShort(msg);
            }

            @Override
            public void onFinish() {
                dismissLoading();
            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onNoNet() {

            }
        }));
    }

    /**
     * 获取验证码
     */
    public void getSmsVerify(String mobile, String type, String verify) {
        // mobile, type and verify pass through unchanged, and the untyped Object result reaches
        // the view as is.
        addToRxLife(MainRequest.getSmsVerify(mobile, type, verify, new RequestBackListener<Object>() {

            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(int resultCode, Object data) {
                if (isAttachView()) {
                    // The view is told only of success; a failed send shows just the toast.
                    getBaseView().getSmsVerifySuccess(resultCode, data);
                }
            }

            @Override
            public void onFailed(int resultCode, String msg) {
                ToastMaker.showShort(msg);
            }

            @Override
            public void onFinish() {
                dismissLoading();
            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onNoNet() {

            }
        }));
    }

}
