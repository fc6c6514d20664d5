/*
 * Backs the settings screen with two MainRequest calls: one checks the app version and one turns
 * push on or off. Each call shows loading on start and dismisses it on finish. It reports a
 * success to the attached view and toasts the server message on failure. The push call sends back
 * to the view the switch state that the screen passed in, not anything read from the response.
 */
package com.zenbetor.shibangda.surface.mvp.presenter;

import com.dm.lib.core.mvp.MvpPresenter;
import com.dm.lib.utils.ToastMaker;
import com.zenbetor.shibangda.http.RequestBackListener;
import com.zenbetor.shibangda.http.model.VersionBean;
import com.zenbetor.shibangda.surface.mvp.model.MainRequest;
import com.zenbetor.shibangda.surface.mvp.view.SetUpView;

/**
 * Presenter for the settings screen: the version check and the push switch.
 */
public class SetUpPresenter extends MvpPresenter<SetUpView> {

    //检查版本
    public void getAppVersion(String verc) {
        // verc is passed to MainRequest unchanged, and the VersionBean that comes back goes to the
        // view as received.
        addToRxLife(MainRequest.getAppVersion(verc, new RequestBackListener<VersionBean>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(int code, VersionBean version) {
                if (isAttachView()) {
                    // Deciding whether to offer an update is left to the view; the presenter only
                    // relays the bean.
                    getBaseView().getAppVersionSuccess(code, version);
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

    //推送开关
    public void updateRegistrationId(String jpush_switch, final boolean status) {
        // status is the switch state the screen passed in; it comes back unchanged, so the screen
        // can set its icon.
        addToRxLife(MainRequest.updateRegistrationId(jpush_switch, new RequestBackListener<Object>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(int code, Object o) {
                if (isAttachView()) {
                    // The response body is not used. The view gets the status it asked for, so it
                    // can show the new switch state only after the server accepted it.
                    getBaseView().updateRegistrationIdSuccess(code, status);
                }
            }

            @Override
            public void onNoNet() {

            }

            @Override
            public void onFailed(int code, String message) {
                // On failure updateRegistrationIdSuccess is not called, and the view hears nothing
                // except the toast.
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
