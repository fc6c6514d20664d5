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
    public void getAppVersion(String type) {
        // The request is registered with addToRxLife, which ties it to the presenter's lifecycle.
        // onStart shows the loading indicator and onFinish hides it.
        addToRxLife(MainRequest.getAppVersion(type, new RequestBackListener<VersionBean>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(int code, VersionBean version) {
                // The response can arrive after the view has detached, so the view is only called
                // while one is attached.
                if (isAttachView()) {
                    getBaseView().getAppVersionSuccess(code, version);
                }
            }

            @Override
            public void onNoNet() {

            }

            @Override
            public void onFailed(int code, String message) {
                // A server failure shows its message as a toast and does not touch the view.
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
    public void getIndexPic(String type) {
        // Same flow as getAppVersion, but it returns the start-page data.
        addToRxLife(MainRequest.getIndexPic(type, new RequestBackListener<StartBean>() {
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
