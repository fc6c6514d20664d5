package com.zenbetor.shibangda.surface.mvp.presenter;

import com.dm.lib.core.mvp.MvpPresenter;
import com.dm.lib.utils.ToastMaker;
import com.zenbetor.shibangda.http.RequestBackListener;
import com.zenbetor.shibangda.surface.mvp.model.MainRequest;
import com.zenbetor.shibangda.surface.mvp.model.bean.StartBean;
import com.zenbetor.shibangda.surface.mvp.view.StartView;

public class StartPresenter extends MvpPresenter<StartView> {


    /**
     * Fetches the start-screen picture for device_type. The result reaches the view only while it
     * is attached. Failures are shown as a toast, and onError and onNoNet do nothing.
     */
    public void getIndexPic(String device_type) {
        addToRxLife(MainRequest.getIndexPic(device_type, new RequestBackListener<StartBean>() {
            @Override
            public void onSuccess(int tag, StartBean startBean) {
                if (isAttachView()) {
                    getBaseView().getIndexPicSuccess(tag, startBean);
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
