/*
 * Requests the start-screen picture for a city and hands it to StartView, showing the loading
 * indicator for the length of the request.
 */
package com.zenbetor.shibangda.surface.mvp.presenter;

import com.dm.lib.core.mvp.MvpPresenter;
import com.dm.lib.utils.ToastMaker;
import com.zenbetor.shibangda.http.RequestBackListener;
import com.zenbetor.shibangda.surface.mvp.model.MainRequest;
import com.zenbetor.shibangda.surface.mvp.model.bean.StartBean;
import com.zenbetor.shibangda.surface.mvp.view.StartView;

public class StartPresenter extends MvpPresenter<StartView> {


    /**
     * Fetches the start-screen picture for the given city.
     */
    public void getIndexPic(String citycode) {
        // The bean reaches getIndexPicSuccess only while the view is attached; onFailed shows the
        // server message as a toast even if it is not, and onError and onNoNet make no call on the
        // view.
        addToRxLife(MainRequest.getIndexPic(citycode, new RequestBackListener<StartBean>() {
            @Override
            public void onSuccess(int code, StartBean startBean) {
                if (isAttachView()) {
                    getBaseView().getIndexPicSuccess(code, startBean);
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
