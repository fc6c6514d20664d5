/*
 * Presenter for the personal-centre fragment that loads the user's profile and submits a sign-in,
 * both through MainRequest. Each request shows the loading indicator from start to finish. Success
 * results go to MyFragmentView only while it is attached. On a server failure, both requests toast
 * the message and then call the view's getUserInfoFailed. The no-network and error callbacks do
 * nothing.
 */
package com.zenbetor.shibangda.surface.mvp.presenter;

import com.dm.lib.core.mvp.MvpPresenter;
import com.dm.lib.utils.ToastMaker;
import com.zenbetor.shibangda.http.RequestBackListener;
import com.zenbetor.shibangda.surface.mvp.model.MainRequest;
import com.zenbetor.shibangda.surface.mvp.model.bean.MyInfoBean;
import com.zenbetor.shibangda.surface.mvp.model.bean.UserSignBean;
import com.zenbetor.shibangda.surface.mvp.view.MyFragmentView;

public class MyFragmentPresenter extends MvpPresenter<MyFragmentView> {

    public MyFragmentPresenter() {
    }

    //个人中心
    public void getUserInfo() {
        addToRxLife(MainRequest.getUserInfo(new RequestBackListener<MyInfoBean>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(int code, MyInfoBean myInfoBean) {
                if (isAttachView()) {
                    getBaseView().getUserInfoSuccess(code, myInfoBean);
                }
            }

            @Override
            public void onNoNet() {

            }

            @Override
            public void onFailed(int code, String message) {
                // The message is toasted even when the view is detached; only the view callback is
                // guarded.
                ToastMaker.showShort(message);
                if (isAttachView()) {
                    getBaseView().getUserInfoFailed();
                }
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

    //个人签到
    public void getUserSign() {
        addToRxLife(MainRequest.getUserSign(new RequestBackListener<UserSignBean>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(int code, UserSignBean userSignBean) {
                if (isAttachView()) {
                    getBaseView().getUserSignSuccess(code, userSignBean);
                }
            }

            @Override
            public void onNoNet() {

            }

            @Override
            public void onFailed(int code, String message) {
                // Sign-in failures are reported through getUserInfoFailed as well, so a view
                // handling that callback must allow for either request.
                ToastMaker.showShort(message);
                if (isAttachView()) {
                    getBaseView().getUserInfoFailed();
                }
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
