package com.zenbetor.shibangda.surface.mvp.presenter;

import com.dm.lib.core.mvp.MvpPresenter;
import com.dm.lib.utils.ToastMaker;
import com.zenbetor.shibangda.http.RequestBackListener;
import com.zenbetor.shibangda.surface.mvp.model.MainRequest;
import com.zenbetor.shibangda.surface.mvp.model.bean.OrderPaySuccess;
import com.zenbetor.shibangda.surface.mvp.model.bean.PayStatusBean;
import com.zenbetor.shibangda.surface.mvp.view.OrderPaySuccessView;

/**
 * Presenter for the page shown after payment. It loads recommended items for the paid order and
 * checks payment status.
 */
public class OrderPaySuccessPresenter extends MvpPresenter<OrderPaySuccessView> {

    public OrderPaySuccessPresenter() {
    }

    public void getOrderDetailsRecommend(String orderId) {
        // Loading is shown from onStart until onFinish. The view is called only while it is
        // attached.
        addToRxLife(MainRequest.getOrderDetailsRecommend(orderId, new RequestBackListener<OrderPaySuccess>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(int code, OrderPaySuccess orderPaySuccess) {
                if (isAttachView()) {
                    getBaseView().getOrderDetailsRecommendSuccess(code, orderPaySuccess);
                }
            }

            @Override
            public void onNoNet() {

            }

            @Override
            public void onFailed(int code, String message) {
                // A failure shows a toast and does not reach the view.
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


    //查询支付
    public void getPayStatus() {
        // Same request and handling as OrderFragmentPresenter.getPayStatus. Keep both in step if
        // the handling changes.
        addToRxLife(MainRequest.getPayStatus(new RequestBackListener<PayStatusBean>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(int code, PayStatusBean payStatusBean) {
                if (isAttachView()) {
                    getBaseView().getPayStatusSuccess(code, payStatusBean);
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
