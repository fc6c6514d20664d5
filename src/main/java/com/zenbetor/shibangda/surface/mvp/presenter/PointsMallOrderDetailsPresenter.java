/*
 * Loads one points order by id through MainRequest and hands the resulting bean to the attached
 * view. Loading is shown on start and dismissed on finish, and a failure only toasts the server
 * message.
 */
package com.zenbetor.shibangda.surface.mvp.presenter;

import com.dm.lib.core.mvp.MvpPresenter;
import com.dm.lib.utils.ToastMaker;
import com.zenbetor.shibangda.http.RequestBackListener;
import com.zenbetor.shibangda.surface.mvp.model.MainRequest;
import com.zenbetor.shibangda.surface.mvp.model.bean.PointsMallOrderDetailsBean;
import com.zenbetor.shibangda.surface.mvp.view.PointsMallOrderDetailsView;

/**
 * Presenter for the details of one points order.
 */
public class PointsMallOrderDetailsPresenter extends MvpPresenter<PointsMallOrderDetailsView> {

    //积分订单详情
    public void getPointsOrderDetail(String id) {
        // id is passed to MainRequest unchanged; an empty or unknown id is left for the server to
        // reject through onFailed.
        addToRxLife(MainRequest.getPointsOrderDetail(id, new RequestBackListener<PointsMallOrderDetailsBean>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(int code, PointsMallOrderDetailsBean bean) {
                // The bean goes to the view together with the response code; nothing is cached for
                // a second call.
                if (isAttachView()) {
                    getBaseView().getPointsOrderDetailSuccess(code, bean);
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
