package com.zenbetor.shibangda.surface.mvp.presenter;

import com.dm.lib.core.mvp.MvpPresenter;
import com.dm.lib.utils.ToastMaker;
import com.zenbetor.shibangda.http.RequestBackListener;
import com.zenbetor.shibangda.surface.mvp.model.MainRequest;
import com.zenbetor.shibangda.surface.mvp.view.LoginView;
import com.zenbetor.shibangda.utils.UserInfoBean;

/**
 * Presenter for login. It handles full login, code login and the SMS code request. Loading is
 * shown on start and hidden in onFinish.
 */
public class LoginPresenter extends MvpPresenter<LoginView> {

    /**
     * 提交登录信息
     */
    public void getLogin(String mobile, String code, String invitation_code, String ios_token, String channel, String appDesc, String version, String version_number) {
        // All arguments are forwarded to the login request unchanged. Success is reported through
        // getLoginSuccess.
        addToRxLife(MainRequest.getLogin(mobile, code, invitation_code, ios_token, channel, appDesc, version, version_number, new RequestBackListener<UserInfoBean>() {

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
            public void onFailed(int resultCode, String data) {
                // Login failures are only toasted with the server message. The view gets no
                // failure callback.
                ToastMaker.showShort(data);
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
    public void getCodeLogin(String mobile, String code, String invitation_code, String ios_token) {
        // Code login also reports through getLoginSuccess, so that callback alone cannot tell
        // which login path succeeded.
        addToRxLife(MainRequest.getCodeLogin(mobile, code, invitation_code, ios_token, new RequestBackListener<UserInfoBean>() {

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
            public void onFailed(int resultCode, String data) {
                ToastMaker.showShort(data);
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
    public void getSmsVerify(String mobile, String type, String channel) {
        // Requests a verification code for the mobile number. type and channel are forwarded as
        // given.
        addToRxLife(MainRequest.getSmsVerify(mobile, type, channel, new RequestBackListener<Object>() {

            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(int resultCode, Object data) {
                if (isAttachView()) {
                    getBaseView().getSmsVerifySuccess(resultCode, data);
                }
            }

            @Override
            public void onFailed(int resultCode, String data) {
                ToastMaker.showShort(data);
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
