/*
 * Main-screen presenter that sends two requests through MainRequest, the app version check and the
 * start-page picture, and passes each result to the attached MainView. Each request is handed to
 * the base presenter's addToRxLife. Each request shows the loading indicator in onStart and hides
 * it in onFinish. A server failure only shows its message as a short toast. The no-network and
 * error callbacks do nothing, so the view is told only of success.
 */
package com.zenbetor.shibangda.surface.mvp.presenter;

import com.dm.lib.core.mvp.MvpPresenter;
import com.dm.lib.utils.ToastMaker;
import com.zenbetor.shibangda.http.RequestBackListener;
import com.zenbetor.shibangda.http.model.VersionBean;
import com.zenbetor.shibangda.surface.mvp.model.MainRequest;
import com.zenbetor.shibangda.surface.mvp.model.bean.StartBean;
import com.zenbetor.shibangda.surface.mvp.view.MainView;

/**
 * MainPresenter
 */
public class MainPresenter extends MvpPresenter<MainView> {

    public MainPresenter() {
    }

    //安卓升级
    public void getAppVersion(String verc) {
        // The view is checked before the success call because the reply can arrive after the
        // screen has detached; the toast and loading calls are not guarded this way.
        addToRxLife(MainRequest.getAppVersion(verc, new RequestBackListener<VersionBean>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(int code, VersionBean version) {
                if (isAttachView()) {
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

    //启动页
    public void getIndexPic(String citycode) {
        addToRxLife(MainRequest.getIndexPic(citycode, new RequestBackListener<StartBean>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(int code, StartBean startBean) {
                if (isAttachView()) {
                    getBaseView().getIndexPicSuccess(code, startBean);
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
