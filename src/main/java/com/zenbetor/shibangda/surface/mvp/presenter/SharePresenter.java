/*
 * Loads the current user's invitation info through MainRequest and hands the InviterInfoBean to
 * the attached view. Loading is shown on start and dismissed on finish, and a failure only toasts
 * the server message.
 */
package com.zenbetor.shibangda.surface.mvp.presenter;

import com.dm.lib.core.mvp.MvpPresenter;
import com.dm.lib.utils.ToastMaker;
import com.zenbetor.shibangda.http.RequestBackListener;
import com.zenbetor.shibangda.surface.mvp.model.MainRequest;
import com.zenbetor.shibangda.surface.mvp.model.bean.InviterInfoBean;
import com.zenbetor.shibangda.surface.mvp.view.ShareView;

/**
 * Presenter for the invitation screen.
 */
public class SharePresenter extends MvpPresenter<ShareView> {

    //邀请信息
    public void getInviterInfo() {
        // The request takes no arguments and sends only what MainRequest adds itself.
        addToRxLife(MainRequest.getInviterInfo(new RequestBackListener<InviterInfoBean>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(int code, InviterInfoBean bean) {
                if (isAttachView()) {
                    // The bean and the response code go to the view as received, and nothing is
                    // kept here.
                    getBaseView().getInviterInfoSuccess(code, bean);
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
}
